/*
 * Callbacks for a class course's collected lessons: the loaded list, taking one out and evaluating
 * one, each paired with a failure method that gets a message.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;

public class ClassesCollectionContract {

    public interface View extends IBaseView {
        void onCollectLoaded(CollectLessonsBean collectLessonsBean);

        void onLoadFail(String message);

        void onEvaluateSuccess();

        void onEvaluateFail(String message);

        /**
         * Gets the server's whole reply for a removal that succeeded.
         */
        void onCancelResult(BaseData baseData);

        void onCancelFail(String message);
    }

    public interface Presenter {
    }
}
