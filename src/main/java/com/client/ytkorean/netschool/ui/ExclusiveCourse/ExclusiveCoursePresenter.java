/*
 * Loads exclusive-course data and hands it to the view. Each request is registered through
 * addDisposable. A response counts as success only when its msg equals "success"; otherwise that
 * msg is shown as the error, and a thrown failure passes its message to showError.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class ExclusiveCoursePresenter extends BasePresenter<ExclusiveCourseContract.View> implements ExclusiveCourseContract.Presenter{
    public ExclusiveCoursePresenter(ExclusiveCourseContract.View mView) {
        super(mView);
    }

    /**
     * Forwards page, page size and the start and end times unchanged to the teachers request.
     */
    public void loadCourses(int page, int pageSize, long startTime, long endTime){
        addDisposable(ExcApiFactory.getTeachers(page, pageSize, startTime, endTime).subscribe(teachersListBean -> {
            if ("success".equals(teachersListBean.getMsg())) {
                view.showTeachers(teachersListBean);
            } else {
                view.showError(teachersListBean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadProjectTypes() {
        addDisposable(ExcApiFactory.getProjectTypes().subscribe(projectTypeBean -> {
            // Comparing from the constant side means a null msg takes the error branch instead of
            // throwing.
            if ("success".equals(projectTypeBean.getMsg())) {
                view.showProjectTypes(projectTypeBean);
            } else {
                view.showError(projectTypeBean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
