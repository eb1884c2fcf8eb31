/*
 * Handles the order screen's server calls: order details by number, commodity details by id,
 * placing a normal or installment order, cancelling, and the backflow info. An answer counts as
 * good only when msg is "success". On any failure the detail loads call showOrderInfo or
 * showProductInfo with null before reporting the message through onError. A successful cancel goes
 * to onDataRefresh.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.order.MyOrderApiFactory;

import java.util.List;

/**
 * Loads an order or a commodity, makes and cancels orders. Answers other than "success" show
 * their message.
 */
public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View> implements OrderInfoContract.Presenter {

    public OrderInfoPresenter(OrderInfoContract.View view) {
        super(view);
    }

    public void getOrderInfo(String orderNo) {
        addDisposable(MyOrderApiFactory.getOrderInfo(orderNo).subscribe(bean -> {
            // The loading dialog is closed first on both paths, before any result is shown.
            view.dismissLoadingDialog();
            if ("success".equals(bean.getMsg())) {
                view.showOrderInfo(bean);
            } else {
                // null tells the view there is no order to show; onError then follows with the
                // message.
                view.showOrderInfo(null);
                view.onError(bean.getMsg());
            }
        }, throwable -> {
            view.dismissLoadingDialog();
            view.showOrderInfo(null);
            view.onError(throwable.getMessage());
        }));
    }

    /**
     * Unlike getOrderInfo, this path never calls dismissLoadingDialog.
     */
    public void getProductInfo(int commodityId) {
        addDisposable(MyOrderApiFactory.getProductInfo(commodityId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showProductInfo(bean);
            } else {
                view.showProductInfo(null);
                view.onError(bean.getMsg());
            }
        }, throwable -> {
            view.showProductInfo(null);
            view.onError(throwable.getMessage());
        }));
    }

    public void generateOrder(int commodityId, int sg) {
        // sg is passed through unchanged together with the commodity id, and a good answer is
        // shown with showGenerateOrder.
        addDisposable(MyOrderApiFactory.signCommodity(commodityId, sg).subscribe(bean -> {
            view.dismissLoadingDialog();
            if ("success".equals(bean.getMsg())) {
                view.showGenerateOrder(bean);
            } else {
                view.onError(bean.getMsg());
            }
        }, throwable -> {
            view.dismissLoadingDialog();
            view.onError(throwable.getMessage());
        }));
    }

    /** An order for the chosen installments of the order orderNo. */
    public void generateStagingOrder(String orderNo, int sg, int commodityId, List<Integer> stagIds) {
        // The installment order shares showGenerateOrder with generateOrder, and stagIds goes to
        // signInstallment as given.
        addDisposable(MyOrderApiFactory.signInstallment(orderNo, sg, commodityId, stagIds).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showGenerateOrder(bean);
            } else {
                view.onError(bean.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }

    public void cancelOrder(String orderNo, String reason) {
        addDisposable(MyOrderApiFactory.cancelOrder(orderNo, reason).subscribe(bean -> {
            view.dismissLoadingDialog();
            if ("success".equals(bean.getMsg())) {
                // The whole cancel answer goes to onDataRefresh rather than to a message.
                view.onDataRefresh(bean);
            } else {
                view.onError(bean.getMsg());
            }
        }, throwable -> {
            view.dismissLoadingDialog();
            view.onError(throwable.getMessage());
        }));
    }

    public void getBackFlowInfo(int commodityId) {
        // No loading dialog is touched here, and failures reach only onError.
        addDisposable(MyOrderApiFactory.getBackFlowInfo(commodityId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showBackFlowInfo(bean);
            } else {
                view.onError(bean.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }
}
