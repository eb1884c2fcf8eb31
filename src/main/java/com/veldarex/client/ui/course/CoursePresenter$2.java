package com.veldarex.client.ui.course;

import io.reactivex.functions.Consumer;

/**
 * Live video request failures reach showLiveVideoError with the throwable's message.
 */
public class CoursePresenter$2 implements Consumer<Throwable> {
    public CoursePresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((CourseConstract.View) CoursePresenter.getLiveVideoFailureView(presenter)).showLiveVideoError(throwable.getMessage());
    }
}
