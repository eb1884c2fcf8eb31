/*
 * Placeholder of MyOrderApiFactory, which issue 19 (net school II, its second developer) brings into the build:
 * only what the net school's main screen, my courses and the class course name, so that they
 * compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the real
 * class replaces it in target/classes as soon as its file is in the build; delete this file then
 * (stubs/pending/README.md).
 */
package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public class MyOrderApiFactory {

    /** The path of MyOrderService's unpaid order count (that service is not in the build yet). */
    interface UnpaidOrders {
        @GET("api/projectCourse/getUnpaidOrderNum")
        Observable<NotPayOrderCountBean> getUnpaidOrderNum();
    }

    public static Observable<NotPayOrderCountBean> getUnpaidOrderCount() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(UnpaidOrders.class)
                .getUnpaidOrderNum()
                .compose(RxSchedulers.ioMain());
    }
}
