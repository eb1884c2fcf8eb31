/*
 * Loads one exam result by id and routes it to the view, showing progress first and dismissing the
 * loading dialog on both the success path and the error path.
 */
package com.veldarex.client.ui.exam.result;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.exam.ExamApiFactory;

public class ExamResultPresenter extends BasePresenter<ExamResultContract.View> implements ExamResultContract.Presenter {

    public ExamResultPresenter(ExamResultContract.View view) {
        super(view);
    }

    public void loadExamResult(int id) {
        view.showProgress();
        addDisposable(ExamApiFactory.getExamResult(id)
                .subscribe(bean -> {
                    // A response counts as a result only when its msg is exactly "success"; any
                    // other msg, including null, is passed to onError.
                    if ("success".equals(bean.getMsg())) {
                        view.showExamResult(bean);
                    } else {
                        view.onError(bean.getMsg());
                    }
                    view.dismissLoadingDialog();
                }, throwable -> {
                    view.dismissLoadingDialog();
                    view.onError(throwable.getMessage());
                }));
    }
}
