/*
 * Presenter for DConstract.View with no behaviour of its own; the constructor only hands the view
 * to BasePresenter.
 */
package com.client.ytkorean.module_experience.ui.base;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class DPresenter extends BasePresenter<DConstract.View> implements DConstract.Presenter {
    public DPresenter(DConstract.View baseView) {
        super(baseView);
    }
}
