/*
 * Loads a user's homepage details and sends follow requests through CommunityApiFactory, reporting
 * each outcome to the bound view. Every subscription is registered with addDisposable so the base
 * presenter can cancel it. A reply counts as success only when its message equals the literal
 * "success". Both a non-success message and a stream error go to the same failure callback.
 */
package com.veldarex.client.ui.my.userinfo;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.PersonalHomePageDetailBean;
import com.veldarex.client.ui.community.CommunityApiFactory;

import io.reactivex.functions.Consumer;

public class PersonalHomepagePresenter extends BasePresenter<PersonalHomepageContract.View>
        implements PersonalHomepageContract.Presenter {

    public PersonalHomepagePresenter(PersonalHomepageContract.View view) {
        super(view);
    }

    /**
     * On success, shows bean.getData(). Otherwise it passes the server message, or the throwable's
     * message (which may be null), to onHomepageFailed.
     */
    public void loadHomepageDetail(String uid) {
        addDisposable(CommunityApiFactory.fetchUserMsg(uid)
                .subscribe(new Consumer<PersonalHomePageDetailBean>() {
                    @Override
                    public void accept(PersonalHomePageDetailBean bean) throws Exception {
                        if ("success".equals(bean.getMsg())) {
                            view.showHomepageData(bean.getData());
                        } else {
                            view.onHomepageFailed(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onHomepageFailed(throwable.getMessage());
                    }
                }));
    }

    /**
     * Maps the checkFocus reply for the uid to onFollowSucceeded or onFollowFailed. It uses the
     * same success test and error routing as loadHomepageDetail.
     */
    public void followUser(String uid) {
        addDisposable(CommunityApiFactory.checkFocus(uid)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            view.onFollowSucceeded();
                        } else {
                            view.onFollowFailed(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFollowFailed(throwable.getMessage());
                    }
                }));
    }
}
