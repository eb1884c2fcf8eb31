package com.veldarex.client.ui.login;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.InterWebToken;

import io.reactivex.Observable;

public class LoginApiFactory {

    public static Observable<InterWebToken> getInterWebToken() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(LoginService.class)
                .getInterWebToken()
                .compose(RxSchedulers.ioMain());
    }
}
