/*
 * Pairs the course screen's view callbacks: each data kind (live video, mid banner and course
 * list) has a show method and an error method that takes a message.
 */
package com.veldarex.client.ui.course;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.module.course.LiveVideoData;
import com.veldarex.client.module.course.MidBannerData;

public class CourseConstract {

    /**
     * Presenter declares nothing, so an implementer needs only to carry the type.
     */
    public interface Presenter {

    }

    public interface View extends IBaseView {

        void showLiveVideo(LiveVideoData liveVideoData);

        void showLiveVideoError(String message);

        void showMidBanner(MidBannerData bannerData);

        void showBannerError(String message);

        void showCourseList(CourseListData courseListData);

        void showCourseError(String message);

    }
}
