/*
 * Loading screen's presenter: it adds nothing to BasePresenter beyond binding the given view.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class LoadingPresenter extends BasePresenter<LoadingConstract.View> implements LoadingConstract.Presenter {

    public LoadingPresenter(LoadingConstract.View view) {
        super(view);
    }
}
