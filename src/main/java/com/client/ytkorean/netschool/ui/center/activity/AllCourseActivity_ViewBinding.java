/*
 * Links the view fields of AllCourseActivity to views in its inflated layout and clears them
 * again. The constructor finds each id under source and casts it to the field's type, failing if a
 * view is missing or of the wrong type. unbind nulls the fields and can run only once per binding.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;

public class AllCourseActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the binding can null the activity's fields; null afterwards.
   */
  public AllCourseActivity target;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
    target.mVpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'mVpBottom'", CustomViewPager.class);
    target.videoRootViewFl=Utils.findRequiredViewAsType(source,R.id.video_root_fl,"field 'videoRootViewFl'", FrameLayout.class);
    target.fullScreen=Utils.findRequiredViewAsType(source,R.id.video_full_screen,"field 'fullScreen'",FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpBottom = null;
    target.videoRootViewFl = null;
    target.fullScreen = null;
  }
}
