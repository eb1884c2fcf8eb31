/*
 * Fetches one page of courses for the public-class screen and reports the result to the view as
 * either a list or an error text.
 */
package com.veldarex.client.ui.course.publicclasses;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.ui.course.CourseApiFactory;

import io.reactivex.functions.Consumer;

public class PublicClassesPresenter extends BasePresenter<PublicClassesConstract.View> implements PublicClassesConstract.Presenter {

    public PublicClassesPresenter(PublicClassesConstract.View view) {
        super(view);
    }

    /**
     * The subscription is passed to the base presenter's addDisposable. Page number and size are
     * passed on unchanged.
     */
    public void loadCourses(int pageNum, int pageSize) {
        addDisposable(CourseApiFactory.getCourseList(pageNum, pageSize)
                .subscribe(new Consumer<CourseListData>() {
                    @Override
                    public void accept(CourseListData data) {
                        // Only a response whose msg equals "success" counts. Any other msg, null
                        // included, is shown as an error.
                        if ("success".equals(data.getMsg())) {
                            view.showVideoList(data);
                        } else {
                            view.showError(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // A request failure takes the same showError path with the throwable's
                        // message, which may be null.
                        view.showError(e.getMessage());
                    }
                })

        );
    }

}
