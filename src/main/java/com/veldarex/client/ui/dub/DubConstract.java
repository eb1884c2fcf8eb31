/*
 * Groups the dubbing screen's view callbacks with a presenter interface that declares no methods;
 * the view receives loaded play types, list results or error messages.
 */
package com.veldarex.client.ui.dub;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.dub.DubPlayTypesBean;

public class DubConstract {
    public interface View extends IBaseView{
        void onPlayTypesLoaded(DubPlayTypesBean bean);
        void onFailArmysLoaded(DubFailarmysBean armysBean,int tabPos);
        void showError(String msg);
        void showWishPoolError(String msg);
    }

    public interface Presenter{
    }
}
