/*
 * Fetches the subtitles for one video and hands them to the view, registering the subscription
 * through addDisposable.
 */
package com.veldarex.client.ui.dub.dubshow;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dub.DubApiFactory;

public class DubShowPresenter extends BasePresenter<DubShowConstract.View> implements DubShowConstract.Presenter{

    public DubShowPresenter(DubShowConstract.View mView) {
        super(mView);
    }

    public void loadSubtitles(int videoId) {

       addDisposable( DubApiFactory.getSubtitles(videoId)
               .subscribe(dubSubtitleBean -> {
                   // Only a response whose msg is exactly "success" with non-null data reaches the
                   // view; other responses and errors leave it unchanged.
                   if("success".equals(dubSubtitleBean.getMsg()) && dubSubtitleBean.getData()!=null){
                       view.showSubtitles(dubSubtitleBean);
                   }
               },throwable -> {

               }));
    }
}
