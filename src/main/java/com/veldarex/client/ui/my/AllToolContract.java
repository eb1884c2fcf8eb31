/*
 * Declares the empty MVP view and presenter interfaces for the tools screen.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class AllToolContract {
    public interface View extends IBaseView {
    }

    public interface Presenter {

    }
}
