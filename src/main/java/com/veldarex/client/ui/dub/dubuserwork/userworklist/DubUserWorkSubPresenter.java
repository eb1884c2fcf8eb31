/*
 * Requests one page of user works for a content id and type and passes the result to the
 * sub-fragment's view. A response message of exactly "success" leads to showWorkList; any other
 * message or a stream error leads to showError with that text.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.ui.dub.DubApiFactory;

import io.reactivex.functions.Consumer;

public class DubUserWorkSubPresenter extends BasePresenter<DubUserWorkSubConstract.View> implements DubUserWorkSubConstract.Presenter {
    public DubUserWorkSubPresenter(DubUserWorkSubConstract.View view) {
        super(view);
    }

    public void requestUserWorks(int contentID, int contentType, int pageNum, int pageSize) {
        // The subscription goes to the base presenter's addDisposable instead of a field here.
        addDisposable(DubApiFactory.getUserWorkList(contentID, contentType, pageNum, pageSize)
                .subscribe(new Consumer<DubUserWorkListBean>() {
                    @Override
                    public void accept(DubUserWorkListBean bean) {
                        if ("success".equals(bean.getMsg())) {
                            view.showWorkList(bean);
                        } else {
                            view.showError(bean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e)  {
                        // getMessage may be null, and that null is what showError then receives.
                        view.showError(e.getMessage());
                    }
                }));
    }
}
