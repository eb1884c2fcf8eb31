/*
 * Loads a tag's system, interest and open courses as three independent requests, each registered
 * with addDisposable. They can complete in any order. Each request routes a non-success msg or a
 * thrown error to its own view callback, so the view can tell which section failed.
 */
package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseSubContract;

/**
 * One tag's three sections, each asked for on its own. The open courses end the pull to refresh,
 * so their failure is the refresh failure.
 */
public class AllCourseSubPresenter extends BasePresenter<AllCourseSubContract.View> implements AllCourseSubContract.Presenter {

    public AllCourseSubPresenter(AllCourseSubContract.View view) {
        super(view);
    }

    public void loadLearnCourses(int sg) {
        addDisposable(CenterCourseApiFactory.getLearnCourses(sg).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showLearnCourses(bean);
            } else {
                // A non-success msg, a null one included, counts as failure here; showFailure
                // receives only the learn section's errors.
                view.showFailure(bean.getMsg());
            }
        }, throwable -> view.showFailure(throwable.getMessage())));
    }

    public void loadInterestCourses(int sg) {
        addDisposable(CenterCourseApiFactory.getInterestCourses(sg).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showInterestCourses(bean);
            } else {
                // Interest-course failures go to showLoadFailure, kept apart from the other two
                // sections' callbacks.
                view.showLoadFailure(bean.getMsg());
            }
        }, throwable -> view.showLoadFailure(throwable.getMessage())));
    }

    /**
     * Errors from the stream and non-success answers both land in showRefreshFailure. A thrown
     * error's message can be null and is passed on unchanged.
     */
    public void loadOpenCourses(int sg) {
        addDisposable(CenterCourseApiFactory.getOpenCourses(sg).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showOpenCourses(bean);
            } else {
                view.showRefreshFailure(bean.getMsg());
            }
        }, throwable -> view.showRefreshFailure(throwable.getMessage())));
    }
}
