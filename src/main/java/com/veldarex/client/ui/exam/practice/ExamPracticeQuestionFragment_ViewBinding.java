/*
 * Binds the RecyclerView of a single question page into ExamPracticeQuestionFragment.mRecycleView
 * and clears it on unbind. The lookup is required, so a layout without that id fails at bind time.
 * A second unbind throws because target is already null.
 */
package com.veldarex.client.ui.exam.practice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class ExamPracticeQuestionFragment_ViewBinding implements Unbinder {
  public ExamPracticeQuestionFragment target;

  @UiThread
  public ExamPracticeQuestionFragment_ViewBinding(ExamPracticeQuestionFragment target,
      View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPracticeQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
