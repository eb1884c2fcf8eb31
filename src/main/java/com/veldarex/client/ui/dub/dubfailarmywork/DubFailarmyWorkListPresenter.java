/*
 * Sends the work-list screen's network requests through DubApiFactory and RecommendApiFactory and
 * hands each reply to the view. A reply counts as success only when its message equals "success".
 * Any other message, or an error thrown by the stream, goes to one of the view's error methods
 * (showToastOfHelp, showNetworkError or showCommentError, depending on the call). Most calls
 * register their subscription under a fixed tag and record that tag in requestTags, so
 * cancelRequests can dispose them together. likeWork and commitComment first dispose whatever is
 * still pending under their own tag, so only the newest like or comment request stays live.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;
import com.veldarex.client.ui.recommend.RecommendApiFactory;

import java.util.HashSet;
import java.util.Set;

public class DubFailarmyWorkListPresenter extends BasePresenter<DubFailarmyWorkListConstract.View>implements DubFailarmyWorkListConstract.Presenter{
    /**
     * Tags are added on each tagged call and never removed. Because it is a set, calling a loader
     * twice records its tag once.
     */
    public Set<String> requestTags = new HashSet<>();

    public DubFailarmyWorkListPresenter(DubFailarmyWorkListConstract.View mView) {
        super(mView);
    }

    /**
     * This is the only loader that routes a non-success message to showToastOfHelp rather than to
     * an error-state method. The whole reply object goes to showUserWorkList.
     */
    public void loadUserWorkList(int pageNo, int startIndex, int pageSize, int studentId) {
        String tag = "getUserWorkList";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getUserWorkList(pageNo, startIndex, pageSize, studentId)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) view.showUserWorkList(rt);
                            else  view.showToastOfHelp(rt.getMsg());
                        },
                        err -> view.showToastOfHelp(err.getMessage())));
    }

    public void loadUserWorkById(int studentId) {
        String tag = "getUserWorkById";
        requestTags.add(tag);
        // The request goes through getPopularUserWorks with the student id, and the whole reply
        // goes to showWorkList.
        addTaggedDisposable(tag, DubApiFactory.getPopularUserWorks(studentId)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) view.showWorkList(rt);
                            else  view.showNetworkError(rt.getMsg());
                        },
                        err -> view.showNetworkError(err.getMessage())));
    }

    public void loadRecommendRefreshData(int type) {
        String tag = "getRecommendRefreshData";
        requestTags.add(tag);
        addTaggedDisposable(tag, RecommendApiFactory.getPopularVideoNext(type)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) view.showNextVideos(rt);
                            else  view.showNetworkError(rt.getMsg());
                        },
                        err -> view.showNetworkError(err.getMessage())));

    }

    public void likeWork(int workId, String isLike) {
        String tag = "likeWork";
        // Disposing first drops a like reply that is still pending. If a like and then an unlike
        // are sent quickly, only the unlike result reaches showLikeResult.
        disposeByTags(tag);
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.likeWork(workId, isLike)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) view.showLikeResult(rt);
                            else  view.showNetworkError(rt.getMsg());
                        },
                        err -> view.showNetworkError(err.getMessage())));
    }

    public void commitComment(int workId, String content, String at) {
        String tag = "commitComment";
        disposeByTags(tag);
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.submitComment(workId, content, at)
                .subscribe(rt -> {
                            // Only the reply's data part reaches showNewComment. Failures go to
                            // showCommentError, which keeps comment errors apart from network
                            // errors.
                            if("success".equals(rt.getMsg())) view.showNewComment(rt.getData());
                            else  view.showCommentError(rt.getMsg());
                        },
                        err -> view.showCommentError(err.getMessage())));
    }

    /**
     * This calls deleteDubWork for workId and ignores both the result and the error. The
     * subscription is added without a tag, so cancelRequests does not dispose it.
     */
    public void requestDubData(int workId) {
        addDisposable(DubApiFactory.deleteDubWork(workId)
                .subscribe(rt -> {},
                        err -> {}));

    }

    public void cancelRequests() {
        // This disposes under every tag ever recorded, including tags whose requests have already
        // finished.
        disposeByTags(requestTags.toArray(new String[0]));
    }

    public void loadVideoInfoDetail(int videoId) {
        String tag = "getVideoInfoDetail";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getVideoInfo(videoId)
                .subscribe(rt -> {
                    // Only the reply's data part reaches showVideoDetail, not the whole reply.
                    if("success".equals(rt.getMsg())) view.showVideoDetail(rt.getData());
                    else  view.showNetworkError(rt.getMsg());
                },
                        err -> view.showNetworkError(err.getMessage())));

    }

    public void loadDubRank(int videoId, int pageNo, int pageSize) {
        String tag = "getDubRank";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getUserWorks(videoId, pageNo, pageSize)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) view.showVideoWork(rt);
                            else  view.showNetworkError(rt.getMsg());
                        },
                        err -> view.showNetworkError(err.getMessage())));
    }

    public void loadDubComment(int videoId, int pageNo, int pageSize) {
        String tag = "getDubComment";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getComments(videoId, pageNo, pageSize)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) view.showComments(rt);
                            else  view.showCommentError(rt.getMsg());
                        },
                        err -> view.showCommentError(err.getMessage())));
    }

    @Override
    public void disposeByTags(String... tags) {
        super.disposeByTags(tags);
    }

}
