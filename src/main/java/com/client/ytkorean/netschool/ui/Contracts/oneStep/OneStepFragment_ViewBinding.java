/*
 * Finds OneStepFragment's RecyclerView by id and clears the reference on unbind. A missing or
 * wrongly typed view throws during binding, and a second unbind throws IllegalStateException.
 */
package com.client.ytkorean.netschool.ui.Contracts.oneStep;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class OneStepFragment_ViewBinding implements Unbinder {
  public OneStepFragment target;

  @UiThread
  public OneStepFragment_ViewBinding(OneStepFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
