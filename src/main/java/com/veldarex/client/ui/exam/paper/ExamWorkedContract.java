/*
 * Declares the view callbacks shared by the history activity and its category fragments: the
 * category list, one page of completed exams, and an error message. The presenter interface
 * declares no methods.
 */
package com.veldarex.client.ui.exam.paper;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.exam.ExamTypeBean;
import com.veldarex.client.module.exam.ExamWorkedList;

public class ExamWorkedContract {

    public interface View extends IBaseView {
        void showExamTypes(ExamTypeBean examTypes);

        void showWorkedList(ExamWorkedList workedList);

        void onError(String errorMessage);
    }

    public interface Presenter {
    }
}
