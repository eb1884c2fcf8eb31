/*
 * Contract between the checkpoint screen and its presenter: the view receives either a loaded map
 * or an error message, and the presenter interface declares nothing.
 */
package com.veldarex.client.ui.dialogue.checkpoint;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dialogue.PointMapBean;

public class CheckPointConstract {
    public interface View extends IBaseView {
        void showPointMap(PointMapBean bean);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
