/*
 * Binds mRecycleView of FinishContractFragment by id, failing at bind time if the view is missing
 * or not a RecyclerView, and nulls it again on unbind.
 */
package com.client.ytkorean.netschool.ui.Contracts.finishStep;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class FinishContractFragment_ViewBinding implements Unbinder {
  public FinishContractFragment target;

  @UiThread
  public FinishContractFragment_ViewBinding(FinishContractFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishContractFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
