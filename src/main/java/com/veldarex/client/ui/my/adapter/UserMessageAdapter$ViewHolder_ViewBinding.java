/*
 * Holds the view lookups for UserMessageAdapter.ViewHolder. The constructor finds each required
 * view in the row by ID and stores it in the matching holder field, and unbind clears them again.
 * A reference to the holder is kept only between those two calls.
 */
package com.veldarex.client.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class UserMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UserMessageAdapter.ViewHolder target;

    @UiThread
    public UserMessageAdapter$ViewHolder_ViewBinding(UserMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from source or the view is not of the given
        // type; the quoted field name is used in that error message.
        target.meMsgTv = Utils.findRequiredViewAsType(source, R.id.me_msg_tv, "field 'meMsgTv'", TextView.class);
        target.meMsgContent = Utils.findRequiredViewAsType(source, R.id.me_msg_content, "field 'meMsgContent'", TextView.class);
        target.meMsgIcon = Utils.findRequiredViewAsType(source, R.id.me_msg_icon, "field 'meMsgIcon'", RoundedImageView.class);
        // The meMsgRed field is filled from R.id.iv_unread, not from an ID matching its name.
        target.meMsgRed = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'meMsgRed'", RoundedImageView.class);
        target.meMsgName = Utils.findRequiredViewAsType(source, R.id.me_msg_name, "field 'meMsgName'", TextView.class);
        target.meMsgTime = Utils.findRequiredViewAsType(source, R.id.me_msg_time, "field 'meMsgTime'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    }

    /**
     * Callable only once: target is set to null before the fields are cleared, so a second call
     * hits the null check and throws IllegalStateException. Overrides must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserMessageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meMsgTv = null;
        target.meMsgContent = null;
        target.meMsgIcon = null;
        target.meMsgRed = null;
        target.meMsgName = null;
        target.meMsgTime = null;
        target.tv_name = null;
        target.iv_cover = null;
    }
}
