/*
 * Each load method fires one independent request for a part of the my-courses page and routes the
 * answer to that part's own view callback; no state is shared between them, so they can be called
 * in any order. An answer counts as good only when msg equals "success". The failure path differs
 * per part: showErrorLong, showError, dedicated failure callbacks or hideImportantNotice, while
 * the unpaid-order count stays silent. Every subscription is handed to addDisposable.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.MyCourseContract;
import com.client.ytkorean.netschool.ui.order.MyOrderApiFactory;

/**
 * The my-courses page: the study summary, the classes, the one-to-one lessons, the recommended
 * courses, the unpaid orders, the contracts and the staged payment due.
 */
public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {

    public MyCoursePresenter(MyCourseContract.View view) {
        super(view);
    }

    public void loadStudyInfo() {
        addDisposable(MyCourseApiFactory.getStudyInfo().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showStudyInfo(bean);
            } else {
                // Study info failures go to showErrorLong, not to showError as the lesson lists
                // do.
                view.showErrorLong(bean.getMsg());
            }
        }, throwable -> view.showErrorLong(throwable.getMessage())));
    }

    public void loadMyCourses() {
        addDisposable(MyCourseApiFactory.getMyCourses().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showMyCourses(bean);
            } else {
                view.onLoadFailed(bean.getMsg());
            }
        }, throwable -> view.onLoadFailed(throwable.getMessage())));
    }

    public void loadOneByOneCourses() {
        addDisposable(MyCourseApiFactory.getOneByOneCourses().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showOneByOneCourses(bean);
            } else {
                view.showError(bean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadRecommendCourses() {
        // Recommended courses come from the center module's API factory instead of
        // MyCourseApiFactory, but the answer is handled in the same way.
        addDisposable(CenterCourseApiFactory.getRecommendCourses().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showRecommendCourses(bean);
            } else {
                view.showError(bean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadNotPayOrderCount() {
        // Neither a non-success answer nor an error reaches the view, so the order tips appear
        // only when the count loads.
        addDisposable(MyOrderApiFactory.getUnpaidOrderCount().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showOrderTips(bean);
            }
        }, throwable -> {
        }));
    }

    public void loadContracts() {
        addDisposable(MyCourseApiFactory.getContracts().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showContracts(bean);
            } else {
                // A failed contracts load passes its message to hideImportantNotice rather than to
                // an error callback.
                view.hideImportantNotice(bean.getMsg());
            }
        }, throwable -> view.hideImportantNotice(throwable.getMessage())));
    }

    public void loadStagSign() {
        addDisposable(MyCourseApiFactory.getStagSign().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showStagSign(bean);
            } else {
                view.onStagSignFailed(bean.getMsg());
            }
        }, throwable -> view.onStagSignFailed(throwable.getMessage())));
    }

    public void cancelOneByOneCourse(long lessonId) {
        // Cancels one one-to-one lesson by its id. On success the view is told with no data; on
        // failure only the message is shown.
        addDisposable(MyCourseApiFactory.cancelLesson(lessonId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCancelCourseSuccess();
            } else {
                view.showMessage(data.getMsg());
            }
        }, throwable -> view.showMessage(throwable.getMessage())));
    }
}
