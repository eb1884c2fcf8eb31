package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.CommunityHotBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.DynamicSearchListContract;

/**
 * Presenter of the search screen: the hot searches shown before a search.
 */
public class DynamicSearchListPresenter extends BasePresenter<DynamicSearchListContract.View> implements DynamicSearchListContract.Presenter {

    public DynamicSearchListPresenter(DynamicSearchListContract.View view) {
        super(view);
    }

    /** lastId is handed to the server unchanged (-1: from the start). */
    public void loadHotList(int lastId) {
        addDisposable(CommunityApiFactory.fetchTopicFound(lastId).subscribe((CommunityHotBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showSearchDynamics(bean.getData());
            } else {
                view.showSearchListError(bean.getMsg());
            }
        }, throwable -> view.showSearchListError(throwable.getMessage())));
    }
}
