/*
 * Pairs BPresenter with its view; neither interface declares any method.
 */
package com.client.ytkorean.module_experience.ui.base;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class BConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
    }
}
