/*
 * Declares the callbacks the mastery screen receives from its presenter: tone data, explanation
 * text and an error message. The Presenter interface declares no methods.
 */
package com.veldarex.client.ui.fiftytones.FortyMastered;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.MasteredExplain;

public class FiftyMasteredContract {

    public interface View extends IBaseView {

        void showTones(FiftyTonesNewBean tones);

        void showExplain(MasteredExplain explain);

        void onError(String msg);

    }

    public interface Presenter {

    }

}
