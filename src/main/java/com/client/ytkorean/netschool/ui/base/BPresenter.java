/*
 * Presenter with no behaviour of its own; it passes the view to BasePresenter and implements the
 * empty contract interface.
 */
package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class BPresenter extends BasePresenter<BContract.View> implements BContract.Presenter {
    public BPresenter(BContract.View baseView) {
        super(baseView);
    }
}
