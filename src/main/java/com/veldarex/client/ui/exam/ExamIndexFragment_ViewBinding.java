/*
 * Binds the fragment's view fields by looking up each id in the inflated source view and casting
 * it to the field's type. unbind nulls them all again. The constructor needs a view that contains
 * every listed id. The adapter fields are neither set nor cleared here.
 */
package com.veldarex.client.ui.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class ExamIndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bindings are live. A null value marks them as cleared.
   */
  public ExamIndexFragment target;

  @UiThread
  public ExamIndexFragment_ViewBinding(ExamIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.mCl = Utils.findRequiredViewAsType(source, R.id.mCl, "field 'mCl'", TextView.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.mError, "field 'mError'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.mCollect, "field 'mCollect'", TextView.class);
    target.mWorked = Utils.findRequiredViewAsType(source, R.id.mWorked, "field 'mWorked'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.mMenu, "field 'mMenu'", LinearLayout.class);
    target.mN1Recycle = Utils.findRequiredViewAsType(source, R.id.mN1Recycle, "field 'mN1Recycle'", RecyclerView.class);
    target.mN2Recycle = Utils.findRequiredViewAsType(source, R.id.mN2Recycle, "field 'mN2Recycle'", RecyclerView.class);
    target.mN3Recycle = Utils.findRequiredViewAsType(source, R.id.mN3Recycle, "field 'mN3Recycle'", RecyclerView.class);
    target.llExam1 = Utils.findRequiredViewAsType(source, R.id.ll_Exam1, "field 'llExam1'", LinearLayout.class);
    target.llExam2 = Utils.findRequiredViewAsType(source, R.id.ll_Exam2, "field 'llExam2'", LinearLayout.class);
    target.llExam3 = Utils.findRequiredViewAsType(source, R.id.ll_Exam3, "field 'llExam3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamIndexFragment target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the destroyed view hierarchy.
    target.mCl = null;
    target.mError = null;
    target.mCollect = null;
    target.mWorked = null;
    target.mMenu = null;
    target.mN1Recycle = null;
    target.mN2Recycle = null;
    target.mN3Recycle = null;
    target.llExam1 = null;
    target.llExam2 = null;
    target.llExam3 = null;
  }
}
