/*
 * Defines the contract: a successful load goes to showClassInfo, a failure text goes to
 * showMessage, and the Presenter side has no methods.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.module_experience.module.SuperviseClassBean;

public class SuperviseConstract {
    public interface View extends IBaseView {

        void showClassInfo(SuperviseClassBean classBean);

        void showMessage(String message);
    }

    public interface Presenter {

    }
}
