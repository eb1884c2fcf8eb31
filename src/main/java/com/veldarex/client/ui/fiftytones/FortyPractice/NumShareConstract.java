/*
 * Declares the view callbacks the presenter drives: showNotMasterList receives the not-mastered
 * items, and onError receives a failure message.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;

import java.util.List;

public class NumShareConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showNotMasterList(List<FiftyTonesNewBean.DataBean.DoubleBean.ItemBean> item);
        void onError(String msg);
    }
}
