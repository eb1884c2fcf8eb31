/*
 * Declares the GET endpoints of the course center as a Retrofit interface, each returning an
 * Observable of the response bean. The paths are relative, so they resolve against the base URL of
 * the Retrofit instance that creates the service.
 */
package com.client.ytkorean.netschool.ui.center;

import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CenterCourseService {
    @GET("api/course/getProjects")
    Observable<AllCourseTagBean> getCourseTags();

    /**
     * Retrofit appends the int as a query parameter, so a value of 1 requests
     * api/commodity/openCourse?sg=1 relative to the base URL.
     */
    @GET("api/commodity/openCourse")
    Observable<AllCourseOpenBean> getOpenCourses(
            @Query("sg") int Sg
    );
    @GET("api/course/getHoemCourse")
    Observable<CourseRecommendBean> getRecommendCourses();

    @GET("api/commodity/learnCourse")
    Observable<AllCourseLearnBean> getLearnCourses(
            @Query("sg") int Sg
    );
    @GET("api/course/getUserInfo")
    Observable<HomeInfoBean> getUserInfo();

    @GET("api/commodity/interestCourse")
    Observable<AllCourseInterestBean> getInterestCourses(
            @Query("sg") int Sg
    );
    @GET("api/projectCourse/projectCourses")
    Observable<CourseListBean> getProjectCourses(
            @Query("domain") int Domain
    );
}
