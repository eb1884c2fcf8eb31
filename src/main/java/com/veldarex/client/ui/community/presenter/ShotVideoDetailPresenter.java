package com.veldarex.client.ui.community.presenter;

import static com.veldarex.client.ui.community.presenter.CommunityDynamicDetailPresenter.ok;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommentReplyItemBean;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityCommentItemBean;
import com.veldarex.client.module.community.CommunityCommentListBean;
import com.veldarex.client.module.community.CommunityListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.ShotVideoDetailContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the video pages: the videos related to the opened one, more video posts page by
 * page, likes, follows and what was played.
 */
public class ShotVideoDetailPresenter extends BasePresenter<ShotVideoDetailContract.View> implements ShotVideoDetailContract.Presenter {

    public static final int PAGE_SIZE = 10;
    public static final String EMPTY_COMMENTS = "还没有评论，快来抢沙发吧";

    public ShotVideoDetailPresenter(ShotVideoDetailContract.View view) {
        super(view);
    }

    /** The video posts the server recommends after the given one. */
    public void getRelatedVideos(int did) {
        addDisposable(CommunityApiFactory.fetchVideoDynamics(did).subscribe(this::showVideos,
                throwable -> view.showShotDetailError(throwable.getMessage())));
    }

    /** The video posts of the feed's page (posts without a video are left out). */
    public void getVideoList(int page) {
        addDisposable(CommunityApiFactory.fetchDynamics(page, PAGE_SIZE).subscribe(this::showVideos,
                throwable -> view.showShotDetailError(throwable.getMessage())));
    }

    private void showVideos(CommunityListBean bean) {
        if (!"success".equals(bean.getMsg()) || bean.getData() == null) {
            view.showShotDetailError(bean.getMsg());
            return;
        }
        List<CommunityBean> videos = new ArrayList<>();
        for (CommunityBean post : bean.getData()) {
            if (post.getVideo() != null) {
                videos.add(post);
            }
        }
        view.showShotRelated(videos);
    }

    /**
     * Likes or unlikes the video post. The like button has flipped the page's like already; a
     * double tap has not, so on success the page flips it then (setFollowState(true) does that).
     */
    public void likeVideo(int did, boolean fromDoubleTap) {
        addDisposable(ok(CommunityApiFactory.fetchUserLike(did)).subscribe(data -> view.setFollowState(fromDoubleTap),
                throwable -> view.showShotLikeError(throwable.getMessage())));
    }

    /**
     * Follows or unfollows the author; on success the page flips its follow state
     * (showShotEmptyState does that).
     */
    public void followUser(String uid) {
        addDisposable(ok(CommunityApiFactory.checkFocus(uid)).subscribe(data -> view.showShotEmptyState(),
                throwable -> view.showShotFollowError(throwable.getMessage())));
    }

    /**
     * One page of the video post's comments, for the comment sheet; an empty first page says
     * there are none yet.
     */
    public void getShotComments(int did, int page, int size) {
        addDisposable(CommunityApiFactory.fetchComments(did, 1, page, size).subscribe((CommunityCommentListBean bean) -> {
            if (!"success".equals(bean.getMsg()) || bean.getData() == null) {
                view.showShotCommentError(bean.getMsg());
            } else if (page == 1 && bean.getData().isEmpty()) {
                view.showShotEmptyMessage(EMPTY_COMMENTS);
            } else {
                view.showShotComments(bean.getData());
            }
        }, throwable -> view.showShotCommentError(throwable.getMessage())));
    }

    public void publishShotComment(int did, String content) {
        addDisposable(CommunityApiFactory.addComment(did, content).subscribe((CommunityCommentItemBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.addShotComment(bean.getData());
            } else {
                view.showShotCommentError(bean.getMsg());
            }
        }, throwable -> view.showShotCommentError(throwable.getMessage())));
    }

    /** A reply to the comment at the sheet's position; the sheet puts it under that comment. */
    public void replyShotComment(int cid, String content, int position) {
        addDisposable(CommunityApiFactory.replyToComment(cid, content).subscribe((CommentReplyItemBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.updateShotReplyLikes(bean.getData(), position);
            } else {
                view.showShotCommentError(bean.getMsg());
            }
        }, throwable -> view.showShotCommentError(throwable.getMessage())));
    }

    public void likeShotComment(int cid) {
        addDisposable(ok(CommunityApiFactory.likeComment(cid)).subscribe(data -> {
        }, throwable -> view.showShotLikeError(throwable.getMessage())));
    }

    /**
     * Saves how far the video was played; once answered the page may close (hideShotLoading does
     * that when leaving was asked for).
     */
    public void reportPlayProgress(int did, int progress) {
        addDisposable(CommunityApiFactory.saveVideoProgress(did, progress).subscribe(data -> view.hideShotLoading(),
                throwable -> view.hideShotLoading()));
    }

    public void reportPlayComplete(int did) {
        addDisposable(CommunityApiFactory.addPlayNum(did).subscribe(data -> {
        }, Throwable::printStackTrace));
    }
}
