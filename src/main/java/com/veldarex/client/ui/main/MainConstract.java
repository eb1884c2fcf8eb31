/*
 * Pairs the View callbacks that MainPresenter invokes after network results with an empty
 * Presenter marker interface.
 */
package com.veldarex.client.ui.main;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.WxConfigBean;
import com.veldarex.client.module.main.GetWindowBean;

public class MainConstract {
    public interface View extends IBaseView {
        void showWxConfig(WxConfigBean wxConfigBean);

        void showWindow(GetWindowBean windowBean);

        void onWxTemplatePosted(BaseData baseData);

        void onWebAppActivated(BaseData baseData);

        /**
         * Called when the Wx config load fails: no connection, a msg other than "success", or a
         * request error.
         */
        void showLoadFailed();
    }

    public interface Presenter {

    }
}
