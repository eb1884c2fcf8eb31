/*
 * Binds the fragment's rv field to the view with id rv when constructed, and clears it on unbind.
 * A second unbind throws IllegalStateException because the first one clears the target.
 */
package com.veldarex.client.ui.my.userrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class UserRecordSubFragment_ViewBinding implements Unbinder {

  public UserRecordSubFragment target;

  @UiThread
  public UserRecordSubFragment_ViewBinding(UserRecordSubFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecordSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
