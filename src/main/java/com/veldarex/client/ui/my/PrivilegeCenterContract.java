/*
 * Declares the activation flow's view callbacks: a success result, or a message for failures; the
 * presenter interface adds nothing.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.my.VipCodeResult;

public class PrivilegeCenterContract {
    public interface Presenter {

    }
    public interface View extends IBaseView {
        void showResultMessage(String message);

        void onVipCodeResult(VipCodeResult result);

    }
}
