/*
 * Fetches the first question and submits answers through UserWelfareFactory, registering each
 * subscription with addDisposable. Both calls route results the same way: a message equal to
 * "success" passes the bean to showQuestion, any other message, null included, goes to showError,
 * and a failed request passes the throwable's message to showError.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.user_welfare.api.UserWelfareFactory;
import com.client.ytkorean.user_welfare.module.QuestionBean;

public class QuestionPresenter extends BasePresenter<QuestionConstract.View> implements QuestionConstract.Presenter {


    public QuestionPresenter(QuestionConstract.View view) {
        super(view);
    }

    public void submitAnswer(int qid, String opts) {
        addDisposable(UserWelfareFactory.submitAnswer(qid, opts).subscribe(event -> {
            if ("success".equals(event.getMessage())) {
                view.showQuestion(event);
            } else {
                view.showError(event.getMessage());
            }
        }, err -> view.showError(err.getMessage())));
    }

    public void loadQuestion() {
        addDisposable(UserWelfareFactory.fetchQuestion().subscribe(event -> {
            if ("success".equals(event.getMessage())) {
                view.showQuestion(event);
            } else {
                view.showError(event.getMessage());
            }
        }, err -> view.showError(err.getMessage())));
    }

}
