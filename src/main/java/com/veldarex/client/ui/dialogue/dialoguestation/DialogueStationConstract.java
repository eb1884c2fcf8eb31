/*
 * Ties the station screen to its presenter: the presenter side declares nothing, and the view
 * takes a station list or a message.
 */
package com.veldarex.client.ui.dialogue.dialoguestation;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dialogue.StationListBean;

public class DialogueStationConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showStations(StationListBean data);

        void showMessage(String message);
    }
}
