/*
 * Loads a voice practice unit and posts the user's study progress for it to the server, reporting
 * to the study screen's view. loadStudyData passes a success reply to showData, and any other msg
 * or an error to showError. The knowledge point save and the practice upload both go through send.
 * send routes success to onDataReceived and failures to showToast5.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.detail;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.netBody.VoicePracticeUpLoadBody;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeApiFactory;

import io.reactivex.Observable;

public class VoicePracticeStudyPresenter extends BasePresenter<VoicePracticeStudyConstract.View> implements VoicePracticeStudyConstract.Presenter {

    public VoicePracticeStudyPresenter(VoicePracticeStudyConstract.View view) {
        super(view);
    }

    /** The items of the unit. */
    @Override
    public void loadStudyData(int id) {
        addDisposable(VoicePracticeApiFactory.getStudyData(id).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showData(bean);
            } else {
                view.showError(bean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }

    /** Tells the server the item shown was studied. */
    @Override
    public void loadKnowledgePoint(int id) {
        // Shares send with uploadPractice, so onDataReceived is the same callback for both replies
        // and cannot tell them apart by which method it is.
        send(VoicePracticeApiFactory.saveKnowledgePoint(id));
    }

    /** Uploads what the user recorded of the unit. */
    public void uploadPractice(VoicePracticeUpLoadBody body) {
        send(VoicePracticeApiFactory.uploadVoicePractice(body));
    }

    public void send(Observable<BaseData> call) {
        addDisposable(call.subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.onDataReceived(baseData);
            } else {
                view.showToast5(baseData.getMsg());
            }
        }, throwable -> view.showToast5(throwable.getMessage())));
    }
}
