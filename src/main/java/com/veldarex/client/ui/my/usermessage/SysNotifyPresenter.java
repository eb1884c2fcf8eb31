package com.veldarex.client.ui.my.usermessage;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.my.SysNotifyBean;
import com.veldarex.client.ui.my.MeApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SysNotifyPresenter extends BasePresenter<SysNotifyContract.View> implements SysNotifyContract.Presenter {

    public SysNotifyPresenter(SysNotifyContract.View view) {
        super(view);
    }

    public void loadNotifications(int page, int listRow) {
        Disposable disposable = MeApiFactory.getSystemMessages(page, listRow)
                .subscribe(new Consumer<SysNotifyBean>() {
                    @Override
                    public void accept(SysNotifyBean data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            view.showNotifyList(data.getData());
                        } else {
                            view.onLoadFailed(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadFailed(throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }
}
