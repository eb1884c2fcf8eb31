package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;

/**
 * Changing the name the school knows the user by.
 */
public class EditNameConstract {
    public interface View extends IBaseView {
        void onNameUpdated(BaseData data);

        void onNameUpdateFailed(String error);
    }

    public interface Presenter {
        void updateName(String nickName);
    }
}
