/*
 * Fetches one page of a work's comments and routes the reply to the view. A message of exactly
 * "success" passes the whole response to showComments; any other message, or a thrown error, goes
 * to onCommentsError.
 */
package com.veldarex.client.ui.dub.dubpreview.dubcomments;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.ui.dub.DubApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DubCommentsPresenter extends BasePresenter<DubCommentsConstract.View> implements DubCommentsConstract.Presenter{

    public DubCommentsPresenter(DubCommentsConstract.View view) {
        super(view);
    }


    public void loadComments(int workId,int page,int pageSize){
        Disposable disposable=DubApiFactory.getComments(workId, page, pageSize).subscribe(new Consumer<DubCommentBean>() {
            @Override
            public void accept(DubCommentBean dubCommentBean) throws Exception {
                if (("success").equals(dubCommentBean.getMsg())){
                    view.showComments(dubCommentBean);
                }else {
                    view.onCommentsError(dubCommentBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onCommentsError(throwable.getMessage());
            }
        });
        // Each call adds its own subscription, and nothing here cancels an earlier page request
        // before the next one starts.
        addDisposable(disposable);
    }
}
