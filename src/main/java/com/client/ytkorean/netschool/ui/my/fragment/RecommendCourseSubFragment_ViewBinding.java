/*
 * Finds the single recommended-course list under the source view, checks that it is a
 * NestedRecyclerView, and stores it in the fragment. Unbind clears that field and the target, and
 * a second unbind throws because the target is already null.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;

public class RecommendCourseSubFragment_ViewBinding implements Unbinder {
  public RecommendCourseSubFragment target;

  @UiThread
  public RecommendCourseSubFragment_ViewBinding(RecommendCourseSubFragment target, View source) {
    this.target = target;

    target.rv_recommend_course = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'rv_recommend_course'", NestedRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCourseSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recommend_course = null;
  }
}
