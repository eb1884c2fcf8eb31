package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.community.PersonalHomePageListBean;

import io.reactivex.Observable;

import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityUserSubContract;

/**
 * Presenter of a list of users: a user's follows or fans, or the users found by a search, with follow and unfollow.
 */
public class CommunityUserSubPresenter extends BasePresenter<CommunityUserSubContract.View> implements CommunityUserSubContract.Presenter {

    public CommunityUserSubPresenter(CommunityUserSubContract.View view) {
        super(view);
    }

    /** listType 1 lists the fans of the user uid, any other value the users uid follows. */
    public void getUserList(int listType, String uid, int page, int pageSize) {
        show(CommunityApiFactory.fetchPersonalList(listType, uid, page, pageSize));
    }

    public void searchUser(String keyword, int page, int pageSize) {
        show(CommunityApiFactory.searchUsers(keyword, page, pageSize));
    }

    /** The view flips the user at position between followed and not on success. */
    public void toggleFollow(String uid, int position) {
        addDisposable(CommunityApiFactory.checkFocus(uid).subscribe((BaseData bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.setUserSubCount(position);
            } else {
                view.showUserSubError(bean.getMsg());
            }
        }, throwable -> view.showUserSubError(throwable.getMessage())));
    }

    private void show(Observable<PersonalHomePageListBean> request) {
        addDisposable(request.subscribe((PersonalHomePageListBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showUserSubList(bean.getData());
            } else {
                view.showUserSubListError(bean.getMsg());
            }
        }, throwable -> view.showUserSubListError(throwable.getMessage())));
    }
}
