/*
 * Handles the home-course answer: a "success" msg passes getData() to onHomeCourseSuccess, and any
 * other msg, null included, goes to onHomeCourseFail.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.veldarex.client.module.recommend.HomeCourseBean;
import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

public class HomeCourseConsumer implements Consumer<HomeCourseBean> {
    /**
     * Must be set before the subscription emits; a null presenter makes accept throw.
     */
    public RecommendPopularPresenter presenter;

    @Override
    public void accept(HomeCourseBean homeCourseBean) {
        if ("success".equals(homeCourseBean.getMsg())) {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getHomeCourseView(this.presenter)).onHomeCourseSuccess(homeCourseBean.getData());
        } else {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getHomeCourseFailView(this.presenter)).onHomeCourseFail(homeCourseBean.getMsg());
        }
    }
}
