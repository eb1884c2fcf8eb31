/*
 * Callbacks for the one-to-one lesson screens; the list of lessons to come and the expired list
 * both arrive as OneByOneCourseBean.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;

public class AllMyOneByOneCourseContract {

    public interface View extends IBaseView {
        void onMessageReceived(String message);

        void onRequestFailed(String errorText);

        void showOneByOneCourses(OneByOneCourseBean courseBean);

        void showExpiredCourses(OneByOneCourseBean courseBean);

        void showErrorMessage(String message);

        void showTip(String message);

        void showToast8(String text);

        /**
         * Called after either a leave request or a cancellation succeeds.
         */
        void onCancelSuccess();
    }

    public interface Presenter {
    }
}
