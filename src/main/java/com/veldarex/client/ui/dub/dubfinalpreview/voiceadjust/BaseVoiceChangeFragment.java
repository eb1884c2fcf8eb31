/*
 * Keeps shared volume and mute state for the voice-adjust screens and reports the effective levels
 * to one registered listener, sending zero for a muted channel. Subclasses update the fields and
 * then call notifyVolumeChange; this class also creates the presenter.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;

public abstract class BaseVoiceChangeFragment extends BaseFragment<VoiceAdjustPresenter> implements VoiceAdjustConstract.View {

    public boolean personMuted = false;
    public boolean backgroundMuted = false;

    public int peopleVolume = 100;
    public int backgroundVolume = 100;

    public OnVolumeChangeLinstener volumeChangeListener;

    /**
     * Sends only when DoubleClickUtils.isFastClick() returns true and a listener is set; for
     * example, peopleVolume 60 with backgroundMuted true gives onVolumeChanged(60.0, 0.0).
     */
    public void notifyVolumeChange() {
        if (!DoubleClickUtils.isFastClick()) {
            return;
        }
        if (volumeChangeListener != null) {
            double persionV = personMuted ? 0.0d : peopleVolume;
            double bagroundV = backgroundMuted ? 0.0d : backgroundVolume;
            volumeChangeListener.onVolumeChanged(persionV, bagroundV);
        }
    }

    public void setOnVolumeChangeListener(OnVolumeChangeLinstener linstener) {
        volumeChangeListener = linstener;
    }

    @Override
    public VoiceAdjustPresenter createPresenter() {
        return new VoiceAdjustPresenter(this);
    }

    @Override
    public void initData() {

    }

    public static interface OnVolumeChangeLinstener {
        void onVolumeChanged(double person, double background);
    }
}
