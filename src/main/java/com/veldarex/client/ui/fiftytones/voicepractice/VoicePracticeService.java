package com.veldarex.client.ui.fiftytones.voicepractice;

import com.veldarex.client.module.fifty.VoicePracticeIndexBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The voice practice (发音练习) calls.
 */
public interface VoicePracticeService {

    /** 练习单元列表 */
    @GET("api/syllableKnowledge/list")
    Observable<VoicePracticeIndexBean> getPracticeList();
}
