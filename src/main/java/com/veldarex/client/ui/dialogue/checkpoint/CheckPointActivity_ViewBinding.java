/*
 * Connects CheckPointActivity's fields to views in the inflated layout and sends clicks on the
 * close and start buttons to onViewClicked. unbind reverses this. Every lookup is required, so a
 * layout missing any of these ids fails while binding. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeated taps.
 */
package com.veldarex.client.ui.dialogue.checkpoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.checkpoint.CheckpointMapView;

public class CheckPointActivity_ViewBinding implements Unbinder {
  public CheckPointActivity target;

  public View viewIvClose;

  public View viewTvStart;

  @UiThread
  public CheckPointActivity_ViewBinding(final CheckPointActivity target, View source) {
    this.target = target;

    View view;
    target.pointMap = Utils.findRequiredViewAsType(source, R.id.point_map, "field 'pointMap'", CheckpointMapView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The clicked view is kept in its own field so unbind can still remove its listener after the
    // target's fields are cleared.
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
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
    CheckPointActivity target = this.target;
    // Bindings can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointMap = null;
    target.ivClose = null;
    target.ivTitle = null;
    target.tvStart = null;

    // The saved view references are used here because target.ivClose and target.tvStart are
    // already null.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
