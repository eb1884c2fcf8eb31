/*
 * Presenter for the newest fragment. It only hands its view to BasePresenter and adds no behaviour
 * of its own.
 */
package com.veldarex.client.ui.recommend.newest;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class RecommendNewestPresenter extends BasePresenter<RecommendNewestConstract.View> implements RecommendNewestConstract.Presenter {

    public RecommendNewestPresenter(RecommendNewestConstract.View view) {
        super(view);
    }
}
