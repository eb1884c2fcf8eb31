package com.client.ytkorean.netschool.ui.order.orderinfo;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;

/**
 * One order or commodity: its details, making and cancelling the order, and the teacher's QR code.
 */
public class OrderInfoContract {
    public interface View extends IBaseView {
        void onError(String msg);

        /** The order changed on the server (cancelled): it is loaded again. */
        void onDataRefresh(BaseData bean);

        void showProductInfo(ProductInfoBean bean);

        void showGenerateOrder(GenerateOrderBean bean);

        void showOrderInfo(OrderInfoBean bean);

        void showBackFlowInfo(BackFlowInfoBean bean);
    }

    public interface Presenter {
    }
}
