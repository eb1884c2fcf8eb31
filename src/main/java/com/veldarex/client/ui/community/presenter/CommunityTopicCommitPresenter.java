/*
 * Sends a proposed topic body to the server and reports the outcome to the view. A "success" msg
 * calls showCommitSuccess. Otherwise showCommitError receives the server msg or the thrown error's
 * message.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.netBody.PushTopicBody;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityTopicCommitContract;

/**
 * Presenter of the screen proposing a topic.
 */
public class CommunityTopicCommitPresenter extends BasePresenter<CommunityTopicCommitContract.View> implements CommunityTopicCommitContract.Presenter {

    public CommunityTopicCommitPresenter(CommunityTopicCommitContract.View view) {
        super(view);
    }

    /**
     * Each call sends its own request, and no check is made for one already in flight, so two
     * calls send two proposals.
     */
    public void pushTopic(PushTopicBody body) {
        addDisposable(CommunityApiFactory.pushTopic(body).subscribe((BaseData bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showCommitSuccess();
            } else {
                view.showCommitError(bean.getMsg());
            }
        }, throwable -> view.showCommitError(throwable.getMessage())));
    }
}
