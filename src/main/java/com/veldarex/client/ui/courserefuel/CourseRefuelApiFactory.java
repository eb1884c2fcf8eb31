/*
 * Static entry points for the three course-refuel endpoints. Each one gets a Retrofit instance for
 * the base URL, creates CourseRefuelService, calls one method on it and applies
 * RxSchedulers.ioMain to the returned stream. Callers such as the presenters subscribe to the
 * returned Observable, and the request runs only when they do.
 */
package com.veldarex.client.ui.courserefuel;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.courserefuel.CourseRefuelAdd;
import com.veldarex.client.module.courserefuel.CourseRefuelCfgData;
import com.veldarex.client.module.courserefuel.CourseRefuelListData;

import io.reactivex.Observable;

public class CourseRefuelApiFactory {

    /**
     * 添加课程表
     */
    public static Observable<BaseData> addCourseRefuel(CourseRefuelAdd add) {
        // The response is the base envelope with no typed payload, so callers can only read its
        // status.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseRefuelService.class)
                .addCourseRefuel(add)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取课程表配置
     */
    public static Observable<CourseRefuelCfgData> getCourseRefuelCfg() {
        // The config carries the server time, the advisor code and the cover image that the
        // screens read.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseRefuelService.class)
                .getCourseRefuelCfg()
                .compose(RxSchedulers.ioMain());
    }


    /**
     * 获取课程表列表
     */
    public static Observable<CourseRefuelListData> getCourseRefuelList() {
        // Returns the signed-in user's booked list, which BookCourseActivity turns into grouped
        // rows.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                .create(CourseRefuelService.class)
                .getCourseRefuelList()
                .compose(RxSchedulers.ioMain());
    }


}
