/*
 * Loads data for the dub preview screen through DubApiFactory and reports each outcome to the
 * view. Every request subscribes to an observable and hands the resulting disposable to
 * BasePresenter. The video info, user works and rank loads are tagged so they can be cancelled by
 * name. A response counts as successful only when its msg equals "success"; non-success responses
 * and stream errors both go to the matching error callback.
 */
package com.veldarex.client1.ui.dub.dubpreview;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;

public class DubPreviewPresenter extends BasePresenter<DubPreviewConstract.View> implements DubPreviewConstract.Presenter {

    public DubPreviewPresenter(DubPreviewConstract.View view) {
        super(view);
    }

    /**
     * 获取视频详情
     * @param videoId
     */
    public void loadVideoInfoDetail(int videoId) {
        // Before a new detail load, both the pending detail request and any user works request are
        // disposed, so their late responses are not delivered to the view.
        disposeByTags("getVideoInfoDetail", "getUserDubDatas");
        addTaggedDisposable("getVideoInfoDetail", DubApiFactory.getVideoInfo(videoId).subscribe(result -> {
            //成功返回视频详情，不成功则返回失败信息
            if ("success".equals(result.getMsg())) {
                // Even with a "success" msg, null data is treated as an error, and the msg
                // ("success") is passed to showVideoInfoError.
                if (result.getData() != null) {
                    view.showVideoInfo(result.getData());
                } else {
                    view.showVideoInfoError(result.getMsg());
                }
            } else {
                view.showVideoInfoError(result.getMsg());
            }
        }, e -> {
            view.showVideoInfoError(e.getMessage());
        }));
    }

    /**
     * 获取用户配音信息
     * @param userId
     * @param lastId
     * @param videoId
     */
    public void loadUserDubDatas(int userId, int lastId, int videoId) {
        // Unlike the detail load, this does not dispose earlier requests itself, and the whole
        // response object, not just its data, goes to the view.
        addTaggedDisposable("getUserDubDatas", DubApiFactory.getUserWorks(videoId, userId, lastId).subscribe(result -> {
            if ("success".equals(result.getMsg())) {
                view.showUserDubData(result);
            } else {
                view.showUserDubError(result.getMsg());
            }
        }, e -> {
            view.showUserDubError(e.getMessage());
        }));
    }

    /**
     * 提交评论
     * @param videoId
     * @param title
     * @param content
     */
    public void commitDubComment(int videoId, String title, String content) {
        // showProgress is paired with dismissLoadingDialog, which both the success path and the
        // error path call, so the indicator closes whatever the outcome.
        view.showProgress();
        // Untagged, so disposeByTags never cancels a comment submission.
        addDisposable(DubApiFactory.submitComment(videoId, title, content).subscribe(result -> {
            if ("success".equals(result.getMsg())) {
                view.showDubComment(result.getData());
            } else {
                view.showDubCommitError(result.getMsg());
            }
            view.dismissLoadingDialog();
        }, e -> {
            view.showDubCommitError(e.getMessage());
            view.dismissLoadingDialog();
        }));
    }

    /**
     * 我的排名
     * @param videoId
     * @param start
     * @param end
     */
    public void loadDubRank(int videoId, int start, int end) {
        // start and end go to the same getUserWorks endpoint as the user works load, in the
        // positions used there for userId and lastId.
        addTaggedDisposable("getDubRank",DubApiFactory.getUserWorks(videoId, start, end).subscribe(result -> {
            if ("success".equals(result.getMsg())) {
                view.showDubRank(result);
            } else {
                view.showDubRankError(result.getMsg());
            }
        }, e -> {
            view.showDubRankError(e.getMessage());
        }));
    }

    /**
     * Only delegates to BasePresenter.
     */
    @Override
    public void disposeByTags(String... tag) {
        super.disposeByTags(tag);
    }
}
