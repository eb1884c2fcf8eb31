/*
 * Fills CustomCourseActivity's nine view fields from a root view and clears them again.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, so no field is left
 * silently null after construction. unbind drops the target reference first, so a second call
 * throws, and then nulls every field; after that the activity must not use these views.
 */
package com.veldarex.client.ui.courserefuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class CustomCourseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the binding has been cleared.
     */
    public CustomCourseActivity target;

    @UiThread
    public CustomCourseActivity_ViewBinding(CustomCourseActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomCourseActivity target = this.target;
        // A repeated unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.ivCover = null;
        target.tvNext = null;
        target.tvSuccess = null;
        target.llSuccess = null;
        target.llBook = null;
    }
}
