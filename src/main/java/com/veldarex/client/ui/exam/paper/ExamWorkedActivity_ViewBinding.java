/*
 * Binds ExamWorkedActivity's four view fields by id and nulls them on unbind. A missing id or a
 * view of another class fails the lookup with the quoted field description.
 */
package com.veldarex.client.ui.exam.paper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;

public class ExamWorkedActivity_ViewBinding implements Unbinder {
    public ExamWorkedActivity target;

    @UiThread
    public ExamWorkedActivity_ViewBinding(ExamWorkedActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamWorkedActivity target = this.target;
        // The target is nulled before the fields, so a second unbind reaches this check and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.headContainer = null;
    }
}
