/*
 * Presenter for the subtitle fragment. It only hands the view to BasePresenter and adds no
 * behaviour of its own.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.subtitleshow;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class SubtitleShowPresenter extends BasePresenter<SubtitleShowConstract.View> implements SubtitleShowConstract.Presenter {
    public SubtitleShowPresenter(SubtitleShowConstract.View view) {
        super(view);
    }
}
