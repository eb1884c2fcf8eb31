/*
 * Declares an empty Presenter and a View extending IBaseView that receives search results and
 * search history as separate topic bean lists, plus error and empty callbacks that each carry a
 * string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityTopicBean;

import java.util.List;

public class TopicSearchListContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showTopicSearchError(String errorMsg);

        void showTopicSearchResults(List<CommunityTopicBean> result);

        void showTopicSearchHistory(List<CommunityTopicBean> historyList);

        void showTopicSearchEmpty(String errorMsg);
    }
}
