/*
 * Attaches AllToolActivity's list and title fields to their views and routes taps on the back
 * arrow to onViewClicked. The routing goes through a debouncing listener that drops repeated taps
 * arriving in quick succession. backView is kept so that unbind can remove that listener after
 * clearing the two fields. Calling unbind twice throws, because target is nulled on the first
 * call.
 */
package com.veldarex.client.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class AllToolActivity_ViewBinding implements Unbinder {
  public AllToolActivity target;

  public View backView;

  @UiThread
  public AllToolActivity_ViewBinding(final AllToolActivity target, View source) {
    this.target = target;

    View view;
    target.rv_all_tool = Utils.findRequiredViewAsType(source, R.id.rv_all_tool, "field 'rv_all_tool'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names the handler method and appears in the error thrown if iv_left is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    backView = view;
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
    AllToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_all_tool = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
