/*
 * Presenter for the tools screen. It only hands its view to BasePresenter and adds no behavior.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class AllToolPresenter extends BasePresenter<AllToolContract.View> implements AllToolContract.Presenter {
    public AllToolPresenter(AllToolContract.View view) {
        super(view);
    }
}
