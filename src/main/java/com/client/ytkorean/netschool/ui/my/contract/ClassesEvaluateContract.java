/*
 * Callbacks for a course's evaluations: the summary and one page of the list, each with its own
 * failure method.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;

public class ClassesEvaluateContract {

    public interface View extends IBaseView {
        void onInfoLoaded(CourseEvaluateInfoBean courseEvaluateInfoBean);

        void onInfoFail(String message);

        /**
         * Each call brings the one page asked for by page and pageSize.
         */
        void onEvaluateLoaded(CourseEvaluateBean courseEvaluateBean);

        void onEvaluateError(String message);
    }

    public interface Presenter {
    }
}
