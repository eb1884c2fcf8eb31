/*
 * A presenter with no behaviour of its own, which only hands the fragment to BasePresenter as its
 * view.
 */
package com.veldarex.client.ui.fiftytones.FortyWordEdit;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class FiftyWordEditPresenter extends BasePresenter<FiftyWordEditConstract.View>
        implements FiftyWordEditConstract.Presenter  {
    public FiftyWordEditPresenter(FiftyWordEditConstract.View view) {
        super(view);
    }
}
