package com.client.ytkorean.library_base.base.presenter;

import com.client.ytkorean.library_base.base.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of a screen: keeps the view it was made for and the requests it started, and
 * cancels those requests when the screen releases it.
 */
public class BasePresenter<V extends IBaseView> extends MvpPresenter<V> {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        attachView(view);
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public final Map<String, Disposable> taggedDisposables = new HashMap<>();

    /**
     * A request kept under a tag, so that disposeByTags can cancel it alone.
     */
    public void addTaggedDisposable(String tag, Disposable disposable) {
        if (disposable != null) {
            taggedDisposables.put(tag, disposable);
            disposables.add(disposable);
        }
    }

    public void disposeByTags(String... tags) {
        for (String tag : tags) {
            Disposable disposable = taggedDisposables.remove(tag);
            if (disposable != null) {
                disposables.remove(disposable);
            }
        }
    }

    public void release() {
        disposables.clear();
    }
}
