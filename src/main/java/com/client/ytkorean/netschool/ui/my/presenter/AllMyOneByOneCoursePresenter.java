/*
 * Loads the one-to-one lessons to come and the past ones, and takes a lesson off in two ways:
 * asking for leave or cancelling. Each reply counts only when its msg equals "success". The leave
 * and cancel calls both end in onCancelSuccess. They send a refused reply's text to showTip and a
 * request error to showErrorMessage, so refusal and failure show apart.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.AllMyOneByOneCourseContract;

/**
 * The booked one-to-one lessons: those to come and those past, and calling a lesson off.
 */
public class AllMyOneByOneCoursePresenter extends BasePresenter<AllMyOneByOneCourseContract.View>
        implements AllMyOneByOneCourseContract.Presenter {

    public AllMyOneByOneCoursePresenter(AllMyOneByOneCourseContract.View view) {
        super(view);
    }

    public void getOneByOneCourses() {
        addDisposable(MyCourseApiFactory.getOneByOneCourses().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showOneByOneCourses(bean);
            } else {
                view.onRequestFailed(bean.getMsg());
            }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
    }

    public void getExpiredCourses() {
        // Uses the expired one-to-one request, unlike the method of the same name in
        // AllMyCoursePresenter.
        addDisposable(MyCourseApiFactory.getExpiredOneByOneCourses().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showExpiredCourses(bean);
            } else {
                view.showErrorMessage(bean.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    /** Asks for leave from a lesson to come. */
    public void requestLesson(long lessonId) {
        // Goes to askForLeave, not cancelLesson; the view cannot tell from onCancelSuccess which
        // of the two succeeded.
        addDisposable(MyCourseApiFactory.askForLeave(lessonId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCancelSuccess();
            } else {
                view.showTip(data.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    public void cancelLesson(long lessonId) {
        addDisposable(MyCourseApiFactory.cancelLesson(lessonId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCancelSuccess();
            } else {
                view.showTip(data.getMsg());
            }
        }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }
}
