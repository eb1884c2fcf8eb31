/*
 * Builds the startup request streams used by the init screen. Each method creates an InitService
 * from a Retrofit client for a base URL, calls one endpoint and applies the shared ioMain
 * transformer, so callers get results on the schedulers it selects. A request starts only when its
 * returned Observable is subscribed.
 */
package com.veldarex.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.CheckVersionData;
import com.veldarex.client.module.FestivalAdBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class InitApiFactory {
    public static Observable<AppConfig> getAppConfig() {
        // A new service proxy is created on every call, from the client that ApiClient.getRetrofit
        // returns for BaseURL.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(InitService.class)
                .getAppConfig()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<FestivalAdBean> getFestivalAd() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(InitService.class)
                .getFestivalAd()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<OnlineStatusBean> getOnlineStatus() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(InitService.class)
                .getOnlineStatus()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserDetailBean> getUserDetail() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(InitService.class)
                .getUserDetail()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<CheckVersionData> getCheckVersion() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(InitService.class)
                .checkVersion()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ResponseBody> downloadResource(String url) {
        // Unlike the other methods, this one uses a fixed resource host as its base, and url is
        // passed to the service as the request target.
        return ApiClient.getRetrofit("http://res.resource-host.example/")
                .create(InitService.class)
                .downloadResource(url)
                .compose(RxSchedulers.ioMain());
    }
}
