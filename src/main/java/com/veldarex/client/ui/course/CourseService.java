/*
 * Retrofit interface for the course endpoints, where each method maps a GET path under the base
 * URL to a typed Observable and sends its int arguments as query parameters.
 */
package com.veldarex.client.ui.course;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.module.course.LiveVideoData;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.module.recommend.SceneBannerConfigBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseService {

    /**
     * The Java parameter is named type here, while the factory passes its bannerId into it.
     */
    @GET("api/onlineCourse/get")
    Observable<MidBannerData> getMidBanner(@Query("type") int type);

    @GET("api/course/apply")
    Observable<BaseData> applyCourse(@Query("courseId") int courseId);

    @GET("api/dialogueBannerConfig/get")
    Observable<SceneBannerConfigBean> getSceneBannerConfig();

    /**
     * The live class the course screen shows while it is on.
     */
    @GET("api/curriculum/queryRecentlyLive")
    Observable<LiveVideoData> getLiveVideo();

    /**
     * Both values are appended as the page and size query parameters.
     */
    @GET("api/course/list")
    Observable<CourseListData> getCourseList(@Query("page") int page, @Query("size") int size);

}
