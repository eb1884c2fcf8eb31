/*
 * Declares the callbacks the exclusive-course screen gives its presenter: project types or teacher
 * lists on success, and a message on failure; the presenter side declares no methods.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

public class ExclusiveCourseContract {
    public interface View extends IBaseView{
        void showProjectTypes(ProjectTypeBean bean);
        void showTeachers(TeachersListBean bean);
        void showError(String msg);
    }
    public interface Presenter {

    }
}
