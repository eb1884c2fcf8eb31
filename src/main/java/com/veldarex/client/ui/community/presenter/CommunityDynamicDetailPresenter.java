package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.CommentReplyItemBean;
import com.veldarex.client.module.community.CommunityCommentItemBean;
import com.veldarex.client.module.community.CommunityCommentListBean;
import com.veldarex.client.module.community.CommunityDetailBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityDynamicDetailContract;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Presenter of a post's page: the post, its comments and replies, likes, follow and deletion.
 * Every request goes through CommunityApiFactory; an answer whose msg is not "success" counts as
 * an error.
 */
public class CommunityDynamicDetailPresenter extends BasePresenter<CommunityDynamicDetailContract.View> implements CommunityDynamicDetailContract.Presenter {

    public CommunityDynamicDetailPresenter(CommunityDynamicDetailContract.View view) {
        super(view);
    }

    public void getDynamicDetail(int did) {
        addDisposable(CommunityApiFactory.fetchDynamicDetail(did).subscribe(new Consumer<CommunityDetailBean>() {
            @Override
            public void accept(CommunityDetailBean bean) {
                if ("success".equals(bean.getMsg())) {
                    view.showDynamicDetail(bean.getData());
                } else {
                    view.showDetailError(bean.getMsg());
                }
            }
        }, throwable -> view.showDetailError(throwable.getMessage())));
    }

    /**
     * One page of comments, in the order given (1 by time, 2 by likes). A failed page ends the
     * refresh and the load-more (showFollowError does that on the screen).
     */
    public void getCommentList(int did, int order, int page, int size) {
        addDisposable(CommunityApiFactory.fetchComments(did, order, page, size).subscribe(new Consumer<CommunityCommentListBean>() {
            @Override
            public void accept(CommunityCommentListBean bean) {
                if ("success".equals(bean.getMsg()) && bean.getData() != null) {
                    view.showCommunityList(bean.getData());
                } else {
                    view.showFollowError(bean.getMsg());
                }
            }
        }, throwable -> view.showFollowError(throwable.getMessage())));
    }

    /**
     * The same request likes and unlikes; the screen has changed its count already.
     */
    public void likeDynamic(int did) {
        addDisposable(ok(CommunityApiFactory.fetchUserLike(did)).subscribe(data -> {
        }, throwable -> view.showLikeError(throwable.getMessage())));
    }

    public void publishComment(int did, String content) {
        addDisposable(CommunityApiFactory.addComment(did, content).subscribe(new Consumer<CommunityCommentItemBean>() {
            @Override
            public void accept(CommunityCommentItemBean bean) {
                if ("success".equals(bean.getMsg())) {
                    view.addComment(bean.getData());
                } else {
                    view.showCommentError(bean.getMsg());
                }
            }
        }, throwable -> view.showCommentError(throwable.getMessage())));
    }

    /**
     * A reply to the comment at the list position; the screen puts it first under that comment.
     */
    public void replyComment(int cid, String content, int position) {
        addDisposable(CommunityApiFactory.replyToComment(cid, content).subscribe(new Consumer<CommentReplyItemBean>() {
            @Override
            public void accept(CommentReplyItemBean bean) {
                if ("success".equals(bean.getMsg())) {
                    view.updateReplyLikes(bean.getData(), position);
                } else {
                    view.showReplyError(bean.getMsg());
                }
            }
        }, throwable -> view.showReplyError(throwable.getMessage())));
    }

    /**
     * Follows or unfollows the post's author; on success the screen flips its follow state
     * (showEmptyState does that).
     */
    public void followUser(String uid) {
        addDisposable(ok(CommunityApiFactory.checkFocus(uid)).subscribe(data -> view.showEmptyState(),
                throwable -> view.showReportError(throwable.getMessage())));
    }

    public void likeComment(int cid, int position) {
        addDisposable(ok(CommunityApiFactory.likeComment(cid)).subscribe(data -> {
        }, throwable -> view.showLikeError(throwable.getMessage())));
    }

    /**
     * On success the screen says so and closes (hideLoading does that).
     */
    public void deleteDynamic(int did) {
        addDisposable(ok(CommunityApiFactory.deleteDynamic(did)).subscribe(data -> view.hideLoading(),
                throwable -> view.showDeleteError(throwable.getMessage())));
    }

    /**
     * On success the screen takes the comment at the position out of the list (setCommentTotal
     * does that).
     */
    public void deleteComment(int cid, int position) {
        addDisposable(ok(CommunityApiFactory.deleteComment(cid)).subscribe(data -> view.setCommentTotal(position),
                throwable -> view.showDeleteError(throwable.getMessage())));
    }

    /**
     * Passes a "success" answer on and turns any other msg into an error with that msg.
     */
    public static Observable<BaseData> ok(Observable<BaseData> request) {
        return request.flatMap(data -> "success".equals(data.getMsg())
                ? Observable.just(data) : Observable.<BaseData>error(new Exception(data.getMsg())));
    }
}
