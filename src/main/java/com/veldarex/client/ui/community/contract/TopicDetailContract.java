/*
 * Declares an empty Presenter and a View extending IBaseView that receives a topic bean, an
 * argument-free empty signal, or an error string for detail or follow failures.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityTopicBean;

public class TopicDetailContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showTopicDetail(CommunityTopicBean model);

        void showTopicDetailError(String errorMsg);

        void showTopicEmpty();

        void showTopicFollowError(String errorMsg);
    }
}
