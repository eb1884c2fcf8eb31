/*
 * Presenter for the web view contract with no behaviour of its own; it only hands the view to
 * BasePresenter.
 */
package com.veldarex.client.ui.web;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewConstract.View> implements WebViewConstract.Presenter {

    public WebViewPresenter(WebViewConstract.View view) {
        super(view);
    }
}
