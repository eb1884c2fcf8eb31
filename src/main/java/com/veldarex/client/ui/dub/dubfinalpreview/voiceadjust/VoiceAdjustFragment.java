/*
 * Shows two volume sliders, one for the voice and one for the background, plus a mute toggle for
 * each. It writes their state into the inherited fields and then calls notifyVolumeChange.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldarex.client.R;
import com.veldarex.client.widgets.VolumeProgress;

public class VoiceAdjustFragment extends BaseVoiceChangeFragment  {

    @BindView(R.id.vp_voice_adjust_people)
    public VolumeProgress vpVoiceAdjustPeople;
    @BindView(R.id.tv_dub_backgroud_mute)
    public TextView tvDubBackgroudMute;
    @BindView(R.id.vp_voice_adjust_background)
    public VolumeProgress vpVoiceAdjustBackground;
    @BindView(R.id.tv_dub_person_mute)
    public TextView tvDubPersonMute;

    public static VoiceAdjustFragment newInstance() {
        VoiceAdjustFragment fragment = new VoiceAdjustFragment();
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Seeds both sliders from the stored volumes, which start at 100, so the sliders match
        // what a listener would be sent.
        vpVoiceAdjustPeople.setCurrentValue(peopleVolume);
        vpVoiceAdjustBackground.setCurrentValue(backgroundVolume);
        vpVoiceAdjustPeople.setOnVolumeChooseLinstener(volume -> {
            // The level is stored even while the channel is muted but is only reported when
            // unmuted; unmuting later reports this stored level through notifyVolumeChange.
            peopleVolume = volume;
            if (!personMuted) {
                notifyVolumeChange();
            }
        });
        vpVoiceAdjustBackground.setOnVolumeChooseLinstener(volume -> {
            backgroundVolume = volume;
            if (!backgroundMuted) {
                notifyVolumeChange();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dub_finalpreview_audio_adjust;
    }

    @OnClick({R.id.tv_dub_backgroud_mute, R.id.tv_dub_person_mute})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dub_backgroud_mute:
                // The icon is chosen from the state before the toggle: a muted channel gets
                // jingyin_190805 as it becomes unmuted, and an unmuted one gets jingyin2_190805.
                if (backgroundMuted) {
                    tvDubBackgroudMute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jingyin_190805), null, null);
                } else {
                    tvDubBackgroudMute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jingyin2_190805), null, null);
                }
                backgroundMuted = !backgroundMuted;
                // Notifies on every toggle, so muting sends 0.0 for this channel and unmuting
                // sends its stored volume.
                notifyVolumeChange();
                break;
            case R.id.tv_dub_person_mute:
                if (personMuted) {
                    tvDubPersonMute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jingyin_190805), null, null);
                } else {
                    tvDubPersonMute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jingyin2_190805), null, null);
                }
                personMuted = !personMuted;
                notifyVolumeChange();
                break;
            default:
        }
    }
}
