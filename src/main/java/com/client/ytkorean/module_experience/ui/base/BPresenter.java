/*
 * Presenter for BConstract.View that adds nothing: its constructor passes the view straight to
 * BasePresenter.
 */
package com.client.ytkorean.module_experience.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class BPresenter extends BasePresenter<BConstract.View> implements BConstract.Presenter {
    public BPresenter(BConstract.View baseView) {
        super(baseView);
    }
}
