/*
 * Declares the paper-group screen's view callback for a finished load, plus a presenter interface
 * with no methods.
 */
package com.veldarex.client.ui.exam.group;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class ExamGroupContract {

    public interface View extends IBaseView {
        void onGroupLoaded();
    }

    public interface Presenter {
    }
}
