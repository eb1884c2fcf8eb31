/*
 * Contract for the final preview screen: the view receives either the committed work or an error
 * message, and the presenter interface declares no methods.
 */
package com.veldarex.client.ui.dub.dubfinalpreview;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dub.DubCommitWorkBean;

public class DubFinalPreviewConstract {
    public interface View extends IBaseView {

        void onWorkCommitted(DubCommitWorkBean commitWorkBean);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
