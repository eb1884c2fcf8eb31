/*
 * The feedback screen's two outcomes: sent, or a message to show. Presenter declares nothing.
 */
package com.veldarex.client.ui.my.feedback;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;

public class FeedBackContract {

    public interface View extends IBaseView {
        void onFeedbackSent(BaseData data);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
