/*
 * Fetches the book categories for the view. A msg of exactly "success" sends the data to
 * showBookTypes. Any other response shows a non-empty msg as a toast and then calls onDataEmpty,
 * and a request error calls onDataEmpty alone.
 */
package com.veldarex.client.ui.yanshi.book;

import android.text.TextUtils;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class YanShiBookPresenter extends BasePresenter<YanShiBookConstract.View> implements YanShiBookConstract.Presenter {

    public YanShiBookPresenter(YanShiBookConstract.View view) {
        super(view);
    }

    public void loadBookTypes() {
        // The subscription is registered with addDisposable, which ties its lifetime to the
        // presenter.
        addDisposable(YanShiApiFactory.getBookTypes().subscribe(bookTypeBean -> {
            if ("success".equals(bookTypeBean.getMsg())) {
               view.showBookTypes(bookTypeBean.getData());
            } else {
                if (!TextUtils.isEmpty(bookTypeBean.getMsg())) {
                    view.showToast(bookTypeBean.getMsg());
                }
                view.onDataEmpty();
            }
        }, throwable -> view.onDataEmpty()));
    }
}
