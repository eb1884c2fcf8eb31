package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

/**
 * Error callback for the audition-open request. The presenter must be set first, and a null
 * throwable message reaches showCourseError unchanged.
 */
public class CourseCenterPresenter$8 implements Consumer<Throwable> {
    public CourseCenterPresenter presenter;

    @Override
    public void accept(final Throwable throwable) throws Exception {
        ((CourseCenterContract.View) CourseCenterPresenter.auditionOpenFailureView(presenter)).showCourseError(throwable.getMessage());
    }
}
