/*
 * Provides static entry points for the course HTTP endpoints. Each method takes the Retrofit
 * instance from ApiClient for BaseHttpUrl.BaseURL.baseUrl, creates a CourseService proxy, calls
 * one endpoint and applies RxSchedulers.ioMain() before returning the Observable. Callers such as
 * presenters therefore only subscribe and handle the result.
 */
package com.veldarex.client.ui.course;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.module.course.LiveVideoData;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.module.recommend.SceneBannerConfigBean;

import io.reactivex.Observable;

public class CourseApiFactory {
    /**
     * bannerId is sent as the "type" query parameter of the online-course endpoint.
     */
    public static Observable<MidBannerData> getMidBanner(int bannerId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseService.class)
                .getMidBanner(bannerId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * courseId goes into the courseId query parameter.
     */
    public static Observable<BaseData> applyCourse(int courseId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseService.class)
                .applyCourse(courseId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes no arguments, and the config comes from the dialogue banner endpoint.
     */
    public static Observable<SceneBannerConfigBean> getSceneBannerConfig() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseService.class)
                .getSceneBannerConfig()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * page and size are forwarded as query parameters without validation.
     */
    public static Observable<CourseListData> getCourseList(int page, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseService.class)
                .getCourseList(page, size)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<LiveVideoData> getLiveVideo() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseService.class)
                .getLiveVideo()
                .compose(RxSchedulers.ioMain());
    }
}
