/*
 * Wraps every MyCourseService endpoint in a static method that presenters and screens call. Each
 * method asks ApiClient for the Retrofit bound to the net school base URL, creates a
 * MyCourseService proxy from it, and calls the matching endpoint with its arguments unchanged. It
 * then composes the result with RxSchedulers.ioMain(). The Observable carries either the parsed
 * reply bean or the request error. The class keeps no state of its own, so any order a flow needs
 * rests with the caller, such as asking for a phone code before changing the phone.
 */
package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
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

/**
 * Static entry points for the my-course endpoints, against the net school's base URL.
 */
public class MyCourseApiFactory {
    /**
     * Retrofit's Rx call adapters send nothing until subscription, so a caller that never
     * subscribes makes no request, and each subscription makes its own request. The service proxy
     * is created again on every call rather than held in a field.
     */
    public static Observable<OneByOneCourseBean> getOneByOneCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getOneByOneCourses()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the same reply type as the method above, from the expired-lessons endpoint, so
     * callers tell the two lists apart only by which method they called.
     */
    public static Observable<OneByOneCourseBean> getExpiredOneByOneCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getExpiredOneByOneCourses()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * lessonId goes out as a query parameter of a POST. The reply is a plain BaseData whose msg
     * the caller has to read.
     */
    public static Observable<BaseData> askForLeave(long lessonId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .askForLeave(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Uses the same request shape as askForLeave, against the cancel endpoint.
     */
    public static Observable<BaseData> cancelLesson(long lessonId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .cancelLesson(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<StudyInfoBean> getStudyInfo() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getStudyInfo()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Current and expired courses come back in different bean types, unlike the one-to-one lessons
     * above.
     */
    public static Observable<MyCourseBean> getMyCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getMyCourses()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<MyExpiredCourseBean> getExpiredCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getExpiredCourses()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Only reads whether the course's period can be lengthened. applyLengthenPeriod is a separate
     * POST, and nothing here makes it wait for this check.
     */
    public static Observable<LenthenPeriodBean> checkLengthenPeriod(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .checkLengthenPeriod(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> applyLengthenPeriod(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .applyLengthenPeriod(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ContractListBean> getContracts() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getContracts()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<HomeStagSignBean> getStagSign() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getStagSign()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Two routes lead to one MyCourseDetailBean: by course id here, and by commodity id in the
     * next method, which is sent under the query name commodityId.
     */
    public static Observable<MyCourseDetailBean> getCourseDetail(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getCourseDetail(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<MyCourseDetailBean> getCourseDetailByGoodsId(long commodityId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getCourseDetailByGoodsId(commodityId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getBackFlowInfo and getFeedbackInfo hit different endpoints but parse into the same
     * BackFlowInfoBean.
     */
    public static Observable<BackFlowInfoBean> getBackFlowInfo(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getBackFlowInfo(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BackFlowInfoBean> getFeedbackInfo(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getFeedbackInfo(courseId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * lessonsIndex goes out under the query name number, beside lessonId and courseId.
     */
    public static Observable<BaseData> collectLesson(long lessonId, long courseId, long lessonsIndex) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .collectLesson(lessonId, courseId, lessonsIndex)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Takes the same three values as collectLesson, against the cancel endpoint.
     */
    public static Observable<BaseData> cancelCollect(long lessonId, long courseId, long lessonsIndex) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .cancelCollect(lessonId, courseId, lessonsIndex)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<CollectLessonsBean> getCollectLessons(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getCollectLessons(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<LessonIsPlayBean> checkLessonPlayable(long lessonId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .checkLessonPlayable(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The record is the whole request body, written by the converter ApiClient's Retrofit carries.
     * NetSchoolMainPresenter uses this method and treats a msg of exactly "success" as uploaded.
     */
    public static Observable<LessonPlayBean> uploadStudyRecord(CourseStudyRecord record) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .uploadStudyRecord(record)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The EvaluateBody is sent as the request body, and the reply carries only BaseData.
     */
    public static Observable<BaseData> evaluate(EvaluateBody body) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .evaluate(body)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<CourseEvaluateInfoBean> getEvaluateInfo(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getEvaluateInfo(courseId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * page and pageSize are passed through unchecked, so whatever numbering the server expects,
     * zero- or one-based, is up to the caller.
     */
    public static Observable<CourseEvaluateBean> getEvaluateList(long courseId, int page, int pageSize) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getEvaluateList(courseId, page, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * A POST with no parameters. NetSchoolMainPresenter reports onLogoutSuccess only on a msg of
     * exactly "success".
     */
    public static Observable<BaseData> logout() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .logout()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SystemTimeBean> getSystemTime() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getSystemTime()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Pages of course-point records, paged by page and pageSize like getEvaluateList;
     * CoursePointsRecordsAdapter shows each record.
     */
    public static Observable<BalanceBean> getBalance(int page, int pageSize) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getBalance(page, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfoBean> getSchoolUserInfo() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getSchoolUserInfo()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * A null nickName is left out of the query, since Retrofit skips null query values.
     */
    public static Observable<BaseData> updateSchoolName(String nickName) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .updateSchoolName(nickName)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> updateSchoolSex(int sex) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .updateSchoolSex(sex)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The caller builds the part, including its form name and content type, and it is sent as the
     * only part of a multipart POST.
     */
    public static Observable<BaseData> updateSchoolIcon(MultipartBody.Part file) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .updateSchoolIcon(file)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<NumAreaBean> getNumAreas() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getNumAreas()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Asks for a phone code with the given body. updateSchoolPhone takes a code later, but the two
     * calls are independent here, and the caller keeps their order.
     */
    public static Observable<BaseData> sendPhoneCode(MessageCodeDomainBody body) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .sendPhoneCode(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * numArea, code and phone all go in the query string, and Retrofit drops a null code or phone
     * from it.
     */
    public static Observable<BaseData> updateSchoolPhone(int numArea, String code, String phone) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .updateSchoolPhone(numArea, code, phone)
                .compose(RxSchedulers.ioMain());
    }
}
