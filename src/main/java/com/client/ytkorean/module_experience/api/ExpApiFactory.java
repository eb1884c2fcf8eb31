/*
 * Wraps each ExpService endpoint in a static method that builds a Retrofit client for
 * BaseHttpUrl.BaseURL.baseUrl, creates the ExpService proxy, calls the matching endpoint and
 * applies the RxSchedulers.ioMain transformer to the result. Callers get back an Observable of the
 * parsed response bean. No state is kept here: every call repeats the getRetrofit and create steps
 * and passes its arguments straight through unchanged.
 */
package com.client.ytkorean.module_experience.api;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.module.FrequencyVideoBean;
import com.client.ytkorean.module_experience.module.PublicVideoDetailBean;
import com.client.ytkorean.module_experience.module.SuperviseClassBean;
import com.client.ytkorean.module_experience.module.VideoListData;
import com.client.ytkorean.module_experience.module.VideoListInfoBean;

import io.reactivex.Observable;

public class ExpApiFactory {

    /**
     * Takes no arguments, and the result is typed only as the generic BaseDataT, so callers get no
     * module-specific payload from it.
     */
    public static Observable<BaseDataT> addRecentlyLive() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .addRecentlyLive()
                .compose(RxSchedulers.<BaseDataT>ioMain());
    }

    public static Observable<ClassListInfoBean> getListInfo() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .getListInfo()
                .compose(RxSchedulers.<ClassListInfoBean>ioMain());
    }

    public static Observable<OnlineStatusBean> queryRecentlyLive() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .queryRecentlyLive()
                .compose(RxSchedulers.<OnlineStatusBean>ioMain());
    }

    public static Observable<VideoListInfoBean> getVideoListInfo() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .getVideoListInfo()
                .compose(RxSchedulers.<VideoListInfoBean>ioMain());
    }

    /**
     * qid goes out as the qid query parameter exactly as given; nothing here checks its range, so
     * 0 or a negative id still reaches the server.
     */
    public static Observable<FrequencyVideoBean> getFrequencyVideo(int qid) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .getFrequencyVideo(qid)
                .compose(RxSchedulers.<FrequencyVideoBean>ioMain());
    }

    public static Observable<SuperviseClassBean> querySuperviseListInfo(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .querySuperviseListInfo(id)
                .compose(RxSchedulers.<SuperviseClassBean>ioMain());
    }

    /**
     * Passes id unchanged to the queInfo endpoint, whose JSON body Gson maps into
     * PublicVideoDetailBean.
     */
    public static Observable<PublicVideoDetailBean> queInfo(int id) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .queInfo(id)
                .compose(RxSchedulers.<PublicVideoDetailBean>ioMain());
    }

    /**
     * Both ints are always sent, but Retrofit drops a query parameter whose value is null, so a
     * null termName leaves termName out of the URL entirely rather than sending an empty value.
     */
    public static Observable<VideoListData> getHighfrequencyListInfo(int page, int perPage, String termName) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(ExpService.class)
                .getHighfrequencyListInfo(page,perPage,termName)
                .compose(RxSchedulers.<VideoListData>ioMain());
    }
}
