/*
 * Connects the activity's seven annotated view fields to views found under a given root view, and
 * clears them again on unbind.
 */
package com.veldarex.client.ui.exam.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;
import com.veldarex.client.widgets.DragToActionLayout;

public class ExamPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind call throw.
   */
  public ExamPracticeActivity target;

  @UiThread
  public ExamPracticeActivity_ViewBinding(ExamPracticeActivity target, View source) {
    this.target = target;

    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.mCollect, "field 'mCollect'", ImageView.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.mChoose, "field 'mChoose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mDrag = Utils.findRequiredViewAsType(source, R.id.mDrag, "field 'mDrag'", DragToActionLayout.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTime = null;
    target.mCollect = null;
    target.mChoose = null;
    target.mViewPager = null;
    target.mDrag = null;
    target.headContainer = null;
  }
}
