/*
 * Runs the launch screen: it asks for privacy consent, then fires the startup requests and decides
 * when to leave for the splash or main page. Handler messages drive the flow: a delayed
 * end-of-wait message, a download request, progress updates and the consent results. The version
 * check can hold the screen through isUpdateState and an update popup, while downloadApk fetches
 * the package and reports progress back through the handler. The other success callbacks copy
 * server data into Constants and SharedPreferences for later screens.
 */
package com.veldarex.client.ui.init;

import android.Manifest;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.umeng.message.PushAgent;
import com.ut.device.UTDevice;
import com.veldarex.client.R;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.module.CheckVersionData;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.splash.SplashActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.io.File;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

public class InitActivity extends BaseActivity<InitPresenter> implements InitConstract.View {

    @BindView(R.id.iv_welcome)
    public ImageView ivWelcome;
    @BindView(R.id.sb_download)
    public ProgressBar sbDownload;
    @BindView(R.id.tv_sb)
    public TextView tvSb;
    @BindView(R.id.tv_init_sign)
    public TextView tvInitSign;

    public PushAgent pushAgent;
    public PopupWindow popup;
    /**
     * True while an update popup or download is holding the screen; while it is set, the delayed
     * end-of-wait message does not leave the page.
     */
    public boolean isUpdateState = false;
    /**
     * Package URL from the last successful version check, read by downloadApk.
     */
    public String apkUrl;
    public boolean isAgreePrivacy = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    public InitPresenter createPresenter() {
        return new InitPresenter(this);
    }

    @Override
    public void initViews() {
        // isAgreePrivacy is loaded only in initListeners, so this branch depends on that having
        // run first. Without consent only the permission popup shows, and nothing else starts
        // until the consent message arrives.
        if (!isAgreePrivacy) {
            ShowPopWinowUtil.showUserPermisstion(getActivity(), tvSb);
        } else {
            startInitTasks();
        }
    }

    @Override
    public void initListeners() {
        isAgreePrivacy = SharedPreferenceUtil.getInstance().isAgreePrivacy();
    }

    /**
     * Starts the startup requests once consent is known. A logged-in user gets the session
     * restored and user detail and online status fetched, while anyone else gets a push alias
     * built from the device id.
     */
    public final void startInitTasks() {
        if (BaseApplication.isLogin()) {
            MyApplication.getInstance().onUserLogin();
            presenter.getUserDetail();
            presenter.getOnlineStatus();
        } else {
            if (pushAgent == null) {
                pushAgent = PushAgent.getInstance(this);
            }
            pushAgent.setAlias(UTDevice.getUtdid(BaseApplication.getContext()), "WEIXIN", (isSuccess, message) -> {
                String log = "onMessage: " + message;
            });
        }
        if (handler != null) {
            // After 3000 ms message 191028 ends the wait. Whether it then leaves depends on
            // isUpdateState at that moment, so a version check that answers earlier can hold the
            // page.
            handler.sendEmptyMessageDelayed(191028, 3000L);
        }
        presenter.checkVersion();
        presenter.getInterWebToken();
        presenter.getFestivalAd();
        presenter.getAppConfig();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 191031://下载进度
                // obj carries the boxed percent from onProgress, which drives both the secondary
                // progress and the text.
                int percent = (int) msg.obj;
                sbDownload.setVisibility(View.VISIBLE);
                tvSb.setVisibility(View.VISIBLE);
                sbDownload.setSecondaryProgress(percent);
                tvSb.setText("正在下载中.....已下载 : " + percent + "%");
                break;
            case 191030://下载新版本
                // Storage permission is requested first. On grant, any showing update popup is
                // dismissed before the download starts; on denial only a toast appears.
                PermissionHelper.runOnPermissionGranted(this, ivWelcome,
                        () -> {
                            //有权限
                            if (popup != null && popup.isShowing()) {
                                popup.dismiss();
                            }
                            downloadApk();

                        },
                        () -> {
                            //无权限
                            showToast("内存卡存储权限被拒绝，该功能无法正常使用");
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 191028://延时结束，进入下一页
                sbDownload.setVisibility(View.INVISIBLE);
                tvSb.setVisibility(View.INVISIBLE);
                // A showing update keeps the user here, and the finishing check stops a second
                // page from opening, for example after checkVersionSuccess has already jumped.
                if (!isUpdateState && !isFinishing()) {
                    jumpToNextPage();
                }
                break;
            case 191029://进入下一页
                jumpToNextPage();
                break;
            case 191032://不同意隐私政策时的提示
                // Shows a confirm popup with two choices, and the supplied callback exits the app
                // through MyApplication.
                ShowPopWinowUtil.showAlrtPopup(getActivity(), tvSb,
                        "\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u5bf9\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u4fdd\u62a4\uff0c\u627f\u8bfa\u4e25\u683c\u6309\u7167\u300a\u9690\u79c1\u653f\u7b56\u300b\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u5982\u679c\u60a8\u4e0d\u540c\u610f\u8be5\u653f\u7b56\uff0c\u5f88\u9057\u61be\u6211\u4eec\u5c06\u65e0\u6cd5\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\u3002",
                        "\u518d\u60f3\u60f3", "\u9000\u51fa", () -> MyApplication.getInstance().exitApp());
                break;
            case 191033://同意隐私政策后继续
                // Only the field is set here before the startup work runs.
                isAgreePrivacy = true;
                startInitTasks();
                break;
            default:
                break;
        }
    }

    @Override
    public void checkVersionFailed(String msg) {
        // A failed check clears the hold so the delayed message can still leave the page.
        isUpdateState = false;
    }

    @Override
    public void checkVersionSuccess(CheckVersionData checkVersionData) {
        // A missing data or appVersion block shows a toast and returns without touching
        // isUpdateState, so the delayed message still decides navigation.
        if (checkVersionData == null || checkVersionData.getData() == null || checkVersionData.getData().getAppVersion() == null) {
            showToast("请求失败，请稍后重试");
            return;
        }
        this.apkUrl = checkVersionData.getData().getAppVersion().getUrl();
        // When compareVersion of the local version against the server version returns a positive
        // value, both global flags are set true; otherwise both are false.
        if (AppUtils.compareVersion(AppUtils.getVersion(), checkVersionData.getData().getAppVersion().getAppVersion()) <= 0) {
            BaseApplication.isVersionAhead = false;
            BaseApplication.isReviewVersion = false;
        } else {
            BaseApplication.isVersionAhead = true;
            BaseApplication.isReviewVersion = true;
        }
        String decsription = "";

        if (checkVersionData.getData().getAppVersion().getDecription() != null) {
            decsription = checkVersionData.getData().getAppVersion().getDecription();
        }
        // needUpate 1 offers an update. forcibly 1 shows the popup with true, but only when the
        // reminder gate allows it; forcibly 2 shows it with false every time. Any other forcibly
        // value shows no popup and leaves isUpdateState as it was.
        if (checkVersionData.getData().getNeedUpate() == 1) {//需要更新版本
            if (checkVersionData.getData().getAppVersion().getForcibly() == 1) {
                long updateLastTime = (long) SharedPreferenceUtil.getInstance().get("UPDATE_LAST_TIME", 0L);
                int lastVersionCode = (int) SharedPreferenceUtil.getInstance().get("UPDATE_LAST_VERSIONCODE", 0);
                long updateRemindNum = (long) SharedPreferenceUtil.getInstance().get("UPDATE_REMIND_NUM", 0L);
                // The reminder gate shows the popup when the stored version code differs from 68,
                // or when TimeUtil reports a nonzero day gap since the last reminder and fewer
                // than 3 have been shown. Example: stored 68, count 2, last shown yesterday gives
                // a popup and count 3; the next day 3 < 3 fails and no popup appears.
                int gapLastDay = TimeUtil.getGapDay(new Date(updateLastTime), new Date(System.currentTimeMillis()));

                //68为当前版本号
                if (lastVersionCode != 68 || (gapLastDay != 0 && updateRemindNum < 3)) {
                    if (!isFinishing()) {
                        isUpdateState = true;
                        // The count resets to 1 when the stored code was not 68 and is incremented
                        // otherwise. The code and time are then saved, so the next launch compares
                        // against this reminder.
                        SharedPreferenceUtil.getInstance().put("UPDATE_REMIND_NUM", lastVersionCode == 68 ? ++updateRemindNum : 1L);
                        SharedPreferenceUtil.getInstance().put("UPDATE_LAST_VERSIONCODE", 68);
                        SharedPreferenceUtil.getInstance().put("UPDATE_LAST_TIME", System.currentTimeMillis());
                        popup = ShowPopWinowUtil.ShowVersionUpdate(this, ivWelcome, decsription, true);
                    }

                }
            } else if (checkVersionData.getData().getAppVersion().getForcibly() == 2) {
                // isUpdateState is set here even when the activity is finishing and no popup is
                // created.
                isUpdateState = true;
                if (!isFinishing()) {
                    popup = ShowPopWinowUtil.ShowVersionUpdate(this, ivWelcome, decsription, false);
                }
            }

        } else {
            // No update is needed, so the page is left at once instead of waiting for the delayed
            // message.
            isUpdateState = false;
            if (!isFinishing()) {
                jumpToNextPage();
            }

        }
    }

    /**
     * Downloads the package into the app's apk directory as veldarex.apk and installs it when the
     * download finishes. Progress reaches the views through handler messages and onStart uses
     * tvSb.post, so these callbacks touch the views only on the UI thread.
     */
    public final void downloadApk() {
        sbDownload.setVisibility(View.VISIBLE);
        tvSb.setVisibility(View.VISIBLE);
        DownloadUtil.download(apkUrl, AppUtils.getApkDir() + "veldarex.apk", new DownloadListener() {
            @Override
            public void onStart() {
                tvSb.post(new Runnable() {
                    @Override
                    public void run() {
                        tvInitSign.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                if (handler != null) {
                    // Message.obtain boxes progress as obj, and message 191031 unpacks it back to
                    // an int.
                    Message message = Message.obtain(handler, 191031, progress);
                    if (message != null && message.getTarget() != null) {
                        message.sendToTarget();
                    }
                }
            }

            @Override
            public void onFinish(String path) {
                AppUtils.installationApk(getActivity(), new File(path));
            }

            @Override
            public void onFail(String errorInfo) {
                // A failed download releases the hold, drops any pending end-of-wait message and
                // sends it now, so the app moves on without the update after showing the toast.
                isUpdateState = false;
                tvInitSign.setVisibility(View.VISIBLE);
                if (handler != null) {
                    if (handler.hasMessages(191028)) {
                        handler.removeMessages(191028);
                    }
                    handler.sendEmptyMessage(191028);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("更新下载失败");
                    }
                });

            }
        }, false);
    }

    @Override
    public void getOnlineStatusSuccess(OnlineStatusBean onlineStatusBean) {
        SharedPreferenceUtil.getInstance().put("USER_ONLINE", GsonUtil.toJson(onlineStatusBean));
        // Status comes from the current time against the window: past endTime gives 2, past
        // startTime gives 1, and before it 0. The JSON was saved above before this step, so only
        // the copy in Constants carries the computed status.
        if (System.currentTimeMillis() > onlineStatusBean.getData().getEndTime()) {
            onlineStatusBean.getData().setOnlineStatus(2);
        } else if (System.currentTimeMillis() > onlineStatusBean.getData().getStartTime()) {
            onlineStatusBean.getData().setOnlineStatus(1);
        } else {
            onlineStatusBean.getData().setOnlineStatus(0);
        }
        Constants.User.onlineStatusBean = onlineStatusBean;
    }

    @Override
    public void getInterWebTokenSuccess(InterWebToken interWebToken) {
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", interWebToken.getData().getToken());
    }

    @Override
    public void showDownloadUrl(String downloadUrl) {

    }

    @Override
    public void showWelcomeImage(String icon) {
    }

    @Override
    public void getUserDetailSuccess(UserDetailBean userDetailBean) {
        UserInfoUtils.saveUserInfos(userDetailBean.getData());
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(this);
        }
        // After login the push alias switches from the device id to the user-id form, using the
        // same alias type as the logged-out path.
        pushAgent.setAlias("userid_korean_" + Constants.User.userId, "WEIXIN", (isSuccess, message) -> {
            String log = "onMessage: " + message;
        });
    }

    @Override
    public void getFestivalAdSuccess(FestivalAdBean festivalAdBean) {
        // A missing data block leaves the earlier festival ad values in Constants untouched.
        if (festivalAdBean.getData() == null) return;
        Constants.FestivalAD.prizeImage = festivalAdBean.getData().getPrizeImage();
        Constants.FestivalAD.jumpUrl = festivalAdBean.getData().getJumpUrl();
        Constants.FestivalAD.extendString = festivalAdBean.getData().getExtendString();
        Constants.FestivalAD.jumpUrl = festivalAdBean.getData().getJumpUrl();
        Constants.FestivalAD.miniprogramPath = festivalAdBean.getData().getMiniprogramPath();
        Constants.FestivalAD.prizeOpen = festivalAdBean.getData().getPrizeOpen();
        Constants.FestivalAD.button = festivalAdBean.getData().getButton();
    }


    @Override
    public void onRequestError(String error) {
        showToast(error);
    }

    @Override
    public void getAppConfigSuccess(AppConfig appConfig) {
        // A null config or data block is ignored. Each optional block is copied only when present,
        // so absent ones keep their previous Constants values.
        if (appConfig == null || appConfig.getData() == null) return;
        AppConfigUtils.saveAppConfig(appConfig);
        if (appConfig.getData().getDownload() != null) {
            Constants.AppConfig.downloadIcon = appConfig.getData().getDownload().getTestOverIconUrl();
            Constants.AppConfig.downloadUrl = appConfig.getData().getDownload().getUrl();
            SharedPreferenceUtil.getInstance().put("APPCONFIG_DOWNLOAD_ICON", Constants.AppConfig.downloadIcon);
            SharedPreferenceUtil.getInstance().put("APPCONFIG_DOWNLOAD_PATH", Constants.AppConfig.downloadUrl);
        }
        if (appConfig.getData().getWxSwitch() != null) {
            Constants.AppConfig.wxSwitch = appConfig.getData().getWxSwitch().getWx();
        }
        if (appConfig.getData().getUserExtend() != null) {
            // parseInt throws NumberFormatException if isGet is null or not a whole number.
            Constants.AppConfig.userExtendIsGet = Integer.parseInt(appConfig.getData().getUserExtend().getIsGet());
        }

        Map<String, AppConfig.DataBean.AllWindowData> allWindow = appConfig.getData().getAllWindow();
        // A null or empty window map leaves the saved APPCONFIG_ALLWINDOW entry as it was.
        if (allWindow != null && allWindow.size() > 0) {
            Constants.AppConfig.allWindowJson = GsonUtil.toJson(allWindow);
            SharedPreferenceUtil.getInstance().put("APPCONFIG_ALLWINDOW", Constants.AppConfig.allWindowJson);
        }
    }

    public final void jumpToNextPage() {
        // Splash is chosen only while SPLASH_VERSION is below 1 (0 when unset) and
        // MajiaUtils.isMajiabao() is false; any other case opens MainActivity.
        int spVersion = (int) SharedPreferenceUtil.getInstance().get("SPLASH_VERSION", 0);
        if (spVersion < 1 && !MajiaUtils.isMajiabao()) {
            openActivityAndFinish(SplashActivity.class);
        } else {
            openActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void downloadResourceSuccess(ResponseBody responseBody) {

    }
}
