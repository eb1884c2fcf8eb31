/*
 * Sends a failed user-practice update to the view through onUserPracticeUpdateFailed, with the
 * throwable's message, which may be null.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import io.reactivex.functions.Consumer;

public class FiftyReviewPresenter$4 implements Consumer<Throwable> {
    public FiftyReviewPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((FiftyReviewConstract.View) FiftyReviewPresenter.viewOf(presenter)).onUserPracticeUpdateFailed(throwable.getMessage());
    }
}
