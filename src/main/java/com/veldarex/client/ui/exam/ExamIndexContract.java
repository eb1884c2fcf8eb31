/*
 * Defines the contract between the exam index screen and its presenter: the view receives
 * categories, per-category exam lists and error messages, while the presenter interface adds no
 * methods.
 */
package com.veldarex.client.ui.exam;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.exam.ExamListBean;
import com.veldarex.client.module.exam.ExamTypeBean;

public class ExamIndexContract {
    public interface View extends IBaseView {
        void showExamTypes(ExamTypeBean data);
        void showExamList(ExamListBean data,int type);
        void onError(String message);
    }

    public interface Presenter { }
}
