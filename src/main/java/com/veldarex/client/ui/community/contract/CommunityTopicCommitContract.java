/*
 * Declares an empty Presenter and a View extending IBaseView with one error callback and one
 * argument-free success callback.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class CommunityTopicCommitContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
        void showCommitError(String jsonString);

        void showCommitSuccess();
    }
}
