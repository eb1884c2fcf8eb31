/*
 * Declares the list screen's view callbacks, one receiving a loaded page and one an error message,
 * plus an empty presenter interface.
 */
package com.veldarex.client.ui.dub.dubfailarmy.partslist;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubFailarmyDetailListBean;

public class DubFailarmyDetailListConstract {
    public interface View extends IBaseView {
        void showList(DubFailarmyDetailListBean bean);

        void showLoadError(String error);
    }

    public interface Presenter {
    }
}
