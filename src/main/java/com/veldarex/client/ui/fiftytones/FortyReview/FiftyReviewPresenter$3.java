/*
 * Routes a user-practice update result to the presenter's view. Only a message equal to "success"
 * calls onUserPracticeUpdated; any other message, null included, is passed to
 * onUserPracticeUpdateFailed.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import com.veldarex.client.module.fifty.UserPracticeBean;

import io.reactivex.functions.Consumer;

public class FiftyReviewPresenter$3 implements Consumer<UserPracticeBean> {
    public FiftyReviewPresenter presenter;

    @Override
    public void accept(UserPracticeBean baseData) {
        if ("success".equals(baseData.getMsg())) {
            ((FiftyReviewConstract.View) FiftyReviewPresenter.viewOf(presenter)).onUserPracticeUpdated(baseData);
        } else {
            ((FiftyReviewConstract.View) FiftyReviewPresenter.viewOf(presenter)).onUserPracticeUpdateFailed(baseData.getMsg());
        }
    }
}
