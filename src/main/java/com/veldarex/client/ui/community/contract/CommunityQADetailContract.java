/*
 * Declares an empty Presenter and a View extending IBaseView. Its callbacks receive question
 * detail and share beans, an answer count and an empty-answers signal, plus error strings, with
 * onFail alongside the named error callbacks.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.QAndABaseBean;
import com.veldarex.client.module.community.QAndAShareBean;

public class CommunityQADetailContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showQuestionDetail(QAndABaseBean qAndABaseBean);

        void showShareData(QAndAShareBean qAndAShareBean);

        void showAnswerError(String errorMsg);

        void showAdoptError(String errorMsg);

        void showEmptyAnswers();

        void setAnswerCount(int count);

        void onFail(String errorMsg);

        void showVoteError(String errorMsg);
    }
}
