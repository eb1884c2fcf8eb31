/*
 * Routes a loaded user-practice result to the presenter's view. Only a message equal to "success"
 * reaches onUserPracticeLoaded; any other message, null included, goes to
 * onUserPracticeLoadFailed.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import com.veldarex.client.module.fifty.UserPracticeBean;

import io.reactivex.functions.Consumer;

public class FiftyReviewPresenter$1 implements Consumer<UserPracticeBean> {
    public FiftyReviewPresenter presenter;

    @Override
    public void accept(UserPracticeBean baseData) {
        if ("success".equals(baseData.getMsg())) {
            ((FiftyReviewConstract.View) FiftyReviewPresenter.viewOf(presenter)).onUserPracticeLoaded(baseData);
        } else {
            ((FiftyReviewConstract.View) FiftyReviewPresenter.viewOf(presenter)).onUserPracticeLoadFailed(baseData.getMsg());
        }
    }
}
