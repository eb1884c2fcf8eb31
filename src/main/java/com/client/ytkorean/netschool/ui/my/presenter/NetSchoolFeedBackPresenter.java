/*
 * Fetches the school user profile for the feedback screen. If msg is "success" the bean goes to
 * onUserInfoLoaded; any other msg, or a thrown error's message, goes to onUserInfoFailed.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolFeedBackContract;

/**
 * Loads the school profile the feedback page is opened with.
 */
public class NetSchoolFeedBackPresenter extends BasePresenter<NetSchoolFeedBackContract.View> implements NetSchoolFeedBackContract.Presenter {

    public NetSchoolFeedBackPresenter(NetSchoolFeedBackContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        // This is the same endpoint NetSchoolUserInfoPresenter.loadUserInfo uses, but the answer
        // goes to this view's own callbacks.
        addDisposable(MyCourseApiFactory.getSchoolUserInfo().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.onUserInfoLoaded(bean);
            } else {
                view.onUserInfoFailed(bean.getMsg());
            }
        }, throwable -> view.onUserInfoFailed(throwable.getMessage())));
    }
}
