/*
 * Submits a user-built course-refuel entry and loads the refuel config for a custom-course screen.
 * Each call subscribes to a CourseRefuelApiFactory request, registers it through addDisposable,
 * and forwards the outcome to the view. A reply is treated as success only when msg equals
 * "success". Otherwise the msg, or the error's message, goes to the matching failure callback.
 */
package com.veldarex.client.ui.courserefuel.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.courserefuel.CourseRefuelAdd;
import com.veldarex.client.ui.courserefuel.CourseRefuelApiFactory;
import com.veldarex.client.ui.courserefuel.CourseRefuelConstract;

/**
 * @描述: 课程充电相关presenter
 */
public class CustomPresenter extends BasePresenter<CourseRefuelConstract.CustonCourseView> implements CourseRefuelConstract.Presenter {

    public CustomPresenter(CourseRefuelConstract.CustonCourseView view) {
        super(view);
    }

    /**
     * No payload reaches the view on success; onSubmitSuccess only signals acceptance. A
     * non-success msg and a network error both end in onCommitError.
     */
    public void addCourse(CourseRefuelAdd addCourse) {
        addDisposable(CourseRefuelApiFactory.addCourseRefuel(addCourse).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onSubmitSuccess();
            } else {
                view.onCommitError(data.getMsg());
            }
        }, throwable -> view.onCommitError(throwable.getMessage())));
    }

    /**
     * Makes the same config request and uses the same success test as
     * BookPresenter.loadRefuelCourses, but reports to the custom-course view.
     */
    public void loadCourses() {
        addDisposable(CourseRefuelApiFactory.getCourseRefuelCfg().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCfgLoaded(data);
            } else {
                view.onFail(data.getMsg());
            }
        }, throwable -> view.onFail(throwable.getMessage())));
    }
}
