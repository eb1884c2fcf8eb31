/*
 * Runs the exam practice network calls from ExamApiFactory and hands each result to the view. Each
 * request is registered with addDisposable so the base presenter keeps its subscription. A
 * response whose message is exactly "success" goes to the matching view callback, and any other
 * message or a thrown error goes to onError. The two list loaders also show progress first and
 * dismiss the loading dialog on every outcome.
 */
package com.veldarex.client.ui.exam.practice;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.exam.ExamApiFactory;

public class ExamPracticePresenter extends BasePresenter<ExamPracticeContract.View> implements ExamPracticeContract.Presenter {

    public ExamPracticePresenter(ExamPracticeContract.View view) {
        super(view);
    }

    @Override
    public void loadExamData(int part) {
        // No progress is shown here, so neither path dismisses a dialog, and a success is
        // forwarded without checking its data.
        addDisposable(ExamApiFactory.deleteWrong(part).subscribe(s -> {
            if ("success".equals(s.getMsg())) {
                view.onDataReceived(s);
            } else {
                view.onError(s.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }


    @Override
    public void loadQuestionList(int level) {
        view.showProgress();
        addDisposable(ExamApiFactory.getExamQuestions(level).subscribe(s -> {
            // Needs both the success message and non-null data, so a success with null data
            // reaches onError with the message "success".
            if ("success".equals(s.getMsg()) && s.getData() != null) {
                view.showQuestionList(s);
            } else {
                view.onError(s.getMsg());
            }
            view.dismissLoadingDialog();
        }, throwable -> {
            view.dismissLoadingDialog();
            view.onError(throwable.getMessage());
        }));
    }

    @Override
    public void loadQuestionsPage(int level,int page,int size) {
        view.showProgress();
        addDisposable(ExamApiFactory.getCollectDetailList(level,page,size).subscribe(s -> {
            if ("success".equals(s.getMsg()) && s.getData() != null) {
                view.showSingleQuestion(s);
            } else {
                view.onError(s.getMsg());
            }
            view.dismissLoadingDialog();
        }, throwable -> {
            view.dismissLoadingDialog();
            view.onError(throwable.getMessage());
        }));
    }

    /**
     * Makes no request; it only asks the view to hide its loading state.
     */
    public void resetPractice(int questionId) {
        view.hideLoading();
    }

    @Override
    public void submitAnswer(int questionId) {
        // Sends the question id through addCollect and shows the returned result only on a success
        // message.
        addDisposable(ExamApiFactory.addCollect(questionId).subscribe(s -> {
            if ("success".equals(s.getMsg())) {
                view.showCollectResult(s);
            } else {
                view.onError(s.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }

}
