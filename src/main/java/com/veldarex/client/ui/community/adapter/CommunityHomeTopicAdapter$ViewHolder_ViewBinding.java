/*
 * Binds a CommunityHomeTopicAdapter.ViewHolder to its item view. The constructor looks up the root
 * layout and three name/tag view pairs by id and stores them in the holder, and each lookup fails
 * if its view is missing. unbind nulls those fields and may be called only once.
 */
package com.veldarex.client.ui.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class CommunityHomeTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
        /**
         * Cleared by unbind. A null value means the binding was already released, and a further
         * unbind throws.
         */
        public CommunityHomeTopicAdapter.ViewHolder holder;

        @UiThread
        public CommunityHomeTopicAdapter$ViewHolder_ViewBinding(CommunityHomeTopicAdapter.ViewHolder holder, View source) {
                this.holder = holder;
                // Each lookup is required and type-checked. The description string names the field
                // in the error when the view is missing or has another type.
                holder.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
                holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
                holder.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
                holder.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
                holder.iv_tag_2 = Utils.findRequiredViewAsType(source, R.id.iv_tag_2, "field 'iv_tag_2'", ImageView.class);
                holder.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
                holder.iv_tag_3 = Utils.findRequiredViewAsType(source, R.id.iv_tag_3, "field 'iv_tag_3'", ImageView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                // The local copy lets the field be cleared before the holder's views are released,
                // so a second call hits the exception.
                CommunityHomeTopicAdapter.ViewHolder holder = this.holder;
                if (holder != null) {
                        this.holder = null;
                        holder.ll_root = null;
                        holder.tv_name = null;
                        holder.iv_tag = null;
                        holder.tv_name_2 = null;
                        holder.iv_tag_2 = null;
                        holder.tv_name_3 = null;
                        holder.iv_tag_3 = null;
                        return;
                }
                throw new IllegalStateException("Bindings already cleared.");
        }
}
