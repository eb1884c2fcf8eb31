/*
 * Each request ends in exactly one view callback. A failed request reports the throwable's
 * message, and addDisposable ties the subscription to the presenter's lifetime.
 */
package com.veldarex.client.ui.my.feedback;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.my.MeApiFactory;

/**
 * Sends the feedback; only the msg "success" counts as sent.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.View view) {
        super(view);
    }

    public void sendFeedback(String content, String contact) {
        addDisposable(MeApiFactory.sendFeedback(content, contact).subscribe(data -> {
            // "success".equals keeps a null msg from throwing. Any other msg, null included, goes
            // to showError, so the screen stays open.
            if ("success".equals(data.getMsg())) {
                view.onFeedbackSent(data);
            } else {
                view.showError(data.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
