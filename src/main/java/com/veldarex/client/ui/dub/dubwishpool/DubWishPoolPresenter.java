/*
 * Sends the four wish fields through DubApiFactory.commitWork and reports the outcome to the view;
 * the subscription is passed to addDisposable.
 */
package com.veldarex.client.ui.dub.dubwishpool;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.ui.dub.DubApiFactory;

import io.reactivex.functions.Consumer;

public class DubWishPoolPresenter extends BasePresenter<DubWishPoolConstract.View> implements DubWishPoolConstract.Presenter {
    public DubWishPoolPresenter(DubWishPoolConstract.View view) {
        super(view);
    }


    public void postWish(String name, String role, String scene, String other) {
        addDisposable(DubApiFactory.commitWork(name,role,scene,other).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData homeDubBaseData) throws Exception {
                // Success depends only on the message text equalling "success", so any other
                // message, including null, goes to onWishError as the error text.
                if ("success".equals(homeDubBaseData.getMsg())) {
                    view.onWishSuccess();
                } else {
                    view.onWishError(homeDubBaseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request failures also go to onWishError, using the throwable's message, which
                // may be null.
                view.onWishError(throwable.getMessage());

            }
        }));
    }
}
