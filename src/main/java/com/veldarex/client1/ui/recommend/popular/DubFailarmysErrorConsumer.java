/*
 * Reports a failed hot-materials request through onHotMaterialFail with the throwable's message,
 * which can be null.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

public class DubFailarmysErrorConsumer implements Consumer<Throwable> {
    /**
     * Must be set before subscribing, since accept reads it.
     */
    public RecommendPopularPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((RecommendPopularConstract.View) RecommendPopularPresenter.getDubErrorView(this.presenter)).onHotMaterialFail(throwable.getMessage());
    }
}
