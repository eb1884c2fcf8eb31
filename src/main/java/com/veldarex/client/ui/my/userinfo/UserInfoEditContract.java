/*
 * Declares the edit-profile view callbacks: results for age, sex and avatar updates, an upload
 * failure, and two message outlets. The Presenter interface declares no methods.
 */
package com.veldarex.client.ui.my.userinfo;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.user.UserInfo;

public class UserInfoEditContract {

    public interface View extends IBaseView {
        void onAgeUpdated(UserInfo data, int age);

        void onSexUpdated(UserInfo data, int sex);

        void onIconUploaded(UserInfo data);

        void onIconUploadFailed(String errorMsg);

        void showMessage(String msg);

        void showToast6(String msg);
    }

    public interface Presenter {
    }
}
