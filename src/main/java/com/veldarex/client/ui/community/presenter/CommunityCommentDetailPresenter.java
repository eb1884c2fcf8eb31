package com.veldarex.client.ui.community.presenter;

import static com.veldarex.client.ui.community.presenter.CommunityDynamicDetailPresenter.ok;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommentReplyItemBean;
import com.veldarex.client.module.community.CommentReplyListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityCommentDetailContract;

import io.reactivex.Observable;

/**
 * Presenter of a comment's page: its replies, replying to it or to a reply, likes and deletion.
 */
public class CommunityCommentDetailPresenter extends BasePresenter<CommunityCommentDetailContract.View> implements CommunityCommentDetailContract.Presenter {

    public CommunityCommentDetailPresenter(CommunityCommentDetailContract.View view) {
        super(view);
    }

    /**
     * One page of replies; a failed page ends the refresh and the load-more (showCollectResult
     * does that on the screen).
     */
    public void getReplyList(int cid, int order, int page, int size) {
        addDisposable(CommunityApiFactory.fetchCommentReplies(cid, order, page, size).subscribe((CommentReplyListBean bean) -> {
            if ("success".equals(bean.getMsg()) && bean.getData() != null) {
                view.showReplies(bean.getData());
            } else {
                view.showCollectResult(bean.getMsg());
            }
        }, throwable -> view.showCollectResult(throwable.getMessage())));
    }

    /**
     * Likes or unlikes the comment; the screen has flipped its like already, and a refused one
     * flips it back (finishLoading does that).
     */
    public void likeComment(int cid) {
        addDisposable(ok(CommunityApiFactory.likeComment(cid)).subscribe(data -> {
        }, throwable -> {
            view.showLikeResult(throwable.getMessage());
            view.finishLoading();
        }));
    }

    public void likeReply(int id, int position) {
        addDisposable(ok(CommunityApiFactory.likeReply(id)).subscribe(data -> {
        }, throwable -> view.showLikeResult(throwable.getMessage())));
    }

    /** A reply to the comment; the screen puts it first. */
    public void replyComment(int cid, String content) {
        addDisposable(reply(CommunityApiFactory.replyToComment(cid, content), false));
    }

    /** A reply to a reply under the comment; the screen puts it first. */
    public void replyToReply(int cid, int replyId, String replyUid, String content) {
        addDisposable(reply(CommunityApiFactory.replyToReply(cid, replyId, replyUid, content), true));
    }

    private io.reactivex.disposables.Disposable reply(Observable<CommentReplyItemBean> request, boolean toReply) {
        return request.subscribe(bean -> {
            if (!"success".equals(bean.getMsg())) {
                view.showLoadError(bean.getMsg());
            } else if (toReply) {
                view.addReply(bean.getData());
            } else {
                view.removeReply(bean.getData());
            }
        }, throwable -> view.showLoadError(throwable.getMessage()));
    }

    /**
     * On success the screen takes the reply at the position out of the list (setCommentCount
     * does that).
     */
    public void deleteReply(int id, int position) {
        addDisposable(ok(CommunityApiFactory.deleteReply(id)).subscribe(data -> view.setCommentCount(position),
                throwable -> view.showReportResult(throwable.getMessage())));
    }
}
