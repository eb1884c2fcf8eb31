/*
 * Looks up the schedule fragment's views under a given root view and stores each one in the
 * fragment's fields, then clears them again on unbind. The constructor is meant to run on the UI
 * thread with the inflated layout as source. Each lookup is required, so a missing or wrongly
 * typed view stops binding with an exception that names the field. Only one unbind call is allowed
 * per binding, and after it every view field of the fragment set here is null.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.widget.indicatorseekbar.IndicatorSeekBar;
import com.client.ytkorean.netschool.widget.indicatorseekbar.IndicatorStayLayout;

public class ClassesScheduleFragment_ViewBinding implements Unbinder {
  public ClassesScheduleFragment target;

  @UiThread
  public ClassesScheduleFragment_ViewBinding(ClassesScheduleFragment target, View source) {
    this.target = target;

    // Each lookup fails at once rather than leaving a field null, and the quoted text is what the
    // error message reports.
    target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", NestedRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorSeekBar.class);
    target.rl_class_introduce = Utils.findRequiredViewAsType(source, R.id.rl_class_introduce, "field 'rl_class_introduce'", RelativeLayout.class);
    target.ll_class_unit = Utils.findRequiredViewAsType(source, R.id.ll_class_unit, "field 'll_class_unit'", LinearLayout.class);
    target.tv_unit_pos = Utils.findRequiredViewAsType(source, R.id.tv_unit_pos, "field 'tv_unit_pos'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_lessens_count = Utils.findRequiredViewAsType(source, R.id.tv_lessens_count, "field 'tv_lessens_count'", TextView.class);
    target.bt_scroll = Utils.findRequiredViewAsType(source, R.id.bt_scroll, "field 'bt_scroll'", TextView.class);
    target.iv_zhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'iv_zhankai'", ImageView.class);
    // v_indicator_bg is kept as a plain View, so no type check is made for it.
    target.v_indicator_bg = Utils.findRequiredView(source, R.id.v_indicator_bg, "field 'v_indicator_bg'");
    target.indicator_container = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicator_container'", IndicatorStayLayout.class);
    // The field name ivIcon differs from its id iv_icon, so renaming either side needs the
    // matching change here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of nulling the fields again.
    ClassesScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_course = null;
    target.indicator = null;
    target.rl_class_introduce = null;
    target.ll_class_unit = null;
    target.tv_unit_pos = null;
    target.tv_unit = null;
    target.tv_lessens_count = null;
    target.bt_scroll = null;
    target.iv_zhankai = null;
    target.v_indicator_bg = null;
    target.indicator_container = null;
    target.ivIcon = null;
  }
}
