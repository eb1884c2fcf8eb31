/*
 * Binds the list page's RecyclerView and pull-to-refresh frame to their layout ids, and sets both
 * fields to null on unbind. No click listeners are attached, so unbind has only the two fields to
 * clear.
 */
package com.veldarex.client.ui.yanshi.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class YanShiBookSubFragment_ViewBinding implements Unbinder {
  public YanShiBookSubFragment target;

  @UiThread
  public YanShiBookSubFragment_ViewBinding(YanShiBookSubFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with an exception that names the field.
    target.rv_book = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rv_book'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanShiBookSubFragment target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_book = null;
    target.mPtrClassicFrameLayout = null;
  }
}
