package com.client.ytkorean.library_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.constants.RouterHub;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.IsInstallWeChatOrAliPay;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

/**
 * The application every module shares: the application context, the sign-in state and the
 * switches the server's app config sets at start.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    /** While set, no order (appointment) dialog is shown. */
    public static boolean isBlockingOrder = false;

    /** True while the net school's main screen is open. */
    public static boolean isNetSchoolOpen = false;
    /** The installed version is newer than the released one (set by the version check). */
    public static boolean isVersionAhead = false;
    /** The installed version is under store review (set by the version check). */
    public static boolean isReviewVersion = false;
    /** The version check found a newer version (the settings screen shows it). */
    public static boolean hasNewVersion = false;
    /** Show the new-version tip. */
    public static boolean newVersionTip = false;

    /** The build with every feature: the forty-tones tab shows its letter tables and hides the rate-app tool. */
    public static boolean fullFeatures = false;

    /** Leaves the open-in-browser entry out of the share pop-ups. */
    public static boolean hideOpenInBrowser = false;
    /** Whether the app's share pop-ups may offer the third-party apps. */
    public static boolean shareFlag = true;
    /** Ask before a web page with a failing SSL certificate goes on loading. */
    public static boolean sslPromptEnabled = true;

    /** The WeChat app id; empty until the app is registered with WeChat. */
    public static final String WX_APP_ID = "";
    /** The WeChat API that sign-in, sharing and the mini program go through. */
    public static IWXAPI wxApi;

    /** The signed-in user's token while the app runs ("token" in preferences keeps it). */
    public static String token = "";
    /** Debug builds show a switch between the release and the test server on the sign-in screen. */
    public static boolean isDebug = false;
    /** The API hosts, as base URLs; both are the configured server. */
    public static String releaseHost = BaseHttpUrl.BaseURL.baseUrl;
    public static String testHost = releaseHost;
    public static String currentHost = releaseHost;
    /** Whether the survey closes (rather than letting the user try again) when its answers fail to send. */
    public static boolean finishOnFailure = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MyActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                MyActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * False for no context and for an activity that is finishing or gone.
     */
    public static boolean isContextValid(Context context) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * Signed in when the token that sign-in stored is there.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty((String) SharedPreferenceUtil.getInstance().get("token", ""));
    }

    /**
     * False for a missing, finishing or destroyed activity, which nothing should be started from.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Sharing goes through WeChat: true when it is installed, otherwise says so and returns false.
     */
    public static boolean canShare(Context context) {
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            return true;
        }
        ToastUtil.showToastShort(context, "请先安装微信");
        return false;
    }

    /**
     * True when signed in; otherwise opens the sign-in screen and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        ARouter.getInstance().build(RouterHub.App_LOGINACTIVITY).withBoolean("isOpenOneLogin", true).navigation(context);
        return false;
    }
}
