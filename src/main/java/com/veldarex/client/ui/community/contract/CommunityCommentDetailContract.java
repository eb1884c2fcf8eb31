/*
 * Pairs an empty Presenter interface with a View that extends IBaseView; the View's callbacks pass
 * reply beans to the implementing class, either as a whole list or one at a time, along with int
 * counts and string messages.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommentReplyBean;

import java.util.List;

public class CommunityCommentDetailContract {
    /**
     * Has no methods, so an implementer takes on no obligations from it.
     */
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showReplies(List<CommentReplyBean> list);

        void finishLoading();

        void addReply(CommentReplyBean replyBean);

        void removeReply(CommentReplyBean reply);

        void showLoadError(String message);

        void showLikeResult(String errorMsg);

        void showCollectResult(String jsonString);

        void showReportResult(String jsonString);

        void setCommentCount(int replyCount);

        void setReplyCount(int i);

        void showEmptyMessage(String message);

        void showReplySuccess(String jsonString);
    }
}
