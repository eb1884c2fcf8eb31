/*
 * Binds the four views of ChooseContractFragment by id when constructed and nulls them on unbind;
 * a missing view or a wrong type fails at bind time through Utils.findRequiredViewAsType.
 */
package com.client.ytkorean.netschool.ui.Contracts.chooseStep;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class ChooseContractFragment_ViewBinding implements Unbinder {
  public ChooseContractFragment target;

  @UiThread
  public ChooseContractFragment_ViewBinding(ChooseContractFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when R.id.mCl is absent or of
    // another type.
    target.mCl = Utils.findRequiredViewAsType(source, R.id.mCl, "field 'mCl'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.mAudio, "field 'mAudio'", RadioButton.class);
    target.mYoung = Utils.findRequiredViewAsType(source, R.id.mYoung, "field 'mYoung'", RadioButton.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContractFragment target = this.target;
    // target is cleared first, so a second unbind call throws IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCl = null;
    target.mAudio = null;
    target.mYoung = null;
    target.mGroup = null;
  }
}
