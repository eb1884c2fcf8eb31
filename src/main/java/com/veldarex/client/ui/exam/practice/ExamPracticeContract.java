/*
 * Pairs the presenter calls made by the practice activity with the view callbacks that carry
 * results back to it.
 */
package com.veldarex.client.ui.exam.practice;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.module.exam.ExamQuestionSingleListBean;
import com.veldarex.client.module.exam.UploadExamBackBean;

public class ExamPracticeContract {
    /**
     * What the practice screens ask of ExamPracticePresenter.
     */
    public interface Presenter {
        /**
         * The activity passes the current subtitle id here after an answer edit in mode -7.
         */
        void loadExamData(int part);

        /**
         * The activity calls this with the exam id.
         */
        void loadQuestionList(int level);

        /**
         * Called with questionType, type and pageIndex, in that order.
         */
        void loadQuestionsPage(int level, int page, int size);

        /**
         * Called with the current subtitle id when the collect icon is tapped.
         */
        void submitAnswer(int questionId);
    }

    public interface View extends IBaseView {

        /**
         * A data value of 1 shows the collected icon.
         */
        void showCollectResult(UploadExamBackBean data);

        void showQuestionList(ExamQuestionListBean bean);

        void showSingleQuestion(ExamQuestionSingleListBean bean);

        void onError(String s);

        void onDataReceived(BaseData data);

        void hideLoading();
    }
}
