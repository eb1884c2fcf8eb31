package com.veldarex.client.ui.login;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.login.BindUserData;
import com.veldarex.client.module.login.LoginCountryBean;
import com.veldarex.client.module.login.LoginData;
import com.veldarex.client.module.netBody.BangByPhoneBody;
import com.veldarex.client.module.netBody.GetVerifyCodeBody;
import com.veldarex.client.module.netBody.LoginByPhoneBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The sign-in requests.
 */
public interface LoginService {

    /**
     * The net school's web token of the signed-in user.
     */
    @GET("api/auth/getInterWebToken")
    Observable<InterWebToken> getInterWebToken();

    /**
     * Sends a sign-in code to the phone by text message.
     */
    @POST("api/auth/sendCode")
    Observable<BaseData> getVerifyCode(@Body GetVerifyCodeBody body);

    @POST("api/auth/loginByPhone")
    Observable<LoginData> loginByPhone(@Body LoginByPhoneBody body);

    /**
     * Signs in with the code the WeChat app handed back.
     */
    @GET("api/auth/loginByWechat")
    Observable<LoginData> loginByWechat(@Query("code") String code);

    /**
     * Binds a phone (with its sign-in code) to the WeChat account named by userCode.
     */
    @POST("api/auth/bindPhone")
    Observable<BindUserData> bindPhone(@Body BangByPhoneBody body);

    /**
     * The countries and their phone area codes.
     */
    @GET("api/auth/getCountry")
    Observable<LoginCountryBean> getLoginCountry();

    /**
     * Signs in with the carrier's one-key token.
     */
    @GET("api/auth/oneLogin")
    Observable<LoginData> oneLogin(@Query("token") String token, @Query("operator") String operator,
                                   @Query("uniqueIdentifier") String uniqueIdentifier);

    /**
     * The new user's answers to the three-step survey.
     */
    @GET("api/user/saveWelfare")
    Observable<BaseData> submitWelfare(@Query("select1") String select1, @Query("select2") String select2,
                                       @Query("select3") String select3);
}
