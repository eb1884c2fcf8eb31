/*
 * Attaches the tab strip, view pager and title views of the exclusive-course layout to an
 * ExclusiveCourseFragment and releases them again. Binding throws an exception naming the field if
 * any of the three ids is missing or has another view type. unbind may run only once and then
 * clears every bound field.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;

public class ExclusiveCourseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a released binding.
     */
    public ExclusiveCourseFragment target;

    @UiThread
    public ExclusiveCourseFragment_ViewBinding(ExclusiveCourseFragment target, View source) {
        this.target = target;

        target.mTabView = Utils.findRequiredViewAsType(source, R.id.mTabView, "field 'mTabView'", CustomSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExclusiveCourseFragment target = this.target;
        // Throws on a second call so a double release surfaces at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabView = null;
        target.mViewPager = null;
        target.tv_title = null;
    }
}
