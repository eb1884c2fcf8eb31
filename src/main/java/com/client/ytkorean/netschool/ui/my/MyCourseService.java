package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyCourseService {
    @GET("api/teacherTime/myLessons")
    Observable<OneByOneCourseBean> getOneByOneCourses();

    @GET("api/teacherTime/myExpiredLessons")
    Observable<OneByOneCourseBean> getExpiredOneByOneCourses();

    @POST("api/teacherTime/askForLeave")
    Observable<BaseData> askForLeave(@Query("lessonId") long lessonId);

    @POST("api/teacherTime/cancelLesson")
    Observable<BaseData> cancelLesson(@Query("lessonId") long lessonId);

    @GET("api/system/getSystemTime")
    Observable<SystemTimeBean> getSystemTime();
}
