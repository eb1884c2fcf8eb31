/*
 * Sends a nickname update and maps the reply onto the view. A response whose message equals
 * "success" becomes onUpdateSuccess, and any other message or a thrown error becomes showError.
 * The subscription is handed to the base presenter through addDisposable.
 */
package com.veldarex.client.ui.my.username;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.ui.my.MeApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditNamePresenter extends BasePresenter<EditNameConstract.View> implements EditNameConstract.Presenter {

    public EditNamePresenter(EditNameConstract.View mv) {
        super(mv);
    }

    public void updateName(String nickname) {
        Disposable subscribe = MeApiFactory.updateNickName(nickname)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData BaseData) {
                        // Success is decided by the message text, with the literal first so a null
                        // message counts as failure instead of throwing.
                        if ("success".equals(BaseData.getMsg())) {
                            view.onUpdateSuccess(BaseData);
                        } else {
                            view.showError(BaseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable's message goes straight to the view even when it is null.
                        view.showError(throwable.getMessage());
                    }
                });
        addDisposable(subscribe);
    }

}
