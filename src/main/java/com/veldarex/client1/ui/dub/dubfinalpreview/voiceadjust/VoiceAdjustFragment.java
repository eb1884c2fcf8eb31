/*
 * Holds two sliders for voice and background volume in the final preview, writing each slider's
 * progress into the inherited peopleVolume and backgroundVolume fields as it moves. In initView
 * the sliders start at those fields' current values. A change is announced through
 * notifyVolumeChange only when the finger lifts or the gesture is cancelled, and only if that
 * track is not muted, so dragging alone updates the fields without notifying.
 */
package com.veldarex.client1.ui.dub.dubfinalpreview.voiceadjust;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust.BaseVoiceChangeFragment;
import com.veldarex.client1.R;

public class VoiceAdjustFragment extends BaseVoiceChangeFragment {

    @BindView(R.id.vp_voice_adjust_people)
    public SeekBar vpVoiceAdjustPeople;
    @BindView(R.id.vp_voice_adjust_background)
    public SeekBar vpVoiceAdjustBackground;


    public static VoiceAdjustFragment newInstance() {
        return new VoiceAdjustFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_dub_finalpreview_audio_adjust;
    }


    @Override
    public void initView(View view) {

        vpVoiceAdjustPeople.setProgress(peopleVolume);
        vpVoiceAdjustBackground.setProgress(backgroundVolume);

        vpVoiceAdjustPeople.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic setProgress calls also write the field.
                peopleVolume = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        vpVoiceAdjustPeople.setOnTouchListener((v, event) -> {
            // ACTION_CANCEL is included so an interrupted drag still reports the level reached;
            // while the voice track is muted, peopleVolume still changes but nothing is sent.
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !personMuted) {
                // Posted so the SeekBar applies the release position before the level is read.
                v.post(() -> notifyVolumeChange());
            }
            // Returning false lets the SeekBar handle the event itself, so dragging keeps working.
            return false;
        });
        vpVoiceAdjustBackground.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                backgroundVolume = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        vpVoiceAdjustBackground.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !backgroundMuted) {
                // Same deferred notification as the voice slider, gated on backgroundMuted
                // instead.
                v.post(() -> notifyVolumeChange());
            }
            return false;
        });
    }

}
