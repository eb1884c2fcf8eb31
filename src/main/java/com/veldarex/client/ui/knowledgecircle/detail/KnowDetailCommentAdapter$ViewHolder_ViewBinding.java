/*
 * Binds the four views of a comment row for KnowDetailCommentAdapter.ViewHolder. The constructor
 * finds each view by id and class and stores it in the holder, and unbind releases those
 * references exactly once.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class KnowDetailCommentAdapter$ViewHolder_ViewBinding implements Unbinder {

    public KnowDetailCommentAdapter.ViewHolder target;

    @UiThread
    public KnowDetailCommentAdapter$ViewHolder_ViewBinding(KnowDetailCommentAdapter.ViewHolder target, View view) {
        this.target = target;

        // A missing id or a mismatched view class throws IllegalStateException here and names the
        // field, so the adapter never sees a null view.
        target.ivCommentIcon = Utils.findRequiredViewAsType(view, R.id.iv_comment_icon, "field 'ivCommentIcon'", RoundedImageView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(view, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.ivUserVip = Utils.findRequiredViewAsType(view, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(view, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowDetailCommentAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommentIcon = null;
        target.tvCommentName = null;
        target.ivUserVip = null;
        target.tvCommentContent = null;
    }
}
