/*
 * Declares the pair of interfaces shared by the review screen and its presenter.
 * FiftyReviewActivity implements View, receiving practice types, counts and messages through it.
 * Of the Presenter methods, the activity calls only loadPracticeTypes and loadUserPracticeNum.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeTypeBean;
import com.veldarex.client.module.fifty.UserPracticeBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;

import java.util.List;

public class FiftyReviewConstract {

    /**
     * Callbacks a presenter uses to push results and messages to the screen. The activity leaves
     * several of them empty.
     */
    public interface View extends IBaseView {
        void showWordPractice(FiftyWordPracticeBean wordPracticeBean);

        void showUserPractice(UserPracticeBean userPracticeBean);

        void showUserPracticeResult(UserPracticeBean userPracticeBean);

        void showMessage(String msg);

        void setupPages(UserPracticeNumBean bean);

        void showReviewData(BaseData data);

        void showWarning(String msg);

        void showTip(String msg);

        void showErrorMessage(String msg);

        void showNotice(String meg);

        void showPracticeTypes(List<PracticeTypeBean.DataBean> typeDatas);

        void onError(String mssage);
    }

    /**
     * Load requests issued by the screen. Results are expected back through the View methods
     * above.
     */
    public interface Presenter {
        void loadUserPracticeNum();

        void loadPracticeTypes();

        void loadWordList();

        void loadPracticeWords(int length);

        void loadBaseData();
    }

}
