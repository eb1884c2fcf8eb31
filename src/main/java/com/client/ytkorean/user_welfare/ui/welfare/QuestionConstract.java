/*
 * Contract between QuestionActivity and QuestionPresenter: View receives each question or an error
 * message, and Presenter declares no methods.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.user_welfare.module.QuestionBean;

public class QuestionConstract {

    public interface View extends IBaseView {

        void showQuestion(QuestionBean event);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
