/*
 * Lists what a view must handle for three course lists (learn, interest and open) plus three
 * separate failure callbacks; the presenter interface declares no methods.
 */
package com.client.ytkorean.netschool.ui.center.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;

public class AllCourseSubContract {

    public interface View extends IBaseView {

        void showLearnCourses(AllCourseLearnBean bean);

        void showInterestCourses(AllCourseInterestBean bean);

        void showOpenCourses(AllCourseOpenBean bean);

        void showFailure(String msg);

        /**
         * AllCourseSubFragment also ends its pull-to-refresh indicator here, unlike in the other
         * two failure callbacks.
         */
        void showRefreshFailure(String msg);

        void showLoadFailure(String msg);
    }

    public interface Presenter {

    }
}
