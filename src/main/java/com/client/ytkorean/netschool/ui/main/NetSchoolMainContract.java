package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;

/**
 * The net school's main screen and its settings screen share this presenter; each screen takes
 * the answers it shows and leaves the others.
 */
public class NetSchoolMainContract {

    public interface View extends IBaseView {
        default void showBaseData(BaseData data) {
        }

        default void showVersion(String version) {
        }

        /** A study record the device kept was uploaded; the server's progress for its lesson. */
        default void onLessonPlayLoaded(LessonPlayBean lessonPlayBean, CourseStudyRecord courseStudyRecord) {
        }

        default void onLessonPlay(LessonPlayBean data, CourseStudyRecord record) {
        }

        default void onMessage(String message) {
        }

        default void onLogoutSuccess(BaseData data) {
        }
    }

    public interface Presenter {
        void loadLessonPlay(CourseStudyRecord record);

        void logout();
    }
}
