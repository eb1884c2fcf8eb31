package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityUserContract;

/**
 * Presenter of a user's page; its pages load their own lists.
 */
public class CommunityUserPresenter extends BasePresenter<CommunityUserContract.View> implements CommunityUserContract.Presenter {

    public CommunityUserPresenter(CommunityUserContract.View view) {
        super(view);
    }
}
