/*
 * Connects CoursePointsActivity to the four views its layout must contain: the balance text, the
 * empty-state text, the records list and the pull-to-refresh frame. The constructor looks each one
 * up by id within source and throws if any is absent or of another class. unbind() may run only
 * once; it nulls the activity link and all four fields, after which the activity must treat them
 * as null.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CoursePointsActivity_ViewBinding implements Unbinder {
  public CoursePointsActivity activity;

  @UiThread
  public CoursePointsActivity_ViewBinding(CoursePointsActivity target, View source) {
    this.activity = target;

    target.tv_consumption_balance = Utils.findRequiredViewAsType(source, R.id.tv_consumption_balance, "field 'tv_consumption_balance'", TextView.class);
    target.tv_empty_view = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    target.rv_records = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rv_records'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePointsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing activity first is what makes a second call throw.
    this.activity = null;

    target.tv_consumption_balance = null;
    target.tv_empty_view = null;
    target.rv_records = null;
    target.mPtrClassicFrameLayout = null;
  }
}
