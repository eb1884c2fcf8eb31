/*
 * Wraps each main-screen endpoint of MainService in a static call that returns an Observable ready
 * to subscribe to. Every method follows the same chain: it gets the Retrofit instance for
 * BaseHttpUrl.BaseURL.baseUrl from ApiClient, creates a MainService proxy, invokes one endpoint
 * and applies the shared RxSchedulers.ioMain() transformer. No request is sent until a caller
 * subscribes; the presenters in this package subscribe and keep the resulting subscriptions.
 */
package com.veldarex.client.ui.main;

import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.module.WxConfigBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.main.GetWindowBean;
import com.veldarex.client.module.netBody.ActionTypeBody;
import com.veldarex.client.module.netBody.WebAppActivateBody;
import com.veldarex.client.module.netBody.WxTemplateBody;

import io.reactivex.Observable;

public class MainApiFactory {

    public static Observable<GetWindowBean> getWindow() {
        // A new service proxy is created on each call rather than being stored in a field.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .getWindow()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<WxConfigBean> getWxConfig() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .getWxConfig()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<IdolBean> getIdolList() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .getIdolList()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The id travels as the id query parameter of a GET request, not in a body.
     */
    public static Observable<BaseData> bindIdol(final int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .bindIdol(id)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> postWxTemplate(final WxTemplateBody body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .postWxTemplate(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * MainPresenter subscribes to this fire-and-forget and ignores both the result and any error.
     */
    public static Observable<BaseData> saveActivationRefluxTime(final ActionTypeBody actionTypeBody) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .saveActivationRefluxTime(actionTypeBody)
                .compose(RxSchedulers.ioMain());

    }

    public static Observable<BaseData> activateWebApp(final WebAppActivateBody body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .activateWebApp(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Only the event's operation and extend string are sent, each as a query parameter; a null
     * event throws here before any request is built.
     */
    public static Observable<BaseData> saveUserOperation(final SaveUserOperationEvent body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(MainService.class)
                .saveUserOperation(body.getOperation(), body.getExtendString())
                .compose(RxSchedulers.ioMain());
    }
}
