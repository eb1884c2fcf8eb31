/*
 * Loads the path list of one book and reports it to the detail view. The data is shown only when
 * the response message is "success". Any other message, and any request failure, goes to
 * showError. The subscription is registered with the base presenter through addDisposable.
 */
package com.veldarex.client.ui.yanshi.book;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class YanShiBookDeatilPresenter extends BasePresenter<YanShiBookDetailConstract.View> implements YanShiBookDetailConstract.Presenter {
    public YanShiBookDeatilPresenter(YanShiBookDetailConstract.View view) {
        super(view);
    }

    public void loadBookDetail(int typeId) {
        Disposable subscription =
                YanShiApiFactory
                        .getBookPaths(typeId)
                        .subscribe(
                                bookPathBean -> {
                                    // Comparing from the literal side treats a null message as a
                                    // failure instead of throwing.
                                    if ("success".equals(bookPathBean.getMsg())) {
                                        view.showBookPaths(bookPathBean.getData());
                                    } else {
                                        view.showError(bookPathBean.getMsg());
                                    }
                                }, throwable -> {
                                    view.showError(throwable.getMessage());
                                }
                        );
        addDisposable(subscription);
    }
}
