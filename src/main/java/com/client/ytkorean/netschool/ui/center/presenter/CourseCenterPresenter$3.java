package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

/**
 * Success callback for the recommend request. The presenter field is public and must be assigned
 * before accept runs, or the view lookup throws NullPointerException.
 */
public class CourseCenterPresenter$3 implements Consumer<CourseRecommendBean> {
    public CourseCenterPresenter presenter;

    @Override
    public void accept(final CourseRecommendBean courseRecommendBean) throws Exception {
        // A null or any other non-"success" msg is routed to showHomeError with that msg.
        if ("success".equals(courseRecommendBean.getMsg())) {
            ((CourseCenterContract.View) CourseCenterPresenter.recommendView(presenter)).showRecommend(courseRecommendBean);
        }
        else {
            ((CourseCenterContract.View) CourseCenterPresenter.recommendErrorView(presenter)).showHomeError(courseRecommendBean.getMsg());
        }
    }
}
