package com.client.ytkorean.library_base.net;

import android.text.TextUtils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.gson.MyGsonConverterFactory;
import com.client.ytkorean.library_base.net.gson.MyTypeAdapterFactory;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit per base URL. Every request carries the signed-in user's token, which sign-in
 * stored under "token", and the app's version, by which the server decides on updates.
 */
public class ApiClient {
    public static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // the net school knows the account by the school token, the app's server by its token
            String tokenKey = NetSchoolHttpUrl.isNetSchool(baseUrl) ? "CourseSchoolToken" : "token";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = (String) SharedPreferenceUtil.getInstance().get(tokenKey, "");
                        if (TextUtils.isEmpty(token) && "token".equals(tokenKey)) {
                            // closing the account clears the store before its request leaves: the
                            // session still has the token
                            token = BaseApplication.token;
                        }
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        request.header("appVersion", AppUtils.getVersion());
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapterFactory(new MyTypeAdapterFactory<>()).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
