package com.veldarex.client.ui.fiftytones.voicepractice;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.NumShareData;
import com.veldarex.client.module.fifty.VoicePracticeStudyBean;
import com.veldarex.client.module.netBody.VoicePracticeUpLoadBody;
import com.veldarex.client.module.fifty.VoicePracticeIndexBean;
import com.veldarex.client.module.netBody.WordPracticeUpLoadBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The voice practice (发音练习) calls.
 */
public interface VoicePracticeService {

    /** 练习单元列表 */
    @GET("api/syllableKnowledge/list")
    Observable<VoicePracticeIndexBean> getPracticeList();

    /** 上传一组练习的成绩，返回成绩卡 */
    @POST("api/syllableKnowledge/saveWordPractice")
    Observable<NumShareData> uploadWordPractice(@Body WordPracticeUpLoadBody body);

    /** 一个单元的朗读内容 */
    @GET("api/syllableKnowledge/detail")
    Observable<VoicePracticeStudyBean> getStudyData(@Query("id") int id);

    /** 记下学到的知识点 */
    @GET("api/syllableKnowledge/studyPoint")
    Observable<BaseData> saveKnowledgePoint(@Query("id") int id);

    /** 上传朗读练习 */
    @POST("api/syllableKnowledge/saveVoicePractice")
    Observable<BaseData> uploadVoicePractice(@Body VoicePracticeUpLoadBody body);
}
