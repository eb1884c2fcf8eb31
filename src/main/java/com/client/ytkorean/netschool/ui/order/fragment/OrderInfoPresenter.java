/*
 * Loads one page of orders for a tab and hands the outcome to the view. fetchOrders subscribes to
 * MyOrderApiFactory.getOrderList and registers the subscription through addDisposable. A response
 * whose message is exactly "success" goes to showOrders; any other response message, or a thrown
 * error's message, goes to onError.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.order.MyOrderApiFactory;

public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View> implements OrderInfoContract.Presenter {

    public OrderInfoPresenter(OrderInfoContract.View view) {
        super(view);
    }

    public void fetchOrders(int type, int pageNum, int pageSize) {
        // The factory takes the page size before the page number, the reverse of this method's
        // parameter order.
        addDisposable(MyOrderApiFactory.getOrderList(type, pageSize, pageNum)
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                view.showOrders(bean);
                            } else {
                                view.onError(bean.getMsg());
                            }
                        }, throwable -> {
                            view.onError(throwable.getMessage());
                        }
                )
        );
    }

}
