/*
 * Presenter for the voice-adjust view; it adds nothing to BasePresenter beyond handing it the view
 * it serves.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class VoiceAdjustPresenter extends BasePresenter<VoiceAdjustConstract.View> implements VoiceAdjustConstract.Presenter {
    public VoiceAdjustPresenter(VoiceAdjustConstract.View mRootView) {
        super(mRootView);
    }
}
