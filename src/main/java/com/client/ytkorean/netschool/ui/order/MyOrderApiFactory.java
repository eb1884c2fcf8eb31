/*
 * Static entry points for the order endpoints. Each method creates a MyOrderService proxy on the
 * NET_SCHOOL Retrofit instance, calls one endpoint and applies the RxSchedulers.ioMain()
 * transformer. The returned Observable is cold, so no request is sent until the caller subscribes.
 * The caller owns the resulting disposable, as MyOrderPresenter does through addDisposable.
 */
package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.netBody.StagOrderBody;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderApiFactory {
    /**
     * 对商品进行签名,生成订单
     */
    public static Observable<GenerateOrderBean> signCommodity(int commodityId, int sg) {
        // Both values travel as the query parameters commodityId and sg.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).signCommodity(commodityId, sg).compose(RxSchedulers.ioMain());
    }

    /**
     * 获取该用户指定类型的订单列表
     */
    public static Observable<OrderNormalBean> getOrderList(int type, int pageSize, int page) {
        // type becomes the status query, and pageSize and page are sent as size and page.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).getOrderList(type, pageSize, page).compose(RxSchedulers.ioMain());
    }

    /**
     * 获取商品信息
     */
    public static Observable<ProductInfoBean> getProductInfo(int commotidyId) {
        // Sent as the commotidyId query parameter, spelled as the endpoint expects.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).getProductInfo(commotidyId).compose(RxSchedulers.ioMain());
    }

    /**
     * 获取该用户未支付订单数量
     */
    public static Observable<NotPayOrderCountBean> getUnpaidOrderCount() {
        // Maps to getUnpaidOrderNum; MyOrderPresenter uses it for the unpaid tab badge.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).getUnpaidOrderNum().compose(RxSchedulers.ioMain());
    }

    /**
     * 创建分期订单
     */
    public static Observable<GenerateOrderBean> signInstallment(String commodityId, int stageCount, int stageType, List<Integer> stageList) {
        // Unlike the other calls, the arguments are packed into a StagOrderBody and sent as the
        // POST body.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).signInstallment(new StagOrderBody(commodityId, stageCount, stageType, stageList)).compose(RxSchedulers.ioMain());
    }


    public static Observable<OrderInfoBean> getOrderInfo(String billNo) {
        // Looks up a single order by its bill number.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).getOrder(billNo).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> cancelOrder(String billNo, String reason) {
        // Both the bill number and the cancellation reason go in the GET query string.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).cancelOrder(billNo, reason).compose(RxSchedulers.ioMain());
    }

    public static Observable<BackFlowInfoBean> getBackFlowInfo(int commodityId) {
        // Passes the commodity id as the commodityId query parameter.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyOrderService.class).getBackFlowInfo(commodityId).compose(RxSchedulers.ioMain());
    }
}
