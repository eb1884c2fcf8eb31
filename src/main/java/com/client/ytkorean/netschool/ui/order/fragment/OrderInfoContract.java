/*
 * Declares how OrderInfoPresenter reports back: a view receives either the order list response or
 * an error message. The presenter interface adds no methods.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;

public class OrderInfoContract {
    public interface View extends IBaseView {
        void showOrders(OrderNormalBean bean);

        void onError(String msg);
    }

    public interface Presenter {
    }
}
