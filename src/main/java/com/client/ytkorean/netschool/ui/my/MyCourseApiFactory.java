package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;

import io.reactivex.Observable;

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
}
