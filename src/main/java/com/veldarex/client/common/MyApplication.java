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
     * Forgets the signed-in user's stored details (sign-out).
     */
    public void clearUserData() {
        UserInfoUtils.saveUserInfos(null);
        Constants.User.userId = null;
        Constants.User.idol = null;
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
}
