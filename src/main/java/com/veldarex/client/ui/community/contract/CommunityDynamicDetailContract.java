/*
 * Defines an empty Presenter and a View extending IBaseView. The View has callbacks for one
 * community bean, a list or a single comment, counts, reply like updates, and loading and refresh
 * completion, plus a separate error-string method for each failing action.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityCommentBean;

import java.util.List;

public class CommunityDynamicDetailContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void addComment(CommunityCommentBean communityCommentBean);

        void showDynamicDetail(CommunityBean communityBean);

        void hideLoading();

        void showCommentError(String errorMsg);

        void setCommentTotal(int commentNum);

        void showCommunityList(List<CommunityCommentBean> commentBeans);

        void showEmptyState();

        /**
         * Error callbacks such as this one take a plain string, and their parameter names vary, so
         * nothing in this interface fixes the string's format.
         */
        void showLikeError(String errorMsg);

        void setLikeCount(int count);

        void showCollectError(String toJson);

        void showDetailError(String errorMsg);

        void showShareError(String msg);

        void showDeleteError(String jsonString);

        void showFollowError(String errorMsg);

        void showReportError(String errorMsg);

        void finishRefresh();

        void showReplyError(String errorMsg);

        void updateReplyLikes(CommentReplyBean replyBean, int currentUserId);
    }
}
