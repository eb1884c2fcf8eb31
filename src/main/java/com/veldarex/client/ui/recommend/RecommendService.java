package com.veldarex.client.ui.recommend;

import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.HomeCourseBean;
import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecommendService {

    @GET("api/videoUserWork/home3")
    Observable<PopularVideoBean> getPopularVideo(@Query("type") int type);

    @GET("api/videoUserWork/home3Next")
    Observable<PopularVideoNextBean> getPopularVideoNext(@Query("playId") int playId);

    @GET("api/video/getHomeHotfailarmys")
    Observable<DubFailarmysBean> getHotFailarmys();

    @GET("api/videoUserWork/homeSongData")
    Observable<HomeSongBean> getHomeSong();

    @GET("api/videoUserWork/homeBookData")
    Observable<HomeBookBean> getHomeBook();

    @GET("api/videoUserWork/homeCourseData")
    Observable<HomeCourseBean> getHomeCourse();
}
