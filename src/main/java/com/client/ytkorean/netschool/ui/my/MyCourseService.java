package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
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

    @GET("api/user/getBalance")
    Observable<BalanceBean> getBalance(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/user/getSchoolUserInfo")
    Observable<UserInfoBean> getSchoolUserInfo();

    @POST("api/user/updateSchoolName")
    Observable<BaseData> updateSchoolName(@Query("nickName") String nickName);

    @POST("api/user/updateSchoolSex")
    Observable<BaseData> updateSchoolSex(@Query("sex") int sex);

    @Multipart
    @POST("api/user/updateSchoolIcon")
    Observable<BaseData> updateSchoolIcon(@Part MultipartBody.Part file);

    @GET("api/user/getNumAreas")
    Observable<NumAreaBean> getNumAreas();

    @POST("api/user/sendPhoneCode")
    Observable<BaseData> sendPhoneCode(@Body MessageCodeDomainBody body);

    @POST("api/user/updateSchoolPhone")
    Observable<BaseData> updateSchoolPhone(@Query("numArea") int numArea, @Query("code") String code, @Query("phone") String phone);
}
