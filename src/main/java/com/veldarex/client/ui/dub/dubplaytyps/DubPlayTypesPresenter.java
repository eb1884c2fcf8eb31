/*
 * Presenter for the play-types view; it only hands that view to BasePresenter and adds no
 * behaviour.
 */
package com.veldarex.client.ui.dub.dubplaytyps;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class DubPlayTypesPresenter extends BasePresenter<DubPlayTypesConstract.View> implements DubPlayTypesConstract.Presenter {
    public DubPlayTypesPresenter(DubPlayTypesConstract.View mRootView) {
        super(mRootView);
    }
}
