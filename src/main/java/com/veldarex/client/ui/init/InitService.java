/*
 * Retrofit interface of the start requests. Each method returns a cold Observable, so nothing is
 * sent until a caller subscribes.
 */
package com.veldarex.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.CheckVersionData;
import com.veldarex.client.module.FestivalAdBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The requests the app makes while it starts.
 */
public interface InitService {

    /**
     * The newest version; the server compares it with the version the request names.
     */
    @GET("api/appVersion/getNewVersion")
    Observable<CheckVersionData> checkVersion();

    @GET("api/appConfig/getConfig")
    Observable<AppConfig> getAppConfig();

    @GET("api/festivalActivity/getFestivalAd")
    Observable<FestivalAdBean> getFestivalAd();

    @GET("api/curriculum/queryRecentlyLive")
    Observable<OnlineStatusBean> getOnlineStatus();

    @GET("api/auth/getUser")
    Observable<UserDetailBean> getUserDetail();

    @Streaming
    @GET
    Observable<ResponseBody> downloadResource(@Url String url);
}
