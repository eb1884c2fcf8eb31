/*
 * Loads one category's books for the view. A "success" msg sends the data to showBooks, and any
 * other msg calls onDataEmpty. A request error only shows the throwable's message as a toast.
 */
package com.veldarex.client.ui.yanshi.book;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class YanShiBookSubPresenter extends BasePresenter<YanShiBookSubConstract.View> implements YanShiBookSubConstract.Presenter {

    public YanShiBookSubPresenter(YanShiBookSubConstract.View view) {
        super(view);
    }

    public void loadBooks(String type) {
        // The type string is passed to YanShiApiFactory.getBook unchanged, and the subscription is
        // kept through addDisposable.
        addDisposable(YanShiApiFactory.getBook(type).subscribe(yanShiBookBean -> {
            if ("success".equals(yanShiBookBean.getMsg())) {
                view.showBooks(yanShiBookBean.getData());
            } else {
                view.onDataEmpty();
            }
        }, throwable -> {
            view.showToast(throwable.getMessage());
        }));
    }
}
