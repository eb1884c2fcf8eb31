/*
 * Connects EditNameActivity to its save button (tv_right) and name field (edit_name), throwing if
 * either is missing from source or is of another class. unbind() works once, then nulls the
 * activity link and both fields.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  public EditNameActivity activity;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target, View source) {
    this.activity = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a repeated unbind() throw.
    this.activity = null;

    target.tvRight = null;
    target.editName = null;
  }
}
