/*
 * Declares the callbacks AllMyCoursePresenter uses to hand back the running and expired course
 * lists, the lengthen check and its outcome; each failure goes to its own message method, and the
 * Presenter interface is empty.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;

public class AllMyCourseContract {

    public interface View extends IBaseView {
        void showMessage(String message);

        void reloadData();

        void onRequestFailed(String errorText);

        void showErrorMessage(String message);

        void showMyCourses(MyCourseBean courseBean);

        void showExpiredCourses(MyExpiredCourseBean expiredCourseBean);

        void showToast7(String message);

        /**
         * Receives the checked courseId along with the result.
         */
        void onLenthenPeriodResult(LenthenPeriodBean lenthenPeriodBean, long courseId);
    }

    public interface Presenter {
    }
}
