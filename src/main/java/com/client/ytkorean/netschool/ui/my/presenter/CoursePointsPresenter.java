/*
 * Requests one page of the course-points balance and routes the answer to the view. A bean whose
 * msg is exactly "success" goes to onBalanceLoaded; any other msg, or a thrown error's message,
 * goes to onBalanceFailed as text.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.CoursePointsContract;

/**
 * Loads the course points page by page; answers other than "success" are shown as failures.
 */
public class CoursePointsPresenter extends BasePresenter<CoursePointsContract.View> implements CoursePointsContract.Presenter {

    public CoursePointsPresenter(CoursePointsContract.View view) {
        super(view);
    }

    @Override
    public void loadBalance(int page, int pageSize) {
        addDisposable(MyCourseApiFactory.getBalance(page, pageSize).subscribe(bean -> {
            // The literal is the receiver of equals, so a null msg counts as a failure instead of
            // throwing.
            if ("success".equals(bean.getMsg())) {
                view.onBalanceLoaded(bean);
            } else {
                view.onBalanceFailed(bean.getMsg());
            }
        }, throwable -> view.onBalanceFailed(throwable.getMessage())));
    }
}
