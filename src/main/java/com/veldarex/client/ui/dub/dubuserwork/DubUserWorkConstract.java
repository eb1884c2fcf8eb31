/*
 * Contract for the work-types screen: the presenter reports a loaded type tree through
 * showWorkTypes, and any failure through showError.
 */
package com.veldarex.client.ui.dub.dubuserwork;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubPlayTypesBean;

public class DubUserWorkConstract {
    public interface View extends IBaseView {
        void showWorkTypes(DubPlayTypesBean moduleTypes);
        void showError(String errorMsg);
    }

    public interface Presenter {
    }
}
