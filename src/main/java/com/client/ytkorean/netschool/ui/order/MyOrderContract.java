/*
 * Pairs the order screen's view and presenter; the view only needs to receive the unpaid order
 * count.
 */
package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

public class MyOrderContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {

        void showUnpaidOrderCount(NotPayOrderCountBean responseEntity);
    }
}
