/*
 * Loads the index and book data for the dialogue index screen and passes each result to the view.
 * Each load subscribes to an observable from DialogueApiFactory. A response whose msg equals
 * "success" counts as data; any other msg, or a thrown error, goes to the matching error callback.
 * Each subscription is registered with the base presenter through addDisposable.
 */
package com.veldarex.client.ui.dialogue;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class DialogueIndexPresenter extends BasePresenter<DialogueIndexConstract.View> implements DialogueIndexConstract.Presenter {
    public DialogueIndexPresenter(DialogueIndexConstract.View view) {
        super(view);
    }

    public void loadIndex() {
        Disposable disposable = DialogueApiFactory.getIndexData()
                .subscribe(
                        bean -> {
                            // Putting the literal first avoids a NullPointerException when msg is
                            // null; a null msg is then passed to showIndexError as null.
                            if ("success".equals(bean.getMsg())) {
                                view.showIndexData(bean.getData());
                            } else {
                                view.showIndexError(bean.getMsg());
                            }
                        },
                        throwable -> view.showIndexError(throwable.getMessage())
                );
        addDisposable(disposable);
    }

    public void loadBooks() {
        Disposable disposable = DialogueApiFactory.getBookData()
                .subscribe(
                        dataBean -> {
                            if ("success".equals(dataBean.getMsg())) {
                                // Unlike loadIndex, this passes the whole response bean to the
                                // view, not its data.
                                view.showBookData(dataBean);
                            } else {
                                view.showBookError(dataBean.getMsg());
                            }
                        },
                        throwable -> view.showBookError(throwable.getMessage())
                );
        addDisposable(disposable);
    }
}
