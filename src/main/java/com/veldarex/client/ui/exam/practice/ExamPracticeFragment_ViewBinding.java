/*
 * Binds the four views of an exam practice screen into the fields of an ExamPracticeFragment. The
 * constructor looks each one up by id in the given root view, and unbind clears them again. Each
 * lookup is required, so a layout that lacks one of these ids, or holds a view of another type
 * there, fails in the constructor.
 */
package com.veldarex.client.ui.exam.practice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.SplitView;
import com.veldarex.client.R;

public class ExamPracticeFragment_ViewBinding implements Unbinder {
  public ExamPracticeFragment target;

  @UiThread
  public ExamPracticeFragment_ViewBinding(ExamPracticeFragment target, View source) {
    this.target = target;

    target.innerHandle = Utils.findRequiredViewAsType(source, R.id.inner_handle, "field 'innerHandle'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", CustomViewPager.class);
    target.mSplit = Utils.findRequiredViewAsType(source, R.id.mSplit, "field 'mSplit'", SplitView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPracticeFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    // Nulling the fields leaves the fragment holding no references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerHandle = null;
    target.mContent = null;
    target.mSplit = null;
    target.mRecycleView = null;
  }
}
