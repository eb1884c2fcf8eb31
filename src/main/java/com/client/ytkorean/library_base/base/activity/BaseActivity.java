/*
 * Base screen that runs each subclass through a fixed startup: the parent first creates and
 * attaches the presenter, then this onCreate sets the layout, binds views, logs a page-view event,
 * styles the status bar and calls initData, initListeners and initViews, registering with EventBus
 * before initViews. While registered, it reacts to online-consult and network-loss events, showing
 * a dialog only when it is the current activity. The shared Constants.User.onlineStatusBean feeds
 * the title, link and status helpers, which fall back to fixed values when it is absent. Loading
 * dialogs are created on first use and are not shown on a finishing or destroyed window. onDestroy
 * releases the presenter and unregisters before the parent tears things down.
 */
package com.client.ytkorean.library_base.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.OnlineComeEvent;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.netstatus.NetType;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends MvpBaseActivity<T> implements IBaseView {

    /**
     * Set to this instance only after the launcher check in onCreate, so it stays null when that
     * early finish path runs.
     */
    public BaseActivity activity;
    /**
     * Shared by showProgress, showLoadingDialog and showLoadingDialogWithText;
     * dismissLoadingDialog closes whichever dialog is currently held.
     */
    public LoadingDialog loadingDialog;

    public boolean paused = false;

    /**
     * Taken from getClass() in the constructor, so it holds the concrete subclass's simple name,
     * which becomes the label of the viewDidAppear analytics event.
     */
    public final String pageName;

    public BaseActivity() {
        pageName = getClass().getSimpleName();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToastShort(this, msg);
    }

    public boolean shouldSetStatusBar(){
        // 默认设置 StatusBar 颜色，不需要的页面可以重载这个函数并返回 false
        return true;
    }

    public Context getActivityContext() {
        return this;
    }

    public BaseActivity getActivity(){
        return this;
    }

    public void onAfterCreate(){
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The parent call runs first, so the handler and presenter already exist when the subclass
        // hooks below run.
        super.onCreate(savedInstanceState);

        // 不在任务栈根部的 InitActivity 被桌面再次启动时直接关闭
        if ("InitActivity".equals(this.getClass().getSimpleName()) && (!isTaskRoot())) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            // Only a MAIN intent with the LAUNCHER category counts; the return skips the layout,
            // binding, EventBus registration and every init hook.
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        // The page-view event is sent only after the user has agreed to the privacy policy.
        if (SharedPreferenceUtil.getInstance().isAgreePrivacy()) {
            MobclickAgent.onEvent(this, "viewDidAppear", this.pageName);
        }

        this.activity = this;

        if (shouldSetStatusBar()) {
            setStatusBarLightMode(true);
        }

        // Subclasses can rely on initData and initListeners having run, and on the EventBus
        // subscription being active, by the time initViews is called.
        initData();
        initListeners();
        EventBus.getDefault().register(this);
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void initData() {}

    public abstract void initListeners();

    @Override
    public void onDestroy() {

        // Released before super.onDestroy because the parent detaches the presenter and sets it to
        // null, after which it could no longer be released.
        if (this.presenter != null) {
            this.presenter.release();
        }

        EventBus.getDefault().unregister(this);
        releaseResources();
        super.onDestroy();
    }

    public void releaseResources(){
    }

    /**
     * Before the screen closes itself: the soft keyboard goes with it.
     */
    public void beforeFinish() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void onToastShown(String text){
    }

    public void trackEvent(String text){
        MobclickAgent.onEvent(getActivity(), text);
    }

    public void trackEventWithLabel(String text, String attributes){
        MobclickAgent.onEvent(getActivity(), text, attributes);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlineCome(OnlineComeEvent event) {
        // A global flag in BaseApplication suppresses both this dialog and jumpToWeb.
        if (BaseApplication.isBlockingOrder) {
            return;
        }
        // This compares instances, so only the current activity instance passes the check.
        if (MyActivityManager.getInstance().getCurrentActivity() == this) { // 只有 当前 Activity 才显示 Dialog
            // The dialog's action leads to jumpToWeb; with no status data the title passed here is
            // an empty string.
            ShowFlowDialogUtils.showOrderDialog(getActivity(), true, getTitle2(), view -> jumpToWeb());
        }
    }

    @Override
    public void showProgress() {
        // Created on first use and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = ShowPopWinowUtil.initDialog(getActivity());
        }

        if (loadingDialog != null) {
            // Showing a dialog on a finishing or destroyed activity's window would fail, because
            // that window is no longer valid.
            if (!(getActivity().isFinishing() || getActivity().isDestroyed())) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the shared status bean; when the bean or its data is null, it returns 2 as the
     * fallback status.
     */
    public int getOnlineStatus2() {
        if (Constants.User.onlineStatusBean != null && Constants.User.onlineStatusBean.getData() != null) {
            return Constants.User.onlineStatusBean.getData().getOnlineStatus();
        } else {
            return 2;
        }
    }

    /**
     * Falls back to an empty string when no status data is loaded.
     */
    public String getTitle2() {
        if (Constants.User.onlineStatusBean != null && Constants.User.onlineStatusBean.getData() != null) {
            return Constants.User.onlineStatusBean.getData().getTitle();
        } else {
            return "";
        }
    }

    public String getJumpLink2() {
        if (Constants.User.onlineStatusBean != null && Constants.User.onlineStatusBean.getData() != null) {
            return Constants.User.onlineStatusBean.getData().getJumpLink();
        } else {
            return "";
        }
    }

    /**
     * Does nothing when the bean or its data is null.
     */
    public void setAppointment(boolean appointment) {
        if (Constants.User.onlineStatusBean != null && Constants.User.onlineStatusBean.getData() != null) {
            Constants.User.onlineStatusBean.getData().setIsAppointment(appointment);
        }
    }

    /**
     * Builds a new cancelable dialog on each call, closable by back or an outside touch; it is not
     * stored in loadingDialog, so dismissLoadingDialog does not close it.
     */
    public LoadingDialog createLoadingDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setMessage("Loading...");
        builder.setCancelable(true);
        builder.setCancelOutside(true);
        LoadingDialog mDialog = builder.create();
        return mDialog;
    }

    public void jumpToWeb(){
        TextUtils.isEmpty(getJumpLink2());
        if (BaseApplication.isBlockingOrder) {
            return;
        }
        //  去到 web 页面
        Bundle bundle = new Bundle();
        // With no status data, both the URL and the title passed to the /web/Web route are empty
        // strings.
        bundle.putString("webUrl", getJumpLink2());
        bundle.putString("webTitle", getTitle2());
        bundle.putBoolean("showTitle", true);
        bundle.putBoolean("showShareBtn", true);
        Postcard postcard = ARouter.getInstance().build("/web/Web");
        postcard.with(bundle);
        postcard.navigation();
    }

    public void setStatusBarLightMode(Boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // API < 21 (5.0) 不做处理
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // White is used only when light mode is on and the API level is at least 23; for
            // example, enable true on API 22 still gets colorAccent.
            if (enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(BaseActivity.this.getResources().getColor(R.color.white));
            } else {
                window.setStatusBarColor(BaseActivity.this.getResources().getColor(R.color.colorAccent));
            }
            View decorView = window.getDecorView();
            // Read, change and write back, so the other system UI flags are kept and only the
            // light-status-bar bit changes.
            int sysUIVisibility = decorView.getSystemUiVisibility();
            if (enable) {
                sysUIVisibility = (sysUIVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                sysUIVisibility = (sysUIVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            decorView.setSystemUiVisibility(sysUIVisibility);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netError(NetType netType) {
        if (MyActivityManager.getInstance().getCurrentActivity() == this) { // 只有 当前 Activity 才显示 Dialog
            // Only NetType.NONE brings up the dialog; every other type is ignored.
            if (netType.equals(NetType.NONE)) {
                ShowPopWinowUtil.showNewChooseDialog(getActivity(), "网络连接出了问题\n请检查您的网络连接\n或者允许" + getResources().getString(R.string.app_name) + "访问网络数据");
            }
        }
    }

    /**
     * Every resource lookup in this class, including the colours and the app name, goes through
     * this override, which resets the configuration to defaults on each call (for example,
     * fontScale becomes 1).
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    public void showLoadingDialogWithText(String text) {
        // Null or empty text leaves the current dialog untouched; otherwise the old dialog is
        // dismissed before the field is replaced, so it isn't left on screen without a reference.
        if (!TextUtils.isEmpty(text)) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = ShowPopWinowUtil.initDialog(getActivity(), text);
        }
    }

    /**
     * Works like showProgress but makes the dialog non-cancelable, so it must be closed in code,
     * for example by dismissLoadingDialog.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = ShowPopWinowUtil.initDialog(getActivity());
        }

        if (loadingDialog != null) {
            if (!(getActivity().isFinishing() || getActivity().isDestroyed())) {
                // The flag is applied to the shared dialog, so one first shown through
                // showProgress stays non-cancelable if it is reused later.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        }
    }
}
