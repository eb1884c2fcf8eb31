/*
 * Retrofit interface for the three course-refuel endpoints, with paths relative to the base URL of
 * the client that creates it. Each method returns an Observable that makes its HTTP call when
 * subscribed. The booking call sends its argument as the request body, and the two GETs take no
 * parameters.
 */
package com.veldarex.client.ui.courserefuel;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.courserefuel.CourseRefuelAdd;
import com.veldarex.client.module.courserefuel.CourseRefuelCfgData;
import com.veldarex.client.module.courserefuel.CourseRefuelListData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CourseRefuelService {

    //预约课程表
    @POST("api/courseRefuel/addCourseRefuel")
    Observable<BaseData> addCourseRefuel(@Body CourseRefuelAdd courseRefuelAdd);

    //获取可预约配置
    @GET("api/courseRefuel/getCourseRefuelCfg")
    Observable<CourseRefuelCfgData> getCourseRefuelCfg();

    //获取我的预约列表
    @GET("api/courseRefuel/courseRefuelByUserList")
    Observable<CourseRefuelListData> getCourseRefuelList();

}
