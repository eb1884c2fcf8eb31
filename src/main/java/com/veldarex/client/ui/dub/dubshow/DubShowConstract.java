/*
 * Contract pairing a screen that displays loaded subtitle data with a presenter interface that
 * declares no methods.
 */
package com.veldarex.client.ui.dub.dubshow;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubSubtitleBean;

public class DubShowConstract {
    public interface View extends IBaseView {

        void showSubtitles(DubSubtitleBean dubSubtitleBean);

    }

    public interface Presenter {
    }
}
