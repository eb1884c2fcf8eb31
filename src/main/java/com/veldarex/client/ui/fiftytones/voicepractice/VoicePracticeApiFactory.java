package com.veldarex.client.ui.fiftytones.voicepractice;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.fifty.NumShareData;
import com.veldarex.client.module.fifty.VoicePracticeIndexBean;
import com.veldarex.client.module.netBody.WordPracticeUpLoadBody;

import io.reactivex.Observable;

public class VoicePracticeApiFactory {
    public static Observable<VoicePracticeIndexBean> getPracticeList() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .getPracticeList()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<NumShareData> uploadWordPractice(WordPracticeUpLoadBody body) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(VoicePracticeService.class)
                .uploadWordPractice(body)
                .compose(RxSchedulers.ioMain());
    }
}
