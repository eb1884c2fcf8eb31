/*
 * Empty contracts pairing a presenter with a view that adds nothing to IBaseView.
 */
package com.veldarex.client.ui.web;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class WebViewConstract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
    }

}
