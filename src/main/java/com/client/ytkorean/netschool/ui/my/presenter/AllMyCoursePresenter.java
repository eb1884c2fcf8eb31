/*
 * Loads the running and the expired class courses and lengthens an expired course's period through
 * MyCourseApiFactory. Every request follows one pattern: a reply whose msg equals "success" goes
 * to the view's result method. Any other reply's msg, or the error's message, goes to a failure
 * method. The failure methods differ per request, so the view can tell which request failed, and
 * each subscription is handed to addDisposable.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.AllMyCourseContract;

/**
 * All the user's classes, those still running and those expired, and lengthening an expired one.
 */
public class AllMyCoursePresenter extends BasePresenter<AllMyCourseContract.View> implements AllMyCourseContract.Presenter {

    public AllMyCoursePresenter(AllMyCourseContract.View view) {
        super(view);
    }

    public void getMyCourses() {
        addDisposable(MyCourseApiFactory.getMyCourses().subscribe(bean -> {
            // Comparing from the constant side makes a null msg count as a failure rather than
            // throw.
            if ("success".equals(bean.getMsg())) {
                view.showMyCourses(bean);
            } else {
                view.onRequestFailed(bean.getMsg());
            }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
    }

    public void getExpiredCourses() {
        addDisposable(MyCourseApiFactory.getExpiredCourses().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showExpiredCourses(bean);
            } else {
                view.showErrorMessage(bean.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    /**
     * Only checks; the lengthening itself is done by applyLengthenPeriod.
     */
    public void checkLengthenPeriod(long courseId) {
        addDisposable(MyCourseApiFactory.checkLengthenPeriod(courseId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onLenthenPeriodResult(bean, courseId);
            } else {
                view.showToast7(bean.getMsg());
            }
        }, throwable -> view.showToast7(throwable.getMessage())));
    }

    /** The period is lengthened: both lists load again. */
    public void applyLengthenPeriod(long courseId) {
        addDisposable(MyCourseApiFactory.applyLengthenPeriod(courseId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.reloadData();
            } else {
                view.showMessage(data.getMsg());
            }
        }, throwable -> view.showMessage(throwable.getMessage())));
    }
}
