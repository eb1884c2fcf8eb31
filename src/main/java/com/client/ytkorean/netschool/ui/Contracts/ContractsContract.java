/*
 * Declares the MVP pair for the contract screens: the presenter side adds no methods, and the view
 * side receives contract, system time, verification and upload results, plus error and message
 * text.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;

public class ContractsContract {
    public  interface Presenter {
    }

    public interface View extends IBaseView {
        void showError(String message);

        void showContract(ContractsBean bean);

        void showSystemTime(SystemTimeBean timeBean);

        void showMessage(String message);

        void showVerifyResult(BaseData data);

        void showUploadResult(BaseData data);
    }
}
