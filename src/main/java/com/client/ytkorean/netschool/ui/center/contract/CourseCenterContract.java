/*
 * Defines the link between a course-center screen and its presenter. The view gets a display
 * callback for each kind of course data and several error callbacks. The presenter offers three
 * load calls, and each result goes back through the matching view callback.
 */
package com.client.ytkorean.netschool.ui.center.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;

public class CourseCenterContract {

    public interface View extends IBaseView {

        void showAuditionInterest(CourseAuditionInterestBean bean);

        void showAuditionOpen(CourseAuditionOpenBean bean);

        void showRecommend(CourseRecommendBean bean);

        void showHomeInfo(HomeInfoBean bean);

        void showProjectTypes(ProjectTypeBean bean);

        void showCourseList(CourseListBean bean);


        void showAuditionError(String msg);


        void showRecommendError(String msg);

        void showHomeError(String msg);

        void showCourseError(String msg);

        void onError(String msg);
    }

    public interface Presenter {
        /**
         * CourseDetailFragment passes its course id here on each refresh and relies on
         * showCourseList or onError to end its refresh indicator.
         */
        void loadCourseList(int projectType);

        void loadExclusiveCourses();

        void loadHomeInfo();
    }
}
