/*
 * Requests one page of topics for a keyword and passes the result to the view. The list goes to
 * showTopicSubList only when the response's msg is exactly "success"; any other msg goes to
 * showTopicSubError, and so does a failed request's exception message.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommunityTopicListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityTopicSubContract;

/**
 * Presenter of the topics found by a search.
 */
public class CommunityTopicSubPresenter extends BasePresenter<CommunityTopicSubContract.View> implements CommunityTopicSubContract.Presenter {

    public CommunityTopicSubPresenter(CommunityTopicSubContract.View view) {
        super(view);
    }

    /**
     * A null msg fails the equals check, so it reaches showTopicSubError as null.
     */
    public void loadTopics(String keyword, int page, int pageSize) {
        addDisposable(CommunityApiFactory.searchTopics(keyword, page, pageSize).subscribe((CommunityTopicListBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showTopicSubList(bean.getData());
            } else {
                view.showTopicSubError(bean.getMsg());
            }
        }, throwable -> view.showTopicSubError(throwable.getMessage())));
    }
}
