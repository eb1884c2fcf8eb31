package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.netBody.StagOrderBody;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的订单Service
 */


public interface MyOrderService {

    /**
     * 对商品进行签名,生成订单
     *
     * @param commodityId 商品ID
     */
    @GET("api/projectCourse/sign")
    Observable<GenerateOrderBean> signCommodity(@Query("commodityId") int commodityId, @Query("sg") int sg);

    /**
     * 获取该用户指定类型的订单列表
     *
     * @param type 订单类型 0待支付,1:已支付,3:关闭
     */
    @GET("api/projectCourse/getUserOrderByType")
    Observable<OrderNormalBean> getOrderList(
            @Query("status") int type,
            @Query("size") int pageSize,
            @Query("page") int page);


    /**
     * 获取商品信息
     *
     * @param commotidyId 商品ID
     */
    @GET("api/projectCourse/getCommotidyInfo")
    Observable<ProductInfoBean> getProductInfo(@Query("commotidyId") int commotidyId);

    /**
     * 获取该用户未支付订单数量
     */
    @GET("api/projectCourse/getUnpaidOrderNum")
    Observable<NotPayOrderCountBean> getUnpaidOrderNum();

    /**
     * 创建分期订单
     */
    @POST("api/projectCourse/signInstallment")
    Observable<GenerateOrderBean> signInstallment(@Body StagOrderBody param);

    /**
     * 根据订单编号查询订单
     */
    @GET("api/projectCourse/getOrder")
    Observable<OrderInfoBean> getOrder(@Query("billNo") String billNo);

    /**
     * 取消订单
     */
    @GET("api/projectCourse/cancelOrder")
    Observable<BaseData> cancelOrder(@Query("billNo") String billNo, @Query("reason") String reason);

    /**
     * 课程老师的微信二维码
     */
    @GET("api/projectCourse/getBackFlowInfo")
    Observable<BackFlowInfoBean> getBackFlowInfo(@Query("commodityId") int commodityId);
}
