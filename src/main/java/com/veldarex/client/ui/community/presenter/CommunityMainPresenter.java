/*
 * Loads two things for the circle's top screen and hands each to the view. For the clock-in data,
 * a "success" msg with data goes to showClockData; any other msg, null data or a failed request
 * goes to showMainError. The unread message count is shown only on "success".
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.ClockData;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityMainContract;
import com.veldarex.client.ui.my.MeApiFactory;

/**
 * Presenter of the circle's top: the day's clock-in state (the clock-in badge) and the unread
 * message count.
 */
public class CommunityMainPresenter extends BasePresenter<CommunityMainContract.View> implements CommunityMainContract.Presenter {

    public CommunityMainPresenter(CommunityMainContract.View view) {
        super(view);
    }

    public void loadClockData() {
        addDisposable(CommunityApiFactory.addClock().subscribe((ClockData data) -> {
            if ("success".equals(data.getMsg()) && data.getData() != null) {
                view.showClockData(data);
            } else {
                view.showMainError(data.getMsg());
            }
        }, throwable -> view.showMainError(throwable.getMessage())));
    }

    public void loadMessageCount(int type) {
        addDisposable(MeApiFactory.getPushCount(type).subscribe((UserMessageCountBean count) -> {
            // A non-success msg or a failed count request leaves the view untouched; the error is
            // only printed to the stack trace.
            if ("success".equals(count.getMsg())) {
                view.showMessageCount(count);
            }
        }, Throwable::printStackTrace));
    }
}
