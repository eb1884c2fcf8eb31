package com.client.ytkorean.module_experience.ui.web;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

/**
 * Presenter of the web page screen. It adds nothing beyond the base presenter.
 */
public class MvpWebViewPresenter extends BasePresenter<MvpWebViewConstract.View> implements MvpWebViewConstract.Presenter {

    public MvpWebViewPresenter(MvpWebViewConstract.View view) {
        super(view);
    }
}
