/*
 * Declares the experience module's Retrofit GET endpoints, each returning an RxJava Observable of
 * a Gson-mapped bean. The paths are relative, so they resolve under the base URL that
 * ExpApiFactory hands to getRetrofit; a leading slash would make Retrofit resolve them from the
 * host root instead. Each @Query argument becomes a URL query parameter under the quoted name.
 */
package com.client.ytkorean.module_experience.api;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.module.FrequencyVideoBean;
import com.client.ytkorean.module_experience.module.PublicVideoDetailBean;
import com.client.ytkorean.module_experience.module.SuperviseClassBean;
import com.client.ytkorean.module_experience.module.VideoListData;
import com.client.ytkorean.module_experience.module.VideoListInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpService {
    //获取课程列表信息
    @GET("api/curriculum/getListInfo")
    Observable<ClassListInfoBean> getListInfo();

    //获取课程列表详情
    @GET("api/curriculum/querySuperviseListInfo")
    Observable<SuperviseClassBean> querySuperviseListInfo(@Query("id") int id);

    //获取高频列表信息
    @GET("api/highfrequency/listInfo")
    Observable<VideoListData> getHighfrequencyListInfo(@Query("page") int page, @Query("perPage") int perPage,@Query("termName") String termName);

    //获取视频课列表信息
    @GET("api/curriculum/getVideoListInfo")
    Observable<VideoListInfoBean> getVideoListInfo();

    //获取视频详情
    @GET("api/curriculum/queInfo")
    Observable<PublicVideoDetailBean> queInfo(@Query("id") int id);

    //记录在线状态
    @GET("api/curriculum/addRecentlyLive")
    Observable<BaseDataT> addRecentlyLive();

    //获取高频视频
    @GET("api/curriculum/getFrequencyVideo")
    Observable<FrequencyVideoBean> getFrequencyVideo(@Query("qid") int qid);

    /**
     * Takes no parameters, like addRecentlyLive, but its response parses into OnlineStatusBean
     * instead of BaseDataT.
     */
    @GET("api/curriculum/queryRecentlyLive")
    Observable<OnlineStatusBean> queryRecentlyLive();
}
