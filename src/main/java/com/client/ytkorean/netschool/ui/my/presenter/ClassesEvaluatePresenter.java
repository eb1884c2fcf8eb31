/*
 * Loads a course's evaluation summary and its list through MyCourseApiFactory; each reply counts
 * only when msg is "success", and each failure goes to its own view method.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesEvaluateContract;

/**
 * A course's evaluations: the summary and the list, page by page.
 */
public class ClassesEvaluatePresenter extends BasePresenter<ClassesEvaluateContract.View> implements ClassesEvaluateContract.Presenter {

    public ClassesEvaluatePresenter(ClassesEvaluateContract.View view) {
        super(view);
    }

    /**
     * Kept apart from the list request, so the summary can fail while the list still loads.
     */
    public void getEvaluateInfo(long courseId) {
        addDisposable(MyCourseApiFactory.getEvaluateInfo(courseId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onInfoLoaded(bean);
            } else {
                view.onInfoFail(bean.getMsg());
            }
        }, throwable -> view.onInfoFail(throwable.getMessage())));
    }

    /**
     * page and pageSize go to the server unchanged; each call delivers only that page, so keeping
     * earlier pages is the view's job.
     */
    public void getEvaluateList(long courseId, int page, int pageSize) {
        addDisposable(MyCourseApiFactory.getEvaluateList(courseId, page, pageSize).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onEvaluateLoaded(bean);
            } else {
                view.onEvaluateError(bean.getMsg());
            }
        }, throwable -> view.onEvaluateError(throwable.getMessage())));
    }
}
