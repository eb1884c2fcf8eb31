package com.client.ytkorean.user_welfare.api;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.user_welfare.module.QuestionBean;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The welfare questionnaire and the gift it leads to.
 */
public interface UserWelfareService {

    /**
     * The first question.
     */
    @GET("api/welfare/getQuestion")
    Observable<QuestionBean> getQuestion();

    /**
     * Keeps the answer and gives the next question; after the last one the answer is not
     * "success".
     */
    @GET("api/welfare/submitAnswer")
    Observable<QuestionBean> submitAnswer(@Query("questionId") int questionId, @Query("content") String content);

    /**
     * What the user receives, from the answers given.
     */
    @GET("api/welfare/getReceiveData")
    Observable<ReceiveDataBean> getReceiveData();

    /**
     * Claims the gift.
     */
    @GET("api/welfare/receive")
    Observable<BaseData> getBaseData();
}
