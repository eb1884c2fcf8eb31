/*
 * Binds the fragment's eight EditText fields and the rlYoung layout to views found by id in the
 * inflated layout, and clears those references again on unbind.
 */
package com.client.ytkorean.netschool.ui.Contracts.inputStep;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class YoungInputInfoFragment_ViewBinding implements Unbinder {
  public YoungInputInfoFragment target;

  @UiThread
  public YoungInputInfoFragment_ViewBinding(YoungInputInfoFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etConnect = Utils.findRequiredViewAsType(source, R.id.etConnect, "field 'etConnect'", EditText.class);
    target.etAudioName = Utils.findRequiredViewAsType(source, R.id.etAudioName, "field 'etAudioName'", EditText.class);
    target.etAudioIdCard = Utils.findRequiredViewAsType(source, R.id.etAudioIdCard, "field 'etAudioIdCard'", EditText.class);
    target.etAudioAddress = Utils.findRequiredViewAsType(source, R.id.etAudioAddress, "field 'etAudioAddress'", EditText.class);
    target.etAudioPhone = Utils.findRequiredViewAsType(source, R.id.etAudioPhone, "field 'etAudioPhone'", EditText.class);
    target.rlYoung = Utils.findRequiredViewAsType(source, R.id.rl_young, "field 'rlYoung'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungInputInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.etAddress = null;
    target.etConnect = null;
    target.etAudioName = null;
    target.etAudioIdCard = null;
    target.etAudioAddress = null;
    target.etAudioPhone = null;
    target.rlYoung = null;
  }
}
