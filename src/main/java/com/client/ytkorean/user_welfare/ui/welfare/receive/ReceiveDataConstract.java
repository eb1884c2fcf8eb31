/*
 * Groups the receive page contracts: the view gets data through showData, reward results through
 * onSuccess and failure messages through onError, while the presenter contract declares nothing.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

public class ReceiveDataConstract {

    public interface View extends IBaseView {

        void onError(String msg);

        void showData(ReceiveDataBean bean);

        void onSuccess(BaseData baseData);

    }

    public interface Presenter {

    }

}
