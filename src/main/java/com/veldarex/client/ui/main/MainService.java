/*
 * Describes the main-screen HTTP endpoints for Retrofit, which turns each annotated method into a
 * request against the base URL chosen in MainApiFactory and delivers the parsed response as an
 * Observable.
 */
package com.veldarex.client.ui.main;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.module.WxConfigBean;
import com.veldarex.client.module.main.GetWindowBean;
import com.veldarex.client.module.netBody.ActionTypeBody;
import com.veldarex.client.module.netBody.WebAppActivateBody;
import com.veldarex.client.module.netBody.WxTemplateBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implemented at runtime by Retrofit's create; MainApiFactory builds a proxy for each call it
 * makes.
 */
public interface MainService {

    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL, keeping
     * any path segment that URL already ends with.
     */
    @GET("api/appPush/getWindow")
    Observable<GetWindowBean> getWindow();

    /**
     * 微信模板消息接口(发送模板消息)
     */
    @POST("api/wx/template")
    Observable<BaseData> postWxTemplate(@Body WxTemplateBody body);

    /**
     * 保存激活回流时间
     */
    @POST("api/appActivation/saveActivationRefluxTime")
    Observable<BaseData> saveActivationRefluxTime(@Body ActionTypeBody body);

    /**
     * 激活接口
     */
    @POST("api/webApp/activate")
    Observable<BaseData> activateWebApp(@Body WebAppActivateBody body);

    /**
     * 保存用户行为数据
     */
    @GET("api/user/saveUserOperation")
    Observable<BaseData> saveUserOperation(
            @Query("operation") String operation, @Query("extendString") String extendString);

    /**
     * 微信配置
     */
    @GET("api/program/getConfig")
    Observable<WxConfigBean> getWxConfig();

    /**
     * 爱豆列表
     */
    @GET("api/dialogueIdol/all")
    Observable<IdolBean> getIdolList();

    /**
     * 绑定爱豆
     */
    @GET("api/dialogueIdol/binding")
    Observable<BaseData> bindIdol(@Query("id") int id);
}
