/*
 * Binds VoiceAdjustFragment's two SeekBar fields from a root view and clears them again on unbind.
 * The constructor requires both ids to be present as SeekBars, or the lookup throws. unbind works
 * once: it nulls target, so a second call throws.
 */
package com.veldarex.client1.ui.dub.dubfinalpreview.voiceadjust;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client1.R;

public class VoiceAdjustFragment_ViewBinding implements Unbinder {
  public VoiceAdjustFragment target;

  @UiThread
  public VoiceAdjustFragment_ViewBinding(VoiceAdjustFragment target, View source) {
    this.target = target;

    target.vpVoiceAdjustPeople = Utils.findRequiredViewAsType(source, R.id.vp_voice_adjust_people, "field 'vpVoiceAdjustPeople'", SeekBar.class);
    target.vpVoiceAdjustBackground = Utils.findRequiredViewAsType(source, R.id.vp_voice_adjust_background, "field 'vpVoiceAdjustBackground'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceAdjustFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is held in a local so its fields can still be cleared after target is nulled.
    this.target = null;

    target.vpVoiceAdjustPeople = null;
    target.vpVoiceAdjustBackground = null;
  }
}
