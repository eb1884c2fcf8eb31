/*
 * Handles the home-song answer: a "success" msg passes getData() to onHomeSongSuccess, and any
 * other msg, null included, goes to onHomeSongFail.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

public class HomeSongConsumer implements Consumer<HomeSongBean> {
    /**
     * Must be set before the subscription emits; a null presenter makes accept throw.
     */
    public RecommendPopularPresenter presenter;

    @Override
    public void accept(HomeSongBean homeSongBean) {
        if ("success".equals(homeSongBean.getMsg())) {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getHomeSongView(this.presenter)).onHomeSongSuccess(homeSongBean.getData());
        } else {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getHomeSongFailView(this.presenter)).onHomeSongFail(homeSongBean.getMsg());
        }
    }
}
