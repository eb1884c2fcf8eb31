package com.veldarex.client.common;

import android.app.Activity;
import android.os.Process;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.router.RouterHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.umeng.commonsdk.UMConfigure;
import com.veldarex.client.event.ExitLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The app's Application: sets up routing at start, and the SDKs that collect data only once the
 * user has agreed to the privacy policy.
 */
public class MyApplication extends BaseApplication {

    public static MyApplication getInstance() {
        return (MyApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppRoutes.prepare(this);
        RouterHelper.initialize(this);
        AppRoutes.register();
        EventBus.getDefault().register(this);
        if (SharedPreferenceUtil.getInstance().isAgreePrivacy()) {
            initAfterPrivacyAgreed();
        }
    }

    /**
     * Starts the analytics and push SDKs; called at start once consent is stored, and right after
     * the user agrees.
     */
    public void initAfterPrivacyAgreed() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Closes every open screen and ends the process.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(MyActivityManager.getInstance().getActivityList())) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * Sign-in stored the token, or a start found it stored: the session takes it up.
     */
    public void onUserLogin() {
        token = (String) SharedPreferenceUtil.getInstance().get("token", "");
    }

    /**
     * Signs out: the token and the net school's token are gone, so isLogin() is false again.
     */
    public void clearLoginState() {
        token = "";
        SharedPreferenceUtil.getInstance().remove("token");
        SharedPreferenceUtil.getInstance().remove("CourseSchoolToken");
    }

    /**
     * Forgets the signed-out user's details, stored and in the session.
     */
    public void clearUserData() {
        UserInfoUtils.saveUserInfos(null);
        Constants.User.userId = null;
        Constants.User.nickName = null;
        Constants.User.icon = null;
        Constants.User.idol = null;
        Constants.User.sex = 0;
        Constants.User.onlineStatusBean = null;
    }

    @Subscribe
    public void onExitLogin(ExitLoginEvent event) {
        clearLoginState();
        clearUserData();
    }
}
