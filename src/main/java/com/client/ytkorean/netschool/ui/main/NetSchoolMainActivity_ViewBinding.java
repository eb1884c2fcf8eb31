/*
 * Connects the five @BindView fields of NetSchoolMainActivity to views in a layout and releases
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each id in
 * source and casts it; findRequiredViewAsType throws if a view is missing or has another type.
 * unbind nulls every field and the stored target.
 */
package com.client.ytkorean.netschool.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;

public class NetSchoolMainActivity_ViewBinding implements Unbinder {
  public NetSchoolMainActivity target;

  @UiThread
  public NetSchoolMainActivity_ViewBinding(NetSchoolMainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rb_my_course = Utils.findRequiredViewAsType(source, R.id.rb_my_course, "field 'rb_my_course'", RadioButton.class);
    target.rb_my_1v1 = Utils.findRequiredViewAsType(source, R.id.rb_my_1v1, "field 'rb_my_1v1'", RadioButton.class);
    target.rb_curriculum_center = Utils.findRequiredViewAsType(source, R.id.rb_curriculum_center, "field 'rb_curriculum_center'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSchoolMainActivity target = this.target;
    // The stored target doubles as the bound flag, so a second unbind call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rg_group = null;
    target.rb_my_course = null;
    target.rb_my_1v1 = null;
    target.rb_curriculum_center = null;
  }
}
