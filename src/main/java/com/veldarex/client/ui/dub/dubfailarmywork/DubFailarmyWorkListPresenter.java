package com.veldarex.client.ui.dub.dubfailarmywork;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;
import com.veldarex.client.ui.recommend.RecommendApiFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * Every request here follows one pattern. A reply whose msg is exactly "success" goes to the
 * success callback. Any other msg, null included, goes to the fail callback. A stream error passes
 * the throwable's message, which may be null.
 */
public class DubFailarmyWorkListPresenter extends BasePresenter<DubFailarmyWorkListConstract.View>implements DubFailarmyWorkListConstract.Presenter{
    /**
     * Because this is a set, loading the same data again records its tag only once.
     */
    public Set<String> requestTags = new HashSet<>();

    public DubFailarmyWorkListPresenter(DubFailarmyWorkListConstract.View mView) {
        super(mView);
    }

    public void loadUserWorkList(int pageNo, int startIndex, int pageSize, int studentId) {
        String tag = "getUserWorkList";
        // The subscription is registered under the tag so it can later be disposed by that tag.
        addTaggedDisposable(tag, DubApiFactory.getUserWorkList(pageNo, startIndex, pageSize, studentId)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) mView.onUserWorkListSuccess(rt);
                            else  mView.onUserWorkListFail(rt.getMsg());
                        },
                        err -> mView.onUserWorkListFail(err.getMessage())));
    }

    public void loadUserWorkById(int studentId) {
        String tag = "getUserWorkById";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getUserWorkById(studentId)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) mView.onUserWorkByIdSuccess(rt);
                            else  mView.onUserWorkByIdFail(rt.getMsg());
                        },
                        err -> mView.onUserWorkByIdFail(err.getMessage())));
    }

    public void loadRecommendRefreshData(int type) {
        String tag = "getRecommendRefreshData";
        requestTags.add(tag);
        addTaggedDisposable(tag, RecommendApiFactory.getRecommendRefreshData(type)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) mView.onRecommendRefreshDataSuccess(rt);
                            else  mView.onRecommendRefreshDataFail(rt.getMsg());
                        },
                        err -> mView.onRecommendRefreshDataFail(err.getMessage())));

    }

    public void likeWork(int workId, String isLike) {
        String tag = "likeWork";
        // The earlier like request is disposed first, so rapid taps leave only the latest reply
        // reaching the view.
        disposeByTags(tag);
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.likeWork(workId, isLike)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) mView.onLikeWorkSuccess(rt);
                            else  mView.onLikeWorkFail(rt.getMsg());
                        },
                        err -> mView.onLikeWorkFail(err.getMessage())));
    }

    public void commitComment(int workId, String content, String at) {
        String tag = "commitComment";
        // As in likeWork, a pending comment submit is dropped before a new one starts.
        disposeByTags(tag);
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.commitComment(workId, content, at)
                .subscribe(rt -> {
                            // Only the data part of the reply is passed on, while most callbacks
                            // here get the whole reply.
                            if("success".equals(rt.getMsg())) mView.onCommitCommentSuccess(rt.getData());
                            else  mView.onCommitCommentFail(rt.getMsg());
                        },
                        err -> mView.onCommitCommentFail(err.getMessage())));
    }

    public void requestDubData(int workId) {
        // This call is untagged and both callbacks are empty, so the view hears nothing and it
        // can't be disposed by tag.
        addDisposable(DubApiFactory.requestDubData(workId)
                .subscribe(rt -> {},
                        err -> {}));

    }

    public void cancelRequests() {
        disposeByTags(String.valueOf(requestTags));
    }

    public void loadVideoInfoDetail(int videoId) {
        String tag = "getVideoInfoDetail";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getVideoInfoDetail(videoId)
                .subscribe(rt -> {
                    if("success".equals(rt.getMsg())) mView.onVideoInfoDetailSuccess(rt.getData());
                    else  mView.onVideoInfoDetailFail(rt.getMsg());
                },
                        err -> mView.onVideoInfoDetailFail(err.getMessage())));

    }

    public void loadDubRank(int pageNo, int pageSize, int videoId) {
        String tag = "getDubRank";
        requestTags.add(tag);
        // getDubRank takes pageSize, videoId, pageNo in that order, not this method's order; keep
        // the mapping in step if either signature changes.
        addTaggedDisposable(tag, DubApiFactory.getDubRank(pageSize, videoId, pageNo)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) mView.onDubRankSuccess(rt);
                            else  mView.onDubRankFail(rt.getMsg());
                        },
                        err -> mView.onDubRankFail(err.getMessage())));
    }

    public void loadDubComment(int videoId, int order, int userId) {
        String tag = "getDubComment";
        requestTags.add(tag);
        addTaggedDisposable(tag, DubApiFactory.getDubComment(videoId, order, userId)
                .subscribe(rt -> {
                            if("success".equals(rt.getMsg())) mView.onDubCommentSuccess(rt);
                            else  mView.onDubCommentFail(rt.getMsg());
                        },
                        err -> mView.onDubCommentFail(err.getMessage())));
    }

    @Override
    public void disposeByTags(String... tags) {
        super.disposeByTags(tags);
    }

}
