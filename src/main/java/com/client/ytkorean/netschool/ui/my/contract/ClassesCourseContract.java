/*
 * Callbacks for the class course screen; ClassesCoursePresenter routes each request's failure to a
 * different method, so the method called tells the view which request failed.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.LessonIsPlayBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;

public class ClassesCourseContract {

    public interface View extends IBaseView {
        void onLoadFail(String errorMsg);

        /**
         * Used when a study record upload fails.
         */
        void onErrorAndExit(String errorMsg);

        void onError(String errorMsg);

        void onRequestFail(String errorMsg);

        void onSaveFail(String errorMsg);

        void finishActivity();

        void onCollectResult(BaseData baseData);

        void onLessonFail(String errorMsg);

        void setBackFlowInfo(BackFlowInfoBean backFlowInfo);

        /**
         * Gets the feedback info result, which uses the same bean type as setBackFlowInfo.
         */
        void setBackFlowInfo2(BackFlowInfoBean backFlowInfo);

        /**
         * needRefresh is the caller's own flag, handed back unchanged.
         */
        void onCourseDetailLoaded(MyCourseDetailBean courseDetail, boolean needRefresh);

        /**
         * oldRecord is the record that was uploaded.
         */
        void onLessonPlayed(LessonPlayBean lessonPlay, CourseStudyRecord oldRecord);

        void onPlayStatus(LessonIsPlayBean isPlay);
    }

    public interface Presenter {
    }
}
