/*
 * Runs the preview screen's three requests through DubApiFactory and hands each result to the
 * view, counting a reply as good only when its message is exactly "success". The video info and
 * user works requests are stored under tags, so a new loadVideoInfo can name both earlier ones.
 * Comment submission is wrapped in a progress indicator shown before the request starts.
 */
package com.veldarex.client.ui.dub.dubpreview;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;

import io.reactivex.disposables.Disposable;

public class DubPreviewPresenter extends BasePresenter<DubPreviewConstract.View>
        implements DubPreviewConstract.Presenter{

    public DubPreviewPresenter(DubPreviewConstract.View view) {
        super(view);
    }

    /**
     * A "success" reply with null data still goes to onVideoInfoError, carrying the message
     * "success". A thrown error passes its getMessage, which can be null.
     */
    public void loadVideoInfo(int workId){
        disposeByTags("getVideoInfoDetail","getUserDubDatas");
        Disposable disposable=DubApiFactory.getVideoInfo(workId).subscribe(responses -> {
            if ("success".equals(responses.getMsg())){
                if (responses.getData()!=null){
                    view.showVideoInfo(responses.getData());
                }else {
                    view.onVideoInfoError(responses.getMsg());
                }
            }else {
                view.onVideoInfoError(responses.getMsg());
            }
        }, throwable -> {
            view.onVideoInfoError(throwable.getMessage());
        });
        addTaggedDisposable("getVideoInfoDetail",disposable);
    }


    public void submitComment(int workId, String content, String toUserId){
        // Every path (success, server error or thrown error) ends with dismissLoadingDialog, so each
        // showProgress here has a matching dismiss.
        view.showProgress();
        Disposable disposable=DubApiFactory.submitComment(workId,content,toUserId).subscribe(responses -> {
            if (("success").equals(responses.getMsg())){
                view.showComment(responses.getData());
            }else {
                view.onSubmitError(responses.getMsg());
            }
            view.dismissLoadingDialog();
        }, throwable -> {
            view.onSubmitError(throwable.getMessage());
            view.dismissLoadingDialog();
        });
        // Untagged, unlike the other two requests, so it is not named by the disposeByTags call
        // in loadVideoInfo.
        addDisposable(disposable);
    }

    /**
     * Passes id, page and pageSize straight to the request. Unlike loadVideoInfo, it does not call
     * disposeByTags itself, so two calls in a row start two requests.
     */
    public void loadUserWorks(int id,int page,int pageSize){
        Disposable disposable=DubApiFactory.getUserWorks(id, page, pageSize).subscribe(videoUserWork -> {
            if (("success").equals(videoUserWork.getMsg())){
                view.showUserWork(videoUserWork);
            }else {
                view.onUserWorkError(videoUserWork.getMsg());
            }
        }, throwable -> {
            view.onUserWorkError(throwable.getMessage());
        });
        // Tagged so the next loadVideoInfo can name it in disposeByTags.
        addTaggedDisposable("getUserDubDatas",disposable);
    }

}
