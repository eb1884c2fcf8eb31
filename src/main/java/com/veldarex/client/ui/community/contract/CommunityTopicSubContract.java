/*
 * Declares an empty Presenter and a View extending IBaseView that receives either a list of topic
 * beans or an error string.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommunityTopicBean;

import java.util.List;

public class CommunityTopicSubContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showTopicSubError(String errorMsg);

        void showTopicSubList(List<CommunityTopicBean> subList);
    }
}
