package com.veldarex.client.ui.fiftytones.voicepractice;

import com.veldarex.client.module.fifty.NumShareData;
import com.veldarex.client.module.fifty.VoicePracticeIndexBean;
import com.veldarex.client.module.netBody.WordPracticeUpLoadBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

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
}
