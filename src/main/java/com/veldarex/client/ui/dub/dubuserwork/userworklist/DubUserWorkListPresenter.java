/*
 * Fetches one page of user works for a content id and type and routes the outcome to the view. A
 * response whose message is exactly "success" goes to showWorkList; any other message and any
 * stream error go to showError.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.ui.dub.DubApiFactory;

import io.reactivex.functions.Consumer;

public class DubUserWorkListPresenter extends BasePresenter<DubUserWorkListConstract.View> implements DubUserWorkListConstract.Presenter {
    public DubUserWorkListPresenter(DubUserWorkListConstract.View view) {
        super(view);
    }

    public void requestUserWorks(int contentID, int contentType, int pageNum, int pageSize) {
        // The subscription is handed to the base presenter's addDisposable rather than kept in a
        // field here.
        addDisposable(DubApiFactory.getUserWorkList(contentID, contentType, pageNum, pageSize)
                .subscribe(new Consumer<DubUserWorkListBean>() {
                    @Override
                    public void accept(DubUserWorkListBean bean) {
                        // Comparing against the literal first means a null message falls through
                        // to showError with null instead of throwing.
                        if ("success".equals(bean.getMsg())) {
                            view.showWorkList(bean);
                        } else {
                            view.showError(bean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e)  {
                        view.showError(e.getMessage());
                    }
                }));
    }
}
