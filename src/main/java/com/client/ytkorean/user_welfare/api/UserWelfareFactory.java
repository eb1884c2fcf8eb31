/*
 * Wraps each UserWelfareService endpoint as a static call that returns an Observable. Every method
 * builds the service from the Retrofit client for the shared base URL, invokes one endpoint and
 * applies RxSchedulers.ioMain before handing the stream to the caller, which must subscribe for
 * the request to run.
 */
package com.client.ytkorean.user_welfare.api;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.user_welfare.module.QuestionBean;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

import io.reactivex.Observable;

public class UserWelfareFactory {
    public static Observable<QuestionBean> fetchQuestion() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(UserWelfareService.class).getQuestion().compose(RxSchedulers.ioMain());
    }

    public static Observable<ReceiveDataBean> fetchReceiveData() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(UserWelfareService.class).getReceiveData().compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> fetchBaseData() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(UserWelfareService.class).getBaseData().compose(RxSchedulers.ioMain());
    }

    /**
     * The answer is posted as the question id plus the answer text, and the reply is parsed as a
     * QuestionBean, which QuestionPresenter shows as the next question.
     */
    public static Observable<QuestionBean> submitAnswer(int questionId, String content) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl).create(UserWelfareService.class).submitAnswer(questionId, content).compose(RxSchedulers.ioMain());
    }

}
