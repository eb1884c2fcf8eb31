package com.client.ytkorean.module_experience.ui.web;

import com.client.ytkorean.library_base.base.view.IBaseView;

/**
 * Contract of the web page screen: the page loads in the screen's WebView, so neither side adds
 * methods of its own.
 */
public class MvpWebViewConstract {

    public interface View extends IBaseView {

    }

    public interface Presenter {

    }
}
