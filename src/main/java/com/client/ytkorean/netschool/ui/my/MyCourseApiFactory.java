package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * Static entry points for the my-course endpoints, against the net school's base URL.
 */
public class MyCourseApiFactory {
    public static Observable<OneByOneCourseBean> getOneByOneCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getOneByOneCourses()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<OneByOneCourseBean> getExpiredOneByOneCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getExpiredOneByOneCourses()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> askForLeave(long lessonId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .askForLeave(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> cancelLesson(long lessonId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .cancelLesson(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SystemTimeBean> getSystemTime() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .getSystemTime()
                .compose(RxSchedulers.ioMain());
    }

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

    public static Observable<BaseData> sendPhoneCode(MessageCodeDomainBody body) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .sendPhoneCode(body)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> updateSchoolPhone(int numArea, String code, String phone) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL).create(MyCourseService.class)
                .updateSchoolPhone(numArea, code, phone)
                .compose(RxSchedulers.ioMain());
    }
}
