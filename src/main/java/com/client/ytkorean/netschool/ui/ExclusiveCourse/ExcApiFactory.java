/*
 * Provides static entry points for the exclusive-course network calls. Each method builds an
 * ExcService from the Retrofit instance for the default base URL, calls one endpoint and composes
 * the shared RxSchedulers.ioMain transformer. The Observable is returned unsubscribed, so no
 * request is sent until the caller subscribes.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;

import io.reactivex.Observable;

public class ExcApiFactory {
    /**
     * Posts the given body to the submit endpoint; the reply is the generic BaseData.
     */
    public static Observable<BaseData> uploadCourse(UploadCourseBody body) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.DEFAULT).create(ExcService.class)
                .submitSelect(body)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ProjectTypeBean> getProjectTypes() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.DEFAULT).create(ExcService.class)
                .queryProject()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Both times pass through untouched; the content fragment sends epoch milliseconds from its
     * date picker, or 0 when a date is unset or reset.
     */
    public static Observable<TeachersListBean> getTeachers(int subId, int sg, long startTime, long endTime) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.DEFAULT).create(ExcService.class)
                .queryTeachers(subId, sg, startTime, endTime)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * tId is sent under the lowercase "tid" query key declared in ExcService.
     */
    public static Observable<TeacherTimeBean> getTeacherTable(int tId, long startTime, long endTime) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.DEFAULT).create(ExcService.class)
                .queryTeacherTable(tId, startTime, endTime)
                .compose(RxSchedulers.ioMain());
    }
}
