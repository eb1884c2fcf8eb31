/*
 * Presenter with no behaviour of its own; it passes the view to BasePresenter and implements the
 * empty contract interface.
 */
package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class DPresenter extends BasePresenter<DContract.View> implements DContract.Presenter {
    public DPresenter(DContract.View baseView) {
        super(baseView);
    }
}
