package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

/**
 * Error callback for the recommend request. The presenter must be set before use. The throwable
 * message may be null and is passed on unchanged.
 */
public class CourseCenterPresenter$4 implements Consumer<Throwable> {
    public CourseCenterPresenter presenter;

    @Override
    public void accept(final Throwable throwable) throws Exception {
        ((CourseCenterContract.View) CourseCenterPresenter.recommendFailureView(presenter)).showHomeError(throwable.getMessage());
    }
}
