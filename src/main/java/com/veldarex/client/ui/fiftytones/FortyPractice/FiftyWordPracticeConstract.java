package com.veldarex.client.ui.fiftytones.FortyPractice;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

/**
 * The word practice screen (FiftyWordPracticeActivity): questions in, answers and results out.
 */
public class FiftyWordPracticeConstract {

    public interface View extends IBaseView {
        void showToast3(String msg);

        void showErrorMessage(String msg);

        void initPresenter();

        /** The word practice was submitted. */
        void onSubmitSuccess(BaseData data);

        /** One review answer was saved. */
        void onSaveSuccess(BaseData data);

        /** The line or spelling test result was saved. */
        void onLoadSuccess(BaseData data);

        void onLoadError(String msg);

        void onQuestionsLoaded(FiftyWordPracticeBean data);
    }

    public interface Presenter {
        void loadByWordId(int wordId);

        void loadByLineId(int lineId);

        void loadAllReviewWords();

        void loadBySpellType(int spellType);

        void loadByKnowId(int knowId);
    }
}
