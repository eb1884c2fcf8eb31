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
    public final Map<String, Disposable> tagged = new HashMap<>();

    public BasePresenter(V view) {
        attachView(view);
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Adds a request under a tag; a request still running under the same tag is cancelled first.
     */
    public void addTaggedDisposable(String tag, Disposable disposable) {
        Disposable previous = tagged.put(tag, disposable);
        if (previous != null) {
            disposables.remove(previous);
        }
        addDisposable(disposable);
    }

    /**
     * Cancels the requests kept under these tags.
     */
    public void disposeByTags(String... tags) {
        for (String tag : tags) {
            Disposable disposable = tagged.remove(tag);
            if (disposable != null) {
                disposables.remove(disposable);
            }
        }
    }

    public void release() {
        disposables.clear();
    }
}
