/*
 * Forwards the comment list and add-comment requests for one group to the detail screen,
 * registering each subscription with addDisposable.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.knowledgecircle.KnowledgeCircleApiFactory;

public class KnowledgeDetailPresenter extends BasePresenter<KnowledgeDetailConstract.View> implements KnowledgeDetailConstract.Presenter {

    public KnowledgeDetailPresenter(KnowledgeDetailConstract.View view) {
        super(view);
    }

    /**
     * Every answer goes to onCommentListLoaded, which checks its msg; only a failed request goes
     * to onCommentListFailed.
     */
    public void getCommentList(int groupId, int lastId, int pageSize) {
        addDisposable(KnowledgeCircleApiFactory.getCommentList(groupId, lastId, pageSize)
                .subscribe(data -> view.onCommentListLoaded(data), error -> view.onCommentListFailed(error.getMessage())));
    }

    /**
     * There is no msg check here: every answer reaches onCommentAdded, which has to inspect it.
     * Only a request error goes to onCommentAddFailed, with a message that can be null.
     */
    public void addComment(String content, int groupId) {
        addDisposable(KnowledgeCircleApiFactory.addComment(content, groupId)
                .subscribe(data -> view.onCommentAdded(data), error -> view.onCommentAddFailed(error.getMessage())));
    }
}
