/*
 * Declares the exclusive-course endpoints as a Retrofit interface, with paths relative to whatever
 * base URL the Retrofit instance carries. Each method returns an RxJava Observable. The server
 * receives the @Query names, not the Java parameter names, so start and end go out as startTime
 * and endTime.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExcService {

    @POST("api/teacherTime/submitSelete")
    Observable<BaseData> submitSelect(@Body UploadCourseBody body);

    @GET("api/teacher/queryProject")
    Observable<ProjectTypeBean> queryProject();

    /**
     * For example, subId 3, sg 1 and both times 0 produce the query
     * ?subId=3&sg=1&startTime=0&endTime=0.
     */
    @GET("api/teacher/queryTeacherBySg")
    Observable<TeachersListBean> queryTeachers(@Query("subId") int subId,
                                               @Query("sg") int sg,
                                               @Query("startTime") long start,
                                               @Query("endTime") long end);

    @GET("api/teacherTime/queryTeacherTableData")
    Observable<TeacherTimeBean> queryTeacherTable(@Query("tid") int tid,
                                                  @Query("startTime") long start,
                                                  @Query("endTime") long end);
}
