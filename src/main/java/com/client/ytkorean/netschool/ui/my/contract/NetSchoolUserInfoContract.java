/*
 * Callbacks for the profile screen, from loading the profile to the outcome of each edit; the
 * presenter side declares only loadUserInfo.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;

/**
 * The school profile: showing it and changing the picture, sex and phone.
 */
public class NetSchoolUserInfoContract {
    public interface View extends IBaseView {
        void showErrorMessage(String errorStr);

        void showUserInfo(UserInfoBean userInfo);

        /**
         * Gets a UserInfoBean rather than a message, so the view reads what the server sent back.
         */
        void onUserInfoError(UserInfoBean userInfo);

        void onGetCodeSuccess();

        /**
         * Gets the areas with their phone codes, the data SetPhoneNumAreaAdapter lists.
         */
        void showNumAreas(NumAreaBean numAreaBean);

        void onEditPhoneSuccess();

        /** An edit (taskId: TASK_ICON, TASK_SEX) was kept. */
        void onDataResult(BaseData data, int taskId);

        void onError(String error);

        void onFailure(String error);

        void onRequestFailed(String message);

        void showMessage(String message);

        void showMessageText(String message);
    }

    public interface Presenter {
        void loadUserInfo();
    }
}
