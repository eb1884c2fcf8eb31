/*
 * Fetches the tag list through the shared API factory and hands the outcome to the view. The
 * subscription is registered through addDisposable, which ties its lifetime to the presenter's.
 */
package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseContract;

/**
 * The all-courses screen's tags. Only a msg of "success" shows them; anything else is an error.
 */
public class AllCoursePresenter extends BasePresenter<AllCourseContract.View> implements AllCourseContract.Presenter {

    public AllCoursePresenter(AllCourseContract.View view) {
        super(view);
    }

    public void loadCourseTags() {
        addDisposable(CenterCourseApiFactory.getCourseTags().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showTags(bean);
            } else {
                // The server's msg doubles as the error text, so a null msg fails the success
                // check and reaches showError as null.
                view.showError(bean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
