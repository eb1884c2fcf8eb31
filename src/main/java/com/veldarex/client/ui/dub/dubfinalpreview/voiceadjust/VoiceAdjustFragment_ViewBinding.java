/*
 * Connects VoiceAdjustFragment to its layout. The constructor looks up the four views by id,
 * stores them in the fragment's fields and routes clicks on both mute labels to the fragment's
 * onClick, and unbind reverses all of it. The fragment's onClick tells the two labels apart by
 * view id.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.VolumeProgress;

public class VoiceAdjustFragment_ViewBinding implements Unbinder {
    public VoiceAdjustFragment target;

    /**
     * The clickable views are also kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    public View viewTvDubBackgroudMute;
    public View viewTvDubPersonMute;

    @UiThread
    public VoiceAdjustFragment_ViewBinding(VoiceAdjustFragment target, View source) {
        this.target = target;

        target.vpVoiceAdjustPeople = Utils.findRequiredViewAsType(source, R.id.vp_voice_adjust_people, "field 'vpVoiceAdjustPeople'", VolumeProgress.class);
        View view;
        // The description strings appear in the error Butterknife raises when a required view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_dub_backgroud_mute, "field 'tvDubBackgroudMute' and method 'onClick'");
        target.tvDubBackgroudMute = Utils.castView(view, R.id.tv_dub_backgroud_mute, "field 'tvDubBackgroudMute'", TextView.class);
        viewTvDubBackgroudMute = view;
        // The debouncing listener drops clicks that follow another too closely before it forwards
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.vpVoiceAdjustBackground = Utils.findRequiredViewAsType(source, R.id.vp_voice_adjust_background, "field 'vpVoiceAdjustBackground'", VolumeProgress.class);
        view = Utils.findRequiredView(source, R.id.tv_dub_person_mute, "field 'tvDubPersonMute' and method 'onClick'");
        target.tvDubPersonMute = Utils.castView(view, R.id.tv_dub_person_mute, "field 'tvDubPersonMute'", TextView.class);
        viewTvDubPersonMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceAdjustFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpVoiceAdjustPeople = null;
        target.tvDubBackgroudMute = null;
        target.vpVoiceAdjustBackground = null;
        target.tvDubPersonMute = null;

        viewTvDubBackgroudMute.setOnClickListener(null);
        viewTvDubBackgroudMute = null;

        viewTvDubPersonMute.setOnClickListener(null);
        viewTvDubPersonMute = null;
    }
}
