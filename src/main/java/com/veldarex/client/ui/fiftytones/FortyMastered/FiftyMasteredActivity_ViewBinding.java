/*
 * Connects the activity's annotated fields and click handler to views in the inflated layout. Both
 * clickable icons route through debounced listeners to onViewClicked. unbind clears these
 * references so the activity can be released.
 */
package com.veldarex.client.ui.fiftytones.FortyMastered;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class FiftyMasteredActivity_ViewBinding implements Unbinder {
  public FiftyMasteredActivity target;

  public View ivRightView;

  public View ivLeftView;

  @UiThread
  public FiftyMasteredActivity_ViewBinding(final FiftyMasteredActivity target, View source) {
    this.target = target;

    View view;
    target.rv_mastered = Utils.findRequiredViewAsType(source, R.id.rv_mastered, "field \'rv_mastered\'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    // iv_right is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_right, "field \'ivRight\' and method \'onViewClicked\'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field \'ivRight\'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_left has no field in the activity. Only its view is kept here so that unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method \'onViewClicked\'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiftyMasteredActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mastered = null;
    target.tvTitle = null;
    target.ivRight = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
