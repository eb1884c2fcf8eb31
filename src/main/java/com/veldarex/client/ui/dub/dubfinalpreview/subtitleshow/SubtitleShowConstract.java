/*
 * Groups the empty presenter and view interfaces that link the subtitle fragment to its presenter.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.subtitleshow;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class SubtitleShowConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
    }
}
