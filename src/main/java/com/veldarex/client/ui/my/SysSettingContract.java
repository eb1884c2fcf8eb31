package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.CheckVersionData;
import com.veldarex.client.module.user.UserInfo;

import okhttp3.ResponseBody;

public class SysSettingContract {

    /**
     * Implemented by SysSettingActivity: the answers of the version check, the APK download and
     * the profile and setting updates made from the settings screen.
     */
    public interface View extends IBaseView {
        void showMessage(String msg);

        void onError(String error);

        void onVersionChecked(CheckVersionData data);

        void saveAndInstallApk(ResponseBody responseBody);

        void onIconUpdated(UserInfo userInfo);

        void updateSex(UserInfo userInfo, int sex);

        void showFailure(String msg);

        void showNotice(String notice);

        void showAlreadyLatest(String msg);

        void onHobbySwitchUpdated(int open);
    }

    public interface Presenter {
    }
}
