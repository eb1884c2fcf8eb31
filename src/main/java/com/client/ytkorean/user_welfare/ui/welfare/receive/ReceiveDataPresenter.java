/*
 * Fetches the receive page data and the reward result from UserWelfareFactory and routes each to
 * the view, registering each subscription through addDisposable. A response is accepted only when
 * its message equals the exact string success. Any other message, and any thrown error's message,
 * goes to onError.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.user_welfare.api.UserWelfareFactory;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

public class ReceiveDataPresenter extends BasePresenter<ReceiveDataConstract.View> implements ReceiveDataConstract.Presenter {

    public ReceiveDataPresenter(ReceiveDataConstract.View view) {
        super(view);
    }

    public void loadReceiveData() {
        addDisposable(UserWelfareFactory.fetchReceiveData().subscribe(receiveDataBean -> {
            // The comparison starts from the literal, so a null message does not throw; it goes to
            // onError as null.
            if ("success".equals(receiveDataBean.getMessage())) {
                view.showData(receiveDataBean);
            } else {
                view.onError(receiveDataBean.getMessage());
            }

        }, throwable -> view.onError(throwable.getMessage())));
    }

    /**
     * This uses the same rule as loadReceiveData, but reads getMsg of BaseData. The subscription
     * is registered through addDisposable like the other.
     */
    public void receiveReward() {
        addDisposable(UserWelfareFactory.fetchBaseData().subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.onSuccess(baseData);
            } else {
                view.onError(baseData.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }
}
