package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.UserInfoBean;

/**
 * The feedback page: it is opened with the user's school profile.
 */
public class NetSchoolFeedBackContract {
    public interface View extends IBaseView {
        void onUserInfoLoaded(UserInfoBean userInfoBean);

        void onUserInfoFailed(String error);
    }

    public interface Presenter {
        void loadUserInfo();
    }
}
