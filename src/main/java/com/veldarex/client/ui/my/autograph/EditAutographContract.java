/*
 * EditAutographActivity implements View and EditAutographPresenter implements the empty Presenter.
 * The presenter calls back through onAutographUpdated or showError.
 */
package com.veldarex.client.ui.my.autograph;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class EditAutographContract {

    public interface View extends IBaseView {
        void onAutographUpdated(String text);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
