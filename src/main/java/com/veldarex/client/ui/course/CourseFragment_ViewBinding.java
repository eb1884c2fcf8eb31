/*
 * Looks up four views of the course screen inside the given root and stores them in the fragment's
 * fields; unbind sets the same fields back to null, so the fragment holds no views afterwards. A
 * binding can be unbound only once.
 */
package com.veldarex.client.ui.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

/**
 * Binds the course screen's views by id, and clears them again on unbind.
 */
public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected and rejected.
   */
  public CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing or wrongly typed view fails here, and the message
    // names the field.
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.vpMidBanner = Utils.findRequiredViewAsType(source, R.id.vp_mid_banner, "field 'vpMidBanner'", ViewPager.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLive = null;
    target.tvLiveTitle = null;
    target.vpMidBanner = null;
    target.rvCourse = null;
  }
}
