/*
 * Empty view and presenter contracts that pair RecommendNewestFragment with
 * RecommendNewestPresenter.
 */
package com.veldarex.client.ui.recommend.newest;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class RecommendNewestConstract {

    public interface View extends IBaseView {

    }

    public interface Presenter {

    }
}
