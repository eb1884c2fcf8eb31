/*
 * Loads course-refuel data for a book-course screen and hands each result to the view. Each loader
 * subscribes to a CourseRefuelApiFactory request and passes the subscription to addDisposable. A
 * reply counts as loaded only when its msg equals "success". Any other msg, or a thrown error's
 * message, goes to that loader's error callback.
 */
package com.veldarex.client.ui.courserefuel.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.courserefuel.CourseRefuelApiFactory;
import com.veldarex.client.ui.courserefuel.CourseRefuelConstract;

/**
 * @描述:课程充电相关presenter
 */
public class BookPresenter extends BasePresenter<CourseRefuelConstract.BookCourseView> implements CourseRefuelConstract.Presenter {

    public BookPresenter(CourseRefuelConstract.BookCourseView view) {
        super(view);
    }

    public void loadBookCourses() {
        addDisposable(CourseRefuelApiFactory.getCourseRefuelList().subscribe(data -> {
            // Because the constant comes first, a null msg counts as a failure instead of
            // throwing, and that null is passed to onRequestError.
            if ("success".equals(data.getMsg())) {
                view.onListLoaded(data);
            } else {
                view.onRequestError(data.getMsg());
            }
        }, throwable -> view.onRequestError(throwable.getMessage())));
    }

    /**
     * Uses the config request, not the list request, and reports through onCfgLoaded and onFail,
     * so list failures and config failures reach different callbacks.
     */
    public void loadRefuelCourses() {
        addDisposable(CourseRefuelApiFactory.getCourseRefuelCfg().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCfgLoaded(data);
            } else {
                view.onFail(data.getMsg());
            }
        }, throwable -> view.onFail(throwable.getMessage())));
    }
}
