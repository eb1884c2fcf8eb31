/*
 * Contract for the translation screen: the View receives either a response bean or an error
 * message, while the Presenter interface declares no methods.
 */
package com.veldarex.client.ui.recommend.onlinetrans;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.OnlineTransBean;

public class OnlineTransConstract {

    public interface View extends IBaseView {
        void showResult(OnlineTransBean onlineTransBean);
        void showError(String string);
    }

    public interface Presenter {
    }

}
