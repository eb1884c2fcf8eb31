package com.veldarex.client.ui.recommend;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.HomeCourseBean;
import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;

import io.reactivex.Observable;

public class RecommendApiFactory {
    public static Observable<PopularVideoBean> getPopularVideo(int pageNumber) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(RecommendService.class)
                .getPopularVideo(pageNumber)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<PopularVideoNextBean> getPopularVideoNext(int pageNumber) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(RecommendService.class)
                .getPopularVideoNext(pageNumber)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<DubFailarmysBean> getHotFailarmys() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(RecommendService.class)
                .getHotFailarmys()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<HomeSongBean> getHomeSong() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(RecommendService.class)
                .getHomeSong()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<HomeBookBean> getHomeBook() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(RecommendService.class)
                .getHomeBook()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<HomeCourseBean> getHomeCourse() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(RecommendService.class)
                .getHomeCourse()
                .compose(RxSchedulers.ioMain());
    }
}
