package com.veldarex.client.ui.dub.dubfailarmy;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubFailarmysBean;

/**
 * Contract of a series' detail screen: the series itself; its parts are the list fragment's.
 */
public class DubFailarmyDetailConstract {
    public interface View extends IBaseView {
        void showFailarmy(DubFailarmysBean.DataBean failarmy);

        void showFailarmyError(String msg);
    }

    public interface Presenter {
        void loadFailarmy(int failId);
    }
}
