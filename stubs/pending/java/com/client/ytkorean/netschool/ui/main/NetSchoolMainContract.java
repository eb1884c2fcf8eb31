/*
 * Placeholder of NetSchoolMainContract, which issue 19 (net school II, the openers' part) brings into the build: only what
 * the settings screen names, so that it compiles before it is in. Compiled ahead of the app's
 * sources (pom: pending-compile), the real class replaces it in target/classes as soon as its file
 * is in the build; delete this file then (stubs/pending/README.md).
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;

public class NetSchoolMainContract {

    public interface View extends IBaseView {
        default void onLessonPlay(LessonPlayBean data, CourseStudyRecord record) {
        }

        default void onMessage(String message) {
        }

        default void onLogoutSuccess(BaseData data) {
        }
    }

    public interface Presenter {
        void logout();
    }
}
