package com.veldarex.client.ui.course;

import io.reactivex.functions.Consumer;

/**
 * Banner request failures reach showBannerError with the throwable's message.
 */
public class CoursePresenter$4 implements Consumer<Throwable> {
    public CoursePresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((CourseConstract.View) CoursePresenter.getMidBannerFailureView(presenter)).showBannerError(throwable.getMessage());
    }
}
