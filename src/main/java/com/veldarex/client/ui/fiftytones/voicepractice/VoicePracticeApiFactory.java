/*
 * Wraps each VoicePracticeService call in an Observable ready to subscribe to. Every method builds
 * the Retrofit client for the base URL, creates the service and composes the call with
 * RxSchedulers.ioMain(), so callers only subscribe. Nothing is sent until they do.
 */
package com.veldarex.client.ui.fiftytones.voicepractice;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.fifty.NumShareData;
import com.veldarex.client.module.fifty.VoicePracticeIndexBean;
import com.veldarex.client.module.fifty.VoicePracticeStudyBean;
import com.veldarex.client.module.netBody.VoicePracticeUpLoadBody;
import com.veldarex.client.module.netBody.WordPracticeUpLoadBody;

import io.reactivex.Observable;

public class VoicePracticeApiFactory {
    public static Observable<VoicePracticeIndexBean> getPracticeList() {
        // The client and service are obtained again on every call; this class keeps no instance of
        // them.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .getPracticeList()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Answers with NumShareData, unlike the other upload, which answers with BaseData.
     */
    public static Observable<NumShareData> uploadWordPractice(WordPracticeUpLoadBody body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .uploadWordPractice(body)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<VoicePracticeStudyBean> getStudyData(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .getStudyData(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Passes id as the query parameter of the studyPoint call; VoicePracticeStudyPresenter sends
     * the reply through its shared send handler.
     */
    public static Observable<BaseData> saveKnowledgePoint(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .saveKnowledgePoint(id)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> uploadVoicePractice(VoicePracticeUpLoadBody body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .uploadVoicePractice(body)
                .compose(RxSchedulers.ioMain());
    }
}
