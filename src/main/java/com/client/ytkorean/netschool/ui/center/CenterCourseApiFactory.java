/*
 * Gives callers one static method per course-center endpoint, each returning an RxJava Observable
 * of the parsed response bean. Every method follows the same path: it takes the Retrofit instance
 * from ApiClient for the SERVER base URL, creates a CenterCourseService from it, calls the
 * matching endpoint, and applies the RxSchedulers.ioMain transformer before returning. The class
 * keeps no state and needs no setup, so the methods can be called in any order.
 */
package com.client.ytkorean.netschool.ui.center;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;

import io.reactivex.Observable;

/**
 * Holds no fields; each call builds a new service proxy through ApiClient.getRetrofit instead of
 * caching one here.
 */
public class CenterCourseApiFactory {
    /**
     * Returns the tag list that AllCourseActivity.showTags turns into one tab page per entry.
     */
    public static Observable<AllCourseTagBean> getCourseTags() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getCourseTags()
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<CourseRecommendBean> getRecommendCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getRecommendCourses()
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<HomeInfoBean> getUserInfo() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getUserInfo()
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Domain is passed through unchanged as the domain query parameter of the project course
     * request.
     */
    public static Observable<CourseListBean> getProjectCourses(int Domain) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getProjectCourses(Domain)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * The int is sent as the sg query parameter; the interest, learn and open course methods share
     * this parameter and differ only in endpoint and result type.
     */
    public static Observable<AllCourseInterestBean> getInterestCourses(int Sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getInterestCourses(Sg)
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<AllCourseLearnBean> getLearnCourses(int Sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getLearnCourses(Sg)
                .compose(RxSchedulers.ioMain());
    }
    public static Observable<AllCourseOpenBean> getOpenCourses(int Sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.SERVER)
                .create(CenterCourseService.class)
                .getOpenCourses(Sg)
                .compose(RxSchedulers.ioMain());
    }

}
