/*
 * A seek bar fixed to the range 0 to 100 that reports the chosen value only once the user lifts
 * the finger, not while dragging.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A volume slider from 0 to 100. The value chosen is reported when the user lets go of it.
 */
public class VolumeProgress extends AppCompatSeekBar {

    public OnVolumeChooseLinstener volumeChooseLinstener;

    public VolumeProgress(Context context) {
        this(context, null);
    }

    public VolumeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        // This listener is what produces the volume reports; setting another
        // OnSeekBarChangeListener on this view would replace it and stop them.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (volumeChooseLinstener != null) {
                    // getProgress is the position at release, for example 40 after a drag to 40
                    // percent. Nothing is reported when no listener is set.
                    volumeChooseLinstener.onVolumeChoose(getProgress());
                }
            }
        });
    }

    public void setCurrentValue(int value) {
        // A value set from code goes through no tracking events, so it never reaches the volume
        // listener.
        setProgress(value);
    }

    public void setOnVolumeChooseLinstener(OnVolumeChooseLinstener linstener) {
        volumeChooseLinstener = linstener;
    }

    public interface OnVolumeChooseLinstener {
        void onVolumeChoose(int volume);
    }
}
