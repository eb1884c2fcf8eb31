package com.veldarex.client.ui.course;

import com.veldarex.client.module.course.MidBannerData;

import io.reactivex.functions.Consumer;

/**
 * A non-"success" msg goes to showBannerError. Otherwise the whole banner object reaches
 * showMidBanner.
 */
public class CoursePresenter$3 implements Consumer<MidBannerData> {
    /**
     * Must be assigned before accept runs, because the accessors read its view.
     */
    public CoursePresenter presenter;

    @Override
    public void accept(MidBannerData bannerData) {
        if (!"success".equals(bannerData.getMsg())) {
            ((CourseConstract.View) CoursePresenter.getMidBannerErrorView(presenter)).showBannerError(bannerData.getMsg());
            return;
        }
        ((CourseConstract.View) CoursePresenter.getMidBannerView(presenter)).showMidBanner(bannerData);
    }
}
