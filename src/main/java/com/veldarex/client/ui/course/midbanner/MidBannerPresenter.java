/*
 * Presenter for the mid banner fragment; it only hands its view to the base presenter.
 */
package com.veldarex.client.ui.course.midbanner;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class MidBannerPresenter extends BasePresenter<MidBannerConstract.View> implements MidBannerConstract.Presenter {

    public MidBannerPresenter(MidBannerConstract.View view) {
        super(view);
    }
}
