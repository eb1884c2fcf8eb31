/*
 * Declares an empty Presenter and a View extending IBaseView. Its callbacks cover follow state,
 * related community beans, comment and reply lists or single items, several counts, reply like
 * updates and loading, plus one error string for each failing action.
 */
package com.veldarex.client.ui.community.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityCommentBean;

import java.util.List;

public class ShotVideoDetailContract {

    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showShotDetailError(String errorMsg);

        void setFollowState(boolean isFollow);

        void showShotRelated(List<CommunityBean> communityBeans);

        void addShotComment(CommunityCommentBean bean);

        void showShotComments(List<CommunityCommentBean> data);

        /**
         * Both setShotCommentCount and setShotCommentTotal take an int, and this interface alone
         * does not say how the two counts differ.
         */
        void setShotCommentCount(int i);

        void setShotCommentTotal(int totalComment);

        /**
         * Unlike showShotEmptyState, this empty callback carries a string.
         */
        void showShotEmptyMessage(String error);

        void showShotCommentError(String errorMsg);

        void setShotLikeCount(int count);

        void showShotLikeError(String errorMsg);

        void showShotFollowError(String errorMsg);

        void showShotCollectError(String s);

        void showShotShareError(String shareMsg);

        void showShotDeleteError(String jsonString);

        void showShotReportError(String errorMsg);

        void showShotEmptyState();

        void addShotReply(CommentReplyBean replyBean);

        void setShotReplyCount(int replyCount);

        void showShotReplies(List<CommentReplyBean> data);

        void showShotReportResult(String msg);

        void hideShotLoading();

        void showShotError(String errorMsg);

        void updateShotReplyLikes(CommentReplyBean replyBean, int currentUserId);

    }
}
