/*
 * Connects a TopicListActivity to its inflated layout. The constructor looks up each required view
 * under source by id, stores it in the activity's fields, and sends clicks on the right and left
 * icons through debounced listeners to the activity's onViewClicked. The two clickable views are
 * also kept in this object, so unbind can detach their listeners later. unbind must come after the
 * constructor and may run only once.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TopicListActivity_ViewBinding implements Unbinder {
    public TopicListActivity target;
    public View ivRightView;
    public View ivLefView;

    @UiThread
    public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The right icon is both a field and a click target. It is found as a plain View first,
        // then cast to ImageView for the field, and the same View gets the listener.
        View ivRightView = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(ivRightView, R.id.iv_right, "field 'ivRight'", ImageView.class);
        this.ivRightView = ivRightView;
        ivRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // The left icon only has a click handler, so it is found but never stored on the activity.
        View ivLeftView = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        this.ivLefView = ivLeftView;
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicListActivity target = this.target;
        // A second unbind finds target already cleared and throws before it touches the listener
        // views, which are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.mPtrClassicFrameLayout = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.ll_empty = null;

        this.ivRightView.setOnClickListener(null);
        this.ivRightView = null;

        this.ivLefView.setOnClickListener(null);
        this.ivLefView = null;
    }
}
