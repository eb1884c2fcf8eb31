/*
 * Fetches a chapter's sections and hands the result or an error message to the view.
 */
package com.veldarex.client.ui.dialogue.dialoguestation;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dialogue.DialogueApiFactory;

public class DialogueStationPresenter extends BasePresenter<DialogueStationConstract.View> implements DialogueStationConstract.Presenter {
    public DialogueStationPresenter(DialogueStationConstract.View view) {
        super(view);
    }

    /**
     * A response whose msg is "success" goes to showStations, any other msg is shown as text, and
     * errors show the throwable's message; addDisposable hands the subscription to the base
     * presenter.
     */
    public  void loadStations(int queId){
        addDisposable(DialogueApiFactory.getStationList(queId).subscribe(stationListBean -> {
            if("success".equals(stationListBean.getMsg())){
                view.showStations(stationListBean);
            }else{
                view.showMessage(stationListBean.getMsg());
            }
        },throwable -> {
            view.showMessage(throwable.getMessage());
        }));

    }
}
