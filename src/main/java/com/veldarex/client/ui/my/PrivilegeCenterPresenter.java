/*
 * Sends an activation code through MeApiFactory.updateVipCode and routes the reply to the view. A
 * msg of success goes to onVipCodeResult; any other msg, or an error's message, goes to
 * showResultMessage. The subscription is handed to addDisposable.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.my.Members;
import com.veldarex.client.module.my.VipCodeResult;

import io.reactivex.functions.Consumer;

public class PrivilegeCenterPresenter extends BasePresenter<PrivilegeCenterContract.View> implements PrivilegeCenterContract.Presenter {
    public PrivilegeCenterPresenter(PrivilegeCenterContract.View view) {
        super(view);
    }

    public void activateVipCode(Members members) {
        addDisposable(MeApiFactory.updateVipCode(members).subscribe(new Consumer<VipCodeResult>() {
            @Override
            public void accept(VipCodeResult vipCodeResult) {
                if ("success".equals(vipCodeResult.getMsg())){
                    view.onVipCodeResult(vipCodeResult);
                }else {
                    // The message may be null or empty; the activity then keeps its cleared result
                    // text and only turns it red.
                    view.showResultMessage(vipCodeResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.showResultMessage(e.getMessage());
            }
        }));
    }
}
