package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.UserDetailBean;

/**
 * The signed-in user's details, kept in the user store so that they outlive the process.
 */
public class UserInfoUtils {

    public static final String KEY_USER_INFO = "user_info";

    /**
     * Keeps the details and makes them the session's user (Constants.User).
     */
    public static void saveUserInfos(UserDetailBean.DataBean userInfo) {
        if (userInfo == null) {
            SharedPreferenceUtil.getInstance().remove(KEY_USER_INFO);
            userInfo = new UserDetailBean.DataBean();
        } else {
            SharedPreferenceUtil.getInstance().put(KEY_USER_INFO, GsonUtil.toJson(userInfo));
        }
        Constants.User.userId = userInfo.getUid();
        Constants.User.nickName = userInfo.getNickName();
        Constants.User.icon = userInfo.getIcon();
        Constants.User.idol = userInfo.getIdol();
    }

    /**
     * The stored details; an empty one (all fields unset) when nothing is stored.
     */
    public static UserDetailBean.DataBean getUserInfo() {
        String json = (String) SharedPreferenceUtil.getInstance().get(KEY_USER_INFO, "");
        UserDetailBean.DataBean info = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                info = GsonUtil.fromJson(json, UserDetailBean.DataBean.class);
            } catch (Exception e) {
                info = null;
            }
        }
        return info == null ? new UserDetailBean.DataBean() : info;
    }
}
