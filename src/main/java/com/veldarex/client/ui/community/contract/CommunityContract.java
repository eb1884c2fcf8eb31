/*
 * Declares an empty Presenter and a View extending IBaseView. The View's callbacks deliver a
 * community bean, topic and hot-video lists, or one of three error strings to the implementing
 * class.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityTopicBean;
import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

public class CommunityContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showTopicError(String jsonString);

        void showSearchError(String errorMsg);

        void showCommunityData(CommunityBean model);

        void showBannerError(String jsonString);

        /**
         * Takes the nested HomeSmallBean type from PopularVideoBean, not a community bean.
         */
        void showHotVideos(List<PopularVideoBean.DataBean.HomeSmallBean> homeSmallBeans);

        void showTopics(List<CommunityTopicBean> communityTopicBeans);
    }
}
