/*
 * Callbacks the knowledge detail screen implements for the comment list and for posting a comment.
 * Each of the two requests has a result callback and a failure callback that gets the request's
 * error message.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.knowledgecircle.KnowCommentBackData;
import com.veldarex.client.module.knowledgecircle.KnowCommentListData;

/**
 * Contract between the knowledge detail screen and its presenter.
 */
public class KnowledgeDetailConstract {

    public interface View extends IBaseView {
        void onCommentListLoaded(KnowCommentListData data);

        void onCommentListFailed(String msg);

        void onCommentAdded(KnowCommentBackData data);

        void onCommentAddFailed(String msg);
    }

    public interface Presenter {
    }
}
