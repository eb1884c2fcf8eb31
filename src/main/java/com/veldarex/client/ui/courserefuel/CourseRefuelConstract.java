/*
 * Groups the callbacks that the course-refuel presenters call on their screens: CustonCourseView
 * for the booking screen and BookCourseView for the booked-list screen. Both receive config
 * results and failures. The booking view adds commit errors and submit success, and the list view
 * adds list results and request errors.
 */
package com.veldarex.client.ui.courserefuel;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.courserefuel.CourseRefuelCfgData;
import com.veldarex.client.module.courserefuel.CourseRefuelListData;

public class CourseRefuelConstract {

    public interface CustonCourseView extends IBaseView {

        void onCfgLoaded(CourseRefuelCfgData result);

        void onFail(String msg);

        void onCommitError(String msg);

        //提交预约成功
        void onSubmitSuccess();

    }

    public interface BookCourseView extends IBaseView {

        void onCfgLoaded(CourseRefuelCfgData result);

        void onListLoaded(CourseRefuelListData list);

        void onFail(String msg);

        void onRequestError(String msg);
    }


    /**
     * Declares no methods, so nothing here constrains the presenters.
     */
    public interface Presenter {

    }
}
