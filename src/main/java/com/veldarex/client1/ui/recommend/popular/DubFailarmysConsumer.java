/*
 * Handles the hot-materials answer: a "success" msg sends getData() to onHotMaterialSuccess, and
 * any other msg, null included, goes to onHotMaterialFail.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

public class DubFailarmysConsumer implements Consumer<DubFailarmysBean> {
    /**
     * Must be set before the subscription emits; a null presenter makes accept throw.
     */
    public RecommendPopularPresenter presenter;

    @Override
    public void accept(DubFailarmysBean dubFailarmysBean) {
        if ("success".equals(dubFailarmysBean.getMsg())) {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getDubFailView(this.presenter)).onHotMaterialSuccess(dubFailarmysBean.getData());
        } else {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getDubFailErrorView(this.presenter)).onHotMaterialFail(dubFailarmysBean.getMsg());
        }
    }
}
