/*
 * Declares an empty Presenter and a View extending IBaseView that receives ClockData through two
 * callbacks, one for the reward and one for the clock, and error strings through two others.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.ClockData;

public class StudyFinishConstract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showFinishReward(ClockData clockData);

        void showFinishError(String errorMsg);

        void showFinishClock(ClockData toJson);

        void showFinishSubmitError(String submitMsg);
    }
}
