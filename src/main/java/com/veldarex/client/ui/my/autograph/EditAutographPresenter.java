/*
 * Sends the signature through MeApiFactory.updatePersonWords and reports back. The sent text goes
 * to onAutographUpdated; the server's msg or the error's message goes to showError.
 */
package com.veldarex.client.ui.my.autograph;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.my.MeApiFactory;

/**
 * Saves the signature (the server's "personWords"); only the msg "success" counts as saved.
 */
public class EditAutographPresenter extends BasePresenter<EditAutographContract.View> implements EditAutographContract.Presenter {

    public EditAutographPresenter(EditAutographContract.View view) {
        super(view);
    }

    public void updateAutograph(String text) {
        addDisposable(MeApiFactory.updatePersonWords(text).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                // The view receives the text that was sent, not a value from the reply.
                view.onAutographUpdated(text);
            } else {
                view.showError(data.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
