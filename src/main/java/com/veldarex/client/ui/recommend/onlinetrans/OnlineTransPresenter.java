/*
 * Sends the text and the direction type to MeApiFactory.translateKorean and reports back to the
 * view. A response whose msg is exactly "success" goes to showResult, any other msg including null
 * goes to showError, and a failed stream goes to showError with the throwable's message.
 */
package com.veldarex.client.ui.recommend.onlinetrans;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.my.MeApiFactory;

public class OnlineTransPresenter extends BasePresenter<OnlineTransConstract.View> implements OnlineTransConstract.Presenter {
    public OnlineTransPresenter(OnlineTransConstract.View view) {
        super(view);
    }

    public void requestTranslation(String param,int type){
        // The subscription is handed to addDisposable from the base presenter rather than kept
        // here.
        addDisposable(MeApiFactory.translateKorean(param,type).subscribe(onlineTransBean -> {
            // The constant comes first, so a null msg takes the else branch instead of throwing.
            if ("success".equals(onlineTransBean.getMsg())) {
                view.showResult(onlineTransBean);
            }else{
                view.showError(onlineTransBean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
