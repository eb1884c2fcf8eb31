/*
 * Callbacks for the user's course page: study info, class courses, one-to-one lessons, recommended
 * courses, the unpaid order count, contracts and stag sign data, with several ways of showing a
 * message; its Presenter interface is empty.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.HomeStagSignBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

public class MyCourseContract {

    public interface View extends IBaseView {
        void showStudyInfo(StudyInfoBean studyInfoBean);

        void showMyCourses(MyCourseBean result);

        /**
         * Takes the same OneByOneCourseBean type that the one-to-one list screen gets.
         */
        void showOneByOneCourses(OneByOneCourseBean result);

        /**
         * The recommended courses arrive as one CourseRecommendBean whose DataBean list holds one
         * entry per tag, the form in which RecommendCourseAdapter binds them.
         */
        void showRecommendCourses(CourseRecommendBean tabObject);

        void showOrderTips(NotPayOrderCountBean notPayOrderCountBean);

        void showContracts(ContractListBean contractListBean);

        void showStagSign(HomeStagSignBean data);

        void hideImportantNotice(String msg);

        void onCancelCourseSuccess();

        void onStagSignFailed(String msg);

        void showErrorLong(String msg);

        void showError(String msg);

        void showMessage(String msg);

        void onLoadFailed(String errorMessage);
    }

    public interface Presenter {
    }
}
