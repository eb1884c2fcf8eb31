/*
 * Connects AllCourseSubFragment's annotated fields to views in the inflated layout and clears them
 * again. The constructor looks up every view by its id. unbind nulls every field, so code that
 * runs after unbinding, such as the fragment's delayed auto refresh, must check for null.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllCourseSubFragment_ViewBinding implements Unbinder {
  private AllCourseSubFragment target;

  @UiThread
  public AllCourseSubFragment_ViewBinding(AllCourseSubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // expected class, so the layout must contain all eleven ids.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    target.rv_course_all_1 = Utils.findRequiredViewAsType(source, R.id.rv_course_all_1, "field 'rv_course_all_1'", RecyclerView.class);
    target.rv_course_all_2 = Utils.findRequiredViewAsType(source, R.id.rv_course_all_2, "field 'rv_course_all_2'", RecyclerView.class);
    target.rv_course_all_3 = Utils.findRequiredViewAsType(source, R.id.rv_course_all_3, "field 'rv_course_all_3'", RecyclerView.class);
    target.rl_course_all_1 = Utils.findRequiredViewAsType(source, R.id.rl_course_all_1, "field 'rl_course_all_1'", RelativeLayout.class);
    target.rl_course_all_2 = Utils.findRequiredViewAsType(source, R.id.rl_course_all_2, "field 'rl_course_all_2'", RelativeLayout.class);
    target.rl_course_all_3 = Utils.findRequiredViewAsType(source, R.id.rl_course_all_3, "field 'rl_course_all_3'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseSubFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so the binding no longer refers to the fragment once the fields are
    // cleared.
    this.target = null;

    target.mPtrClassicFrameLayout = null;
    target.sv_root = null;
    target.rv_course_all_1 = null;
    target.rv_course_all_2 = null;
    target.rv_course_all_3 = null;
    target.rl_course_all_1 = null;
    target.rl_course_all_2 = null;
    target.rl_course_all_3 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
