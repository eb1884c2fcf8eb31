/*
 * Looks up three TextViews by id under the source view and assigns them to StationListAdapter's
 * fields, throwing if any is absent or mistyped. unbind nulls them and throws if the bindings were
 * already cleared.
 */
package com.veldarex.client.ui.dialogue.dialoguestation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class StationListAdapter_ViewBinding implements Unbinder {
  public StationListAdapter target;

  @UiThread
  public StationListAdapter_ViewBinding(StationListAdapter target, View source) {
    this.target = target;

    target.tvNumLine = Utils.findRequiredViewAsType(source, R.id.tv_num_line, "field 'tvNumLine'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationListAdapter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind call throw.
    this.target = null;

    target.tvNumLine = null;
    target.tvNumTitle = null;
    target.tvPractice = null;
  }
}
