package com.veldarex.client.ui.login;

import com.veldarex.client.module.InterWebToken;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The sign-in requests.
 */
public interface LoginService {

    /**
     * The net school's web token of the signed-in user.
     */
    @GET("api/auth/getInterWebToken")
    Observable<InterWebToken> getInterWebToken();
}
