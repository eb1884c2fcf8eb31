package com.client.ytkorean.library_base.base.presenter;

/**
 * Holds the view a screen attaches while it is alive.
 */
public class MvpPresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
