package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

/**
 * Error callback for the audition-interest request. The presenter must be set first, and a null
 * throwable message is forwarded as is.
 */
public class CourseCenterPresenter$6 implements Consumer<Throwable> {
    public CourseCenterPresenter presenter;

    @Override
    public void accept(final Throwable throwable) throws Exception {
        ((CourseCenterContract.View) CourseCenterPresenter.auditionInterestFailureView(presenter)).showAuditionError(throwable.getMessage());
    }
}
