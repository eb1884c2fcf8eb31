/*
 * Pairs the answer card screen with its presenter: the view receives the submit result or an error
 * message, and the presenter interface declares no methods.
 */
package com.veldarex.client.ui.exam.answercard;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.exam.UploadExamBackBean;

public class AnswerCardContract {
    public interface View extends IBaseView {
        void onSubmitSuccess(UploadExamBackBean bean);
        void onError(String error);
    }

    public interface Presenter {

    }
}
