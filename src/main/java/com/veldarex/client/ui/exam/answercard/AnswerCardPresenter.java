/*
 * Submits an exam body through ExamApiFactory and reports the outcome to the view. Progress is
 * shown before the call, and the loading dialog is dismissed on both the success and the error
 * path.
 */
package com.veldarex.client.ui.exam.answercard;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.exam.UploadExamBackBean;
import com.veldarex.client.module.netBody.UploadExamBody;
import com.veldarex.client.ui.exam.ExamApiFactory;

public class AnswerCardPresenter extends BasePresenter<AnswerCardContract.View> implements AnswerCardContract.Presenter {
    public AnswerCardPresenter(AnswerCardContract.View view) {
        super(view);
    }

    public void submitExam(UploadExamBody body) {
        view.showProgress();
        addDisposable(ExamApiFactory.submitExam(body)
                .subscribe(
                        uploadExamBackBean -> {
                            // A response counts as success only when its msg is exactly "success";
                            // any other msg, including null, is passed to onError.
                            if ("success".equals(uploadExamBackBean.getMsg())) {
                                view.onSubmitSuccess(uploadExamBackBean);
                            } else {
                                view.onError(uploadExamBackBean.getMsg());
                            }
                            // This runs after the callback, so on success the result screen has
                            // already been opened by the time the dialog is dismissed.
                            view.dismissLoadingDialog();
                        },
                        throwable -> {
                            view.dismissLoadingDialog();
                            // The throwable's message can be null, and a null message reaches
                            // onError unchanged.
                            view.onError(throwable.getMessage());
                        })
        );
    }
}
