/*
 * Uploads a practice result and routes the server reply, or the failure, to the share view.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.finish;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.netBody.WordPracticeUpLoadBody;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeApiFactory;

public class NumSharePresenter extends BasePresenter<NumShareConstract.View> implements NumShareConstract.Presenter{
    public NumSharePresenter(NumShareConstract.View view) {
        super(view);
    }

    /**
     * The subscription is registered through addDisposable. A reply whose msg is exactly "success"
     * (case-sensitive) goes to showShareData, and any other msg, null included, goes to showError.
     * A failed request passes the throwable's message to showError.
     */
    public void uploadPracticeResult(WordPracticeUpLoadBody body) {
        addDisposable(VoicePracticeApiFactory.uploadWordPractice(body)
                .subscribe(wordPracticeUpLoadData -> {
                    if ("success".equals(wordPracticeUpLoadData.getMsg())) {
                        view.showShareData(wordPracticeUpLoadData);
                    } else {
                        view.showError(wordPracticeUpLoadData.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

}
