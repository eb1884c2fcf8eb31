/*
 * Loads a topic's page by tid and toggles the user's follow of a topic by id, each through a
 * single request whose result goes to the view. Only an exact "success" msg counts as success. The
 * detail and the follow report failures through separate view methods, so a failed follow never
 * reaches the detail's error method.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.CommunityTopicDetailBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.TopicDetailContract;

/**
 * Presenter of a topic's page: the topic and its follow.
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter {

    public TopicDetailPresenter(TopicDetailContract.View view) {
        super(view);
    }

    public void getTopicDetail(int tid) {
        addDisposable(CommunityApiFactory.fetchTopicDetail(tid).subscribe((CommunityTopicDetailBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showTopicDetail(bean.getData());
            } else {
                view.showTopicDetailError(bean.getMsg());
            }
        }, throwable -> view.showTopicDetailError(throwable.getMessage())));
    }

    /** Follows or unfollows the topic; the view flips its follow state on success. */
    public void subscribeTopic(int id) {
        // No follow state is sent with the id or kept here. showTopicEmpty, which takes no data,
        // is the success callback.
        addDisposable(CommunityApiFactory.subscribeTopic(id).subscribe((BaseData bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showTopicEmpty();
            } else {
                view.showTopicFollowError(bean.getMsg());
            }
        }, throwable -> view.showTopicFollowError(throwable.getMessage())));
    }
}
