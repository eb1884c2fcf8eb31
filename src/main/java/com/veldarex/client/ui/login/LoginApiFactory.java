/*
 * Builds the sign-in requests. Each method gets a LoginService for the base URL and applies
 * RxSchedulers.ioMain(), so presenters subscribe to the returned Observable directly. The
 * Observables are cold: nothing is sent until subscription, and each new subscription sends the
 * request again.
 */
package com.veldarex.client.ui.login;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.login.BindUserData;
import com.veldarex.client.module.login.LoginCountryBean;
import com.veldarex.client.module.login.LoginData;
import com.veldarex.client.module.netBody.BangByPhoneBody;
import com.veldarex.client.module.netBody.GetVerifyCodeBody;
import com.veldarex.client.module.netBody.LoginByPhoneBody;

import io.reactivex.Observable;

public class LoginApiFactory {

    /**
     * Creates the service from ApiClient's Retrofit for the base URL on every call. Every method
     * here except getInterWebToken goes through it.
     */
    public static LoginService service() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(LoginService.class);
    }

    /**
     * Builds the service inline rather than through service(), which has the same effect.
     */
    public static Observable<InterWebToken> getInterWebToken() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(LoginService.class)
                .getInterWebToken()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> getVerifyCode(GetVerifyCodeBody body) {
        return service().getVerifyCode(body).compose(RxSchedulers.ioMain());
    }

    public static Observable<LoginData> loginByPhone(LoginByPhoneBody body) {
        return service().loginByPhone(body).compose(RxSchedulers.ioMain());
    }

    public static Observable<LoginData> loginByWechat(String code) {
        return service().loginByWechat(code).compose(RxSchedulers.ioMain());
    }

    public static Observable<BindUserData> bindPhone(BangByPhoneBody body) {
        return service().bindPhone(body).compose(RxSchedulers.ioMain());
    }

    public static Observable<LoginCountryBean> getLoginCountry() {
        return service().getLoginCountry().compose(RxSchedulers.ioMain());
    }

    /**
     * Passes the three strings through unchanged; the factory adds no checks on them.
     */
    public static Observable<LoginData> oneLogin(String token, String operator, String uniqueIdentifier) {
        return service().oneLogin(token, operator, uniqueIdentifier).compose(RxSchedulers.ioMain());
    }

    /**
     * Works like the other pass-throughs: the three selections go to the service as given.
     */
    public static Observable<BaseData> submitWelfare(String select1, String select2, String select3) {
        return service().submitWelfare(select1, select2, select3).compose(RxSchedulers.ioMain());
    }
}
