/*
 * Fetches the unpaid order count and delivers it to the view when the call succeeds.
 */
package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    public MyOrderPresenter(MyOrderContract.View iBaseView) {
        super(iBaseView);
    }

    public void loadUnpaidOrderCount() {
        addDisposable(MyOrderApiFactory.getUnpaidOrderCount().subscribe(responseEntity -> {
            // The loading dialog is dismissed before the message check, so it closes even when the
            // count is not shown.
            view.dismissLoadingDialog();
            if ("success".equals(responseEntity.getMsg())){
                view.showUnpaidOrderCount(responseEntity);
            }
        }, throwable -> {
        }));
    }
}
