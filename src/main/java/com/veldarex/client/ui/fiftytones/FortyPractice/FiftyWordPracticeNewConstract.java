package com.veldarex.client.ui.fiftytones.FortyPractice;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

/**
 * Contract of the practice screens (line, single word, error review). Presenter declares nothing;
 * the screens call FiftyWordPracticeNewPresenter directly. A load that succeeds with no questions
 * goes to IBaseView.onDataEmpty.
 */
public class FiftyWordPracticeNewConstract {

    public interface View extends IBaseView {
        /**
         * Questions loaded, with at least one question.
         */
        void onPracticeLoaded(FiftyWordPracticeBean practiceBean);

        /**
         * A question list (line, knowledge or word practice) could not be loaded.
         */
        void onGetPracticeError(String msg);

        /**
         * A spelling question list could not be loaded.
         */
        void onGetSpellPracticeError(String msg);

        /**
         * A practice result could not be saved.
         */
        void onSubmitError(String msg);

        /**
         * The request itself failed (network, parsing).
         */
        void onError(String msg);

        /**
         * The word practice was saved (submitPractice).
         */
        void onPracticeSubmitted(BaseData baseData);

        /**
         * The line test result was saved (submitLinePractice).
         */
        void onLinePracticeSubmitted(BaseData baseData);
    }

    public interface Presenter {

    }
}
