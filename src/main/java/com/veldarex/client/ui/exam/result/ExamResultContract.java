/*
 * Pairs the exam result view's two outcomes, a loaded ExamResultBean or an error message, with a
 * presenter interface that declares no methods.
 */
package com.veldarex.client.ui.exam.result;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.exam.ExamResultBean;

public class ExamResultContract {

    public interface View extends IBaseView {
        void showExamResult(ExamResultBean bean);
        void onError(String msg);
    }

    public interface Presenter {

    }
}
