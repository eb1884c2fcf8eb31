/*
 * Pairs an empty view contract, which extends IBaseView, with an empty presenter contract.
 */
package com.veldarex.client.ui.fiftytones.FortyWordEdit;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class FiftyWordEditConstract {
    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
