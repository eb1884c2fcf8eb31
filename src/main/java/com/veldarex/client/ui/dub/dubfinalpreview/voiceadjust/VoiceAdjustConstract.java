/*
 * Empty contract pairing the voice-adjust presenter with its view, which only inherits IBaseView.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class VoiceAdjustConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView{

    }
}
