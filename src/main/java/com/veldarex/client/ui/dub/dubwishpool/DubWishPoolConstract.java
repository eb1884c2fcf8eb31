/*
 * Pairs the view callbacks for a wish result with a presenter interface that declares no methods.
 */
package com.veldarex.client.ui.dub.dubwishpool;

import com.client.ytkorean.library_base.base.view.IBaseView;

public class DubWishPoolConstract {

    public interface View extends IBaseView {

        void onWishSuccess();

        void onWishError(String msg);

    }

    public interface Presenter {
    }

}
