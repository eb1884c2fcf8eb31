/*
 * Loads a page of the user's works and deletes a work by id through MeApiFactory, reporting
 * results on the view. Each call treats a response as successful only when its message equals
 * "success". Other messages and thrown errors go to the matching error callback. Both
 * subscriptions are passed to addDisposable on the base presenter.
 */
package com.veldarex.client.ui.my.userrecord;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.user.UserRecordBean;
import com.veldarex.client.ui.my.MeApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UserRecordPresenter extends BasePresenter<UserRecordConstract.View> implements UserRecordConstract.Presenter {

    public UserRecordPresenter(UserRecordConstract.View mv) {
        super(mv);
    }

    /**
     * pageIndex and pageSize are passed to getUserWorks unchanged, so their base and limits are
     * whatever that call expects.
     */
    public void loadRecords(int pageIndex, int pageSize) {
        Disposable subscribe = MeApiFactory.getUserWorks(pageIndex, pageSize)
                .subscribe(new Consumer<UserRecordBean>() {
                    @Override
                    public void accept(UserRecordBean BaseData) {
                        // The whole bean is handed on, not just its list, so the view unpacks the
                        // records itself.
                        if ("success".equals(BaseData.getMsg())) {
                            view.onRecordsLoaded(BaseData);
                        } else {
                            view.onLoadError(BaseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing failures reach the same callback as a non-success
                        // message, so the view cannot tell the two apart.
                        view.onLoadError(throwable.getMessage());
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * Reports back with the raw response only; reloading the list after a delete is left to the
     * view.
     */
    public void deleteRecord(int id) {
        Disposable subscribe = MeApiFactory.deleteUserWork(id)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData BaseData) {
                        if ("success".equals(BaseData.getMsg())) {
                            view.onDeleteSuccess(BaseData);
                        } else {
                            view.onDeleteError(BaseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error with no message passes null to onDeleteError.
                        view.onDeleteError(throwable.getMessage());
                    }
                });
        addDisposable(subscribe);
    }

}
