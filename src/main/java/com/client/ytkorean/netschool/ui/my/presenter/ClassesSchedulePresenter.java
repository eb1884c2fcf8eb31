/*
 * Sends a lesson evaluation through the same request ClassesCollectionPresenter.evaluate uses.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesScheduleContract;

/**
 * The lessons of a class course: evaluating one.
 */
public class ClassesSchedulePresenter extends BasePresenter<ClassesScheduleContract.View> implements ClassesScheduleContract.Presenter {

    public ClassesSchedulePresenter(ClassesScheduleContract.View view) {
        super(view);
    }

    /**
     * A refused reply and a request error both end in showMessage, so the view shows either text
     * the same way; only a msg of "success" reaches onEvaluateSuccess.
     */
    public void submitEvaluate(EvaluateBody body) {
        addDisposable(MyCourseApiFactory.evaluate(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onEvaluateSuccess();
            } else {
                view.showMessage(data.getMsg());
            }
        }, throwable -> view.showMessage(throwable.getMessage())));
    }
}
