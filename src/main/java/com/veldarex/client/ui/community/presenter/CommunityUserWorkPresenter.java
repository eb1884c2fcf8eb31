/*
 * Loads one page of a user's dub works by uid. The list goes to showWorkList when the response's
 * msg equals "success"; any other msg, or a failed request's exception message, goes to
 * showWorkError.
 */
package com.veldarex.client.ui.community.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.community.UserWorkBean;
import com.veldarex.client.ui.community.CommunityApiFactory;
import com.veldarex.client.ui.community.contract.CommunityUserWorkContract;

/**
 * Presenter of a user's dub works.
 */
public class CommunityUserWorkPresenter extends BasePresenter<CommunityUserWorkContract.View> implements CommunityUserWorkContract.Presenter {

    public CommunityUserWorkPresenter(CommunityUserWorkContract.View view) {
        super(view);
    }

    /**
     * page and pageSize go to fetchUserWorks unchanged, and no paging state is kept here.
     */
    public void getUserWorks(String uid, int page, int pageSize) {
        addDisposable(CommunityApiFactory.fetchUserWorks(uid, page, pageSize).subscribe((UserWorkBean bean) -> {
            if ("success".equals(bean.getMsg())) {
                view.showWorkList(bean.getData());
            } else {
                view.showWorkError(bean.getMsg());
            }
        }, throwable -> view.showWorkError(throwable.getMessage())));
    }
}
