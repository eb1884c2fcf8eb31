/*
 * Declares, as a Retrofit interface, the net school endpoints that MyCourseApiFactory calls. Each
 * method maps to one relative path, and the Observable it returns emits the reply parsed into the
 * named bean. GETs carry only query parameters. POSTs mostly put their arguments in the URL query,
 * while uploadStudyRecord, evaluate and sendPhoneCode send a body and updateSchoolIcon sends a
 * multipart part. Paths have no leading slash, so Retrofit resolves them against the base URL's
 * own path.
 */
package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.LessonIsPlayBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.module.order.HomeStagSignBean;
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

/**
 * Retrofit builds an instance through create(). The interface holds no state, so every call is one
 * request with its own arguments.
 */
public interface MyCourseService {
    @GET("api/teacherTime/myLessons")
    Observable<OneByOneCourseBean> getOneByOneCourses();

    @GET("api/teacherTime/myExpiredLessons")
    Observable<OneByOneCourseBean> getExpiredOneByOneCourses();

    @POST("api/teacherTime/askForLeave")
    Observable<BaseData> askForLeave(@Query("lessonId") long lessonId);

    @POST("api/teacherTime/cancelLesson")
    Observable<BaseData> cancelLesson(@Query("lessonId") long lessonId);

    @GET("api/course/getStudyInfo")
    Observable<StudyInfoBean> getStudyInfo();

    @GET("api/course/myCourses")
    Observable<MyCourseBean> getMyCourses();

    @GET("api/course/myExpiredCourses")
    Observable<MyExpiredCourseBean> getExpiredCourses();

    /**
     * The check and the apply share the courseId parameter name, but the check is a GET and the
     * apply a POST.
     */
    @GET("api/course/checkLengthenPeriod")
    Observable<LenthenPeriodBean> checkLengthenPeriod(@Query("courseId") long courseId);

    @POST("api/course/applyLengthenPeriod")
    Observable<BaseData> applyLengthenPeriod(@Query("courseId") long courseId);

    @GET("api/contract/getUserContracts")
    Observable<ContractListBean> getContracts();

    @GET("api/projectCourse/getStagSign")
    Observable<HomeStagSignBean> getStagSign();

    @GET("api/course/getCourseDetail")
    Observable<MyCourseDetailBean> getCourseDetail(@Query("courseId") long courseId);

    /**
     * Sends commodityId rather than courseId, yet parses into the same MyCourseDetailBean as
     * getCourseDetail.
     */
    @GET("api/course/getCourseDetailByGoodsId")
    Observable<MyCourseDetailBean> getCourseDetailByGoodsId(@Query("commodityId") long commodityId);

    @GET("api/course/getBackFlowInfo")
    Observable<BackFlowInfoBean> getBackFlowInfo(@Query("courseId") long courseId);

    @GET("api/course/getFeedbackInfo")
    Observable<BackFlowInfoBean> getFeedbackInfo(@Query("courseId") long courseId);

    /** Collects the lesson, or takes it out of the collection when it is in. */
    @POST("api/course/collectLesson")
    Observable<BaseData> collectLesson(@Query("lessonId") long lessonId, @Query("courseId") long courseId, @Query("number") long lessonsIndex);

    /**
     * Sends the same three query names as collectLesson, with lessonsIndex again under number.
     */
    @POST("api/course/cancelCollect")
    Observable<BaseData> cancelCollect(@Query("lessonId") long lessonId, @Query("courseId") long courseId, @Query("number") long lessonsIndex);

    @GET("api/course/collectLessons")
    Observable<CollectLessonsBean> getCollectLessons(@Query("courseId") long courseId);

    @GET("api/course/lessonIsPlay")
    Observable<LessonIsPlayBean> checkLessonPlayable(@Query("lessonId") long lessonId);

    @POST("api/course/uploadStudyRecord")
    Observable<LessonPlayBean> uploadStudyRecord(@Body CourseStudyRecord record);

    @POST("api/course/evaluate")
    Observable<BaseData> evaluate(@Body EvaluateBody body);

    @GET("api/course/evaluateInfo")
    Observable<CourseEvaluateInfoBean> getEvaluateInfo(@Query("courseId") long courseId);

    /**
     * page and pageSize are sent as given, with no check on their range.
     */
    @GET("api/course/evaluateList")
    Observable<CourseEvaluateBean> getEvaluateList(@Query("courseId") long courseId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * A POST with neither query nor body, so Retrofit sends an empty body.
     */
    @POST("api/user/logout")
    Observable<BaseData> logout();

    @GET("api/system/getSystemTime")
    Observable<SystemTimeBean> getSystemTime();

    @GET("api/user/getBalance")
    Observable<BalanceBean> getBalance(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/user/getSchoolUserInfo")
    Observable<UserInfoBean> getSchoolUserInfo();

    /**
     * Retrofit URL-encodes the nickname into the query and leaves it out when it is null.
     */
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

    /**
     * Three query parameters on a POST; a null code or phone is dropped from the query.
     */
    @POST("api/user/updateSchoolPhone")
    Observable<BaseData> updateSchoolPhone(@Query("numArea") int numArea, @Query("code") String code, @Query("phone") String phone);
}
