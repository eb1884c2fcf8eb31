package com.veldarex.client.ui.community.presenter;

import static com.veldarex.client.ui.community.presenter.CommunityDynamicDetailPresenter.ok;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommunityListBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityListContract;

/**
 * Presenter of a list of posts (the square's latest and followed tabs, a topic's hot and newest
 * posts, a user's posts and likes, a search): pages them and sends likes and follows from the
 * list.
 */
public class CommunityListPresenter extends BasePresenter<CommunityListContract.View> implements CommunityListContract.Presenter {

    public CommunityListPresenter(CommunityListContract.View view) {
        super(view);
    }

    /**
     * One page of the list of this type (CommunityApiFactory.fetchCommunityList tells them
     * apart). A failed first page goes to showRefreshError, a failed later one to
     * showLoadMoreError.
     */
    public void loadList(int type, int id, String uid, String keyword, int page, int size) {
        addDisposable(CommunityApiFactory.fetchCommunityList(type, id, uid, keyword, page, size).subscribe((CommunityListBean bean) -> {
            if ("success".equals(bean.getMsg()) && bean.getData() != null) {
                view.hideEmptyState();
                view.showCommunityList(bean.getData());
            } else if (page == 1) {
                view.showRefreshError(bean.getMsg());
            } else {
                view.showLoadMoreError(bean.getMsg());
            }
        }, throwable -> {
            if (page == 1) {
                view.showRefreshError(throwable.getMessage());
            } else {
                view.showLoadMoreError(throwable.getMessage());
            }
        }));
    }

    /** Likes or unlikes a post of the list; the list has changed its count already. */
    public void likeDynamic(int did) {
        addDisposable(ok(CommunityApiFactory.fetchUserLike(did)).subscribe(data -> {
        }, throwable -> view.showListError(throwable.getMessage())));
    }

    /**
     * Follows or unfollows a post's author; on success the list shows the new state at the
     * position (setListPosition does that).
     */
    public void followUser(String uid, int position) {
        addDisposable(ok(CommunityApiFactory.checkFocus(uid)).subscribe(data -> view.setListPosition(position),
                throwable -> view.showListError(throwable.getMessage())));
    }

    /**
     * Opening a post's pictures counts as a view of the post on the server.
     */
    public void getDynamicDetail(int did) {
        addDisposable(CommunityApiFactory.addDynamicClick(did).subscribe(data -> {
        }, throwable -> view.showNoticeError(throwable.getMessage())));
    }
}
