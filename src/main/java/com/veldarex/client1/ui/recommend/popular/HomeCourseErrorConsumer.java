/*
 * Reports a failed home-course request through onHomeCourseFail with the throwable's message,
 * which can be null.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

public class HomeCourseErrorConsumer implements Consumer<Throwable> {
    /**
     * Must be set before subscribing, since accept reads it.
     */
    public RecommendPopularPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((RecommendPopularConstract.View) RecommendPopularPresenter.getHomeCourseErrorView(this.presenter)).onHomeCourseFail(throwable.getMessage());
    }
}
