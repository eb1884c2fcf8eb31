/*
 * Lists the callbacks that ChooseIdolPresenter calls on the idol-choosing screen after loading or
 * binding, plus an empty Presenter marker.
 */
package com.veldarex.client.ui.main.chooseidol;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.IdolBean;

public class ChooseIdolConstract {
    public interface View extends IBaseView {
        /**
         * Used for bind failures, with the server message or the exception text.
         */
        void showError(String msg);

        void showIdols(IdolBean idolBean);

        void showIdolsError(String error);

        void onIdolBound(BaseData baseData);
    }

    public interface Presenter {

    }
}
