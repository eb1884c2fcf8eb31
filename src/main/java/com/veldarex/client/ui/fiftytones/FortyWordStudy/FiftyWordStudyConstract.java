package com.veldarex.client.ui.fiftytones.FortyWordStudy;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.fifty.FiftyWordDetailBean;

/**
 * Contract of the word study screen. Presenter declares nothing; the screen calls
 * FiftyWordStudyPresenter directly.
 */
public class FiftyWordStudyConstract {

    public interface View extends IBaseView {
        void onDataLoaded(FiftyWordDetailBean wordsBean);

        void onLoadFailed(String msg);

        /**
         * The studied ids were saved.
         */
        void onNextStep();

        void showErrorAndFinish(String msg);
    }

    public interface Presenter {

    }
}
