/*
 * Runs the screen where a user logs in with a phone number and SMS code, or binds a phone to an
 * existing login, and stores the session that results. initListeners picks the mode from the "tag"
 * extra, and the submit paths pick between bind and login by comparing the button text. Each
 * submit path shows loadingDialog and calls the presenter, which answers through the View
 * callbacks. A received token goes to saveLoginToken, whose user-detail answer
 * (onUserDetailLoaded) saves the profile, posts LoginSuccessEvent, routes onward and finishes.
 * WeChat login runs as a request out and a WxLoginEvent back in, and the code button is locked by
 * a shared countdown timer.
 */
package com.veldarex.client.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.constants.RouterHub;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.event.WxLoginEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.MyCountDownTimer;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;
import com.veldarex.client.R;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.event.ChangePhoneAreaEvent;
import com.veldarex.client.event.SaveByUUIDEvent;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.login.BindUserData;
import com.veldarex.client.module.login.LoginCountryBean;
import com.veldarex.client.module.login.LoginData;
import com.veldarex.client.module.netBody.BangByPhoneBody;
import com.veldarex.client.module.netBody.GetVerifyCodeBody;
import com.veldarex.client.module.netBody.LoginByPhoneBody;
import com.veldarex.client.ui.login.bindphone.BindPhoneActivity;
import com.veldarex.client.ui.login.onekey.OneLoginActivity;
import com.veldarex.client.ui.login.welfare.WelfrareActivity;
import com.veldarex.client.ui.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快捷登陆页面
 */
@Route(path = RouterHub.App_LOGINACTIVITY)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginConstract.View {

    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.tv_get_verify_code)
    public TextView tvGetVerifyCode;
    @BindView(R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.ll_wechat_login)
    public LinearLayout llWechatLogin;
    @BindView(R.id.tv_user_rule)
    public TextView tvUserRule;
    @BindView(R.id.cb_permiss)
    public CheckBox cbPermiss;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_wechat_login_line)
    public View tvWechatLoginLine;
    @BindView(R.id.num_area)
    public TextView numArea;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_iphone_connect_mid)
    public TextView tvIphoneConnectMid;

    /**
     * 获取验证码倒数
     */
    public MyCountDownTimer countDownTimer;
    /**
     * Holds the "tag" extra only when the screen opens in bind mode and is passed as the third
     * field of BangByPhoneBody; in login mode it stays null.
     */
    public String bindTag;

    @Override
    public LoadingDialog createLoadingDialog() {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("正在登陆...")
                .setCancelable(true)
                .setCancelOutside(true);
        return loadBuilder.create();
    }

    @Override
    public void initListeners() {
        // When true, the end of this method asks for READ_PHONE_STATE and, once granted, replaces
        // this screen with OneLoginActivity; a denial does nothing and leaves the user here.
        oneLoginOpen = getIntent().getBooleanExtra("isOpenOneLogin", false);
        // Must exist before any listener can fire, because every submit path calls show() on it.
        loadingDialog = createLoadingDialog();
        // A "tag" extra switches to bind mode. The button text "确认绑定" set here is what both submit
        // paths later compare against, so changing this text changes which request is sent.
        if (getIntent().getExtras() != null && getIntent().hasExtra("tag")) {
            String msg = getIntent().getExtras().getString("tag");
            bindTag = getIntent().getExtras().getString("tag");
            tvTitle.setText("绑定手机");
            btnLogin.setText("确认绑定");
            llWechatLogin.setVisibility(View.GONE);
        } else {
            tvTitle.setText("快捷注册/登录");
            btnLogin.setText("登录");
            // The WeChat entry shows only when the config flag equals "1"; any other value,
            // including null, hides it, and calling equals on the literal avoids a null
            // dereference.
            if ("1".equals(Constants.AppConfig.wxSwitch)) {
                llWechatLogin.setVisibility(View.VISIBLE);
            } else {
                llWechatLogin.setVisibility(View.GONE);
            }
        }

        // Gives the keyboard's Next action on the code field the same checks and requests as the
        // login button. It returns true once a request is sent or the agreement toast is shown,
        // which consumes the action, and false when a field is empty.
        etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String account = etAccount.getText().toString().trim();
                    String code = etVerifyCode.getText().toString().trim();

                    if (TextUtils.isEmpty(account)) {
                        showToast("请输入手机号");
                        return false;
                    }
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return false;
                    }

                    if ("确认绑定".equals(btnLogin.getText().toString())) {
                        loadingDialog.show();
                        BangByPhoneBody bangByPhoneBody = new BangByPhoneBody(code, account, bindTag);
                        presenter.bindPhone(bangByPhoneBody);
                    } else {
                        if (cbPermiss.isChecked()) {
                            loadingDialog.show();
                            // areaCode starts at 86 and is replaced only by changePhoneArea.
                            LoginByPhoneBody loginByPhoneBody = new LoginByPhoneBody(code, account, areaCode);
                            presenter.loginByPhone(loginByPhoneBody);
                        } else {
                            showToast("请先阅读并且同意服务使用协议");

                        }
                    }
                    return true;
                }
                return false;
            }
        });

        setupUserRuleText();
        etAccount.requestFocus();

        // Debug builds only. typeTest is true when the current host is not the release host
        // object; the switch shows checked for release, and each toggle calls switchServer with
        // the opposite value, so with the release host active the switch starts checked and reads
        // "正式服".
        if (BaseApplication.isDebug) {
            boolean typeTest = BaseApplication.currentHost != BaseApplication.releaseHost;
            switchServer(typeTest);
            swichDebug.setVisibility(View.VISIBLE);
            swichDebug.setChecked(!typeTest);
            swichDebug.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchServer(!isChecked);
            });
        }
        // The country list is requested on every open, but onCountryLoaded ignores the result.
        presenter.getLoginCountry();
        if (oneLoginOpen) {
            PermissionHelper.runOnPermissionGranted(LoginActivity.this, null, () -> openActivityAndFinish(OneLoginActivity.class), () -> {

            }, Manifest.permission.READ_PHONE_STATE);
        }
    }

    public boolean oneLoginOpen;

    @Override
    public void initViews() {

    }

    /**
     * 设置用户协议文字
     */
    public final void setupUserRuleText() {
        // Builds the agreement line from four pieces appended in a fixed order (wd, ysxy, blank,
        // yszc); only the two blue pieces carry click handlers.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();

        Spannable wd = Spannable.Factory.getInstance().newSpannable("我阅读并且同意");
        Spannable ysxy = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable blank = Spannable.Factory.getInstance().newSpannable(" 和 ");
        Spannable yszc = Spannable.Factory.getInstance().newSpannable("隐私政策");
        wd.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, wd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        blank.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, blank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ysxy.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, ysxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yszc.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Agreement link: while online it opens the remote agreement URL, and while offline it
        // opens the copy bundled in assets, so the page can be read without a network.
        ysxy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String title = getString(R.string.app_name) + "用户协议";
                // 判断网络状态
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    WebViewActivity.startWebViewBasic(getActivity(), Constants.USER_AGREEMENT_URL, title,
                            true, false, "", "");
                } else {
                    // 打开本地的富文本
                    String url = "file:///android_asset/羊驼韩语用户服务协议.html";
                    WebViewActivity.startWebViewBasic(getActivity(), url, title,
                            true, false, "", "");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF3973FF);
                ds.setUnderlineText(false);
            }
        }, 0, ysxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        yszc.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Privacy link uses the same online-or-asset choice as the agreement link, with
                // the URL built before one shared launch call.
                StringBuilder url = new StringBuilder();
                // 判断网络状态
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    url.append(Constants.PRIVACY_POLICY_URL);
                } else {
                    // 打开本地的富文本
                    url.append("file:///android_asset/羊驼韩语用户隐私声明.html");
                }
                WebViewActivity.startWebViewBasic(getActivity(), url.toString(), getString(R.string.app_name) + "隐私政策",
                        true, false, "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF3973FF);
                ds.setUnderlineText(false);
            }
        }, 0, yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.append(wd);
        spanStr.append(ysxy);
        spanStr.append(blank);
        spanStr.append(yszc);
        tvUserRule.setText(spanStr);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans,
        // and neither link would respond.
        tvUserRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(LoginActivity.this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every focus change, both gain and loss, so SaveByUUIDEvent carrying this class
        // name can be posted several times while the screen is shown.
        EventBus.getDefault().post(new SaveByUUIDEvent(LoginActivity.class.getName()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onShowMessage(String message) {
        showToast(message);
    }

    @Override
    public void onCourseSchoolError(String error) {
        showToast(error);
        // A failed course-school token request overwrites any stored value with an empty string.
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "");
    }

    @Override
    public void onLoginError(String msg) {
        loadingDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void onBindError(String msg) {
        showToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void saveCourseSchoolToken(InterWebToken token) {
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", token.getData().getToken());
    }

    /**
     * 保存节日活动广告配置
     */
    @Override
    public void onFestivalAdLoaded(FestivalAdBean adBean) {
        // A response with null data leaves every existing FestivalAD value unchanged.
        if (adBean.getData() == null) {
            return;
        }
        Constants.FestivalAD.prizeImage = adBean.getData().getPrizeImage();
        Constants.FestivalAD.jumpUrl = adBean.getData().getJumpUrl();
        Constants.FestivalAD.extendString = adBean.getData().getExtendString();
        Constants.FestivalAD.jumpUrl = adBean.getData().getJumpUrl();
        Constants.FestivalAD.miniprogramPath = adBean.getData().getMiniprogramPath();
        Constants.FestivalAD.prizeOpen = adBean.getData().getPrizeOpen();
        Constants.FestivalAD.button = adBean.getData().getButton();
    }

    @Override
    public void onSendCodeSuccess(BaseData baseData) {
        // The code button stays disabled until the countdown's onFinish enables it again.
        setVerifyCodeEnabled(false);
        startCountDown();
        showToast("发送成功");
    }

    @Override
    public void onNeedBindPhone(String code) {
        // The login code goes to BindPhoneActivity under "code"; this screen is not finished here.
        loadingDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        openActivityWithBundle(BindPhoneActivity.class, bundle);
    }

    @Override
    public void onCountryLoaded(LoginCountryBean countryData) {
    }

    @Override
    public void onLoginSuccess(LoginData loginData) {
        // The dialog stays open here; it is dismissed when onUserDetailLoaded runs after
        // saveLoginToken's requests.
        saveLoginToken(loginData.getData().getToken());

    }

    @Override
    public void onBindSuccess(BindUserData loginData) {
        loadingDialog.dismiss();
        saveLoginToken(loginData.getData().getToken());
    }

    public LoadingDialog loadingDialog;

    @Override
    public void onLoginDataLoaded(LoginData loginData) {
        saveLoginToken(loginData.getData().getToken());
    }

    /**
     * 获取用户详细信息
     */
    @Override
    public void onUserDetailLoaded(UserDetailBean loginData) {
        // The push alias is the fixed prefix plus Constants.User.userId, with alias type "WEIXIN";
        // the result callback is ignored.
        UserInfoUtils.saveUserInfos(loginData.getData());
        PushAgent.getInstance(LoginActivity.this).setAlias("userid_korean_" + Constants.User.userId, "WEIXIN", (isSuccess, message) -> {

        });
        loadingDialog.dismiss();
        EventBus.getDefault().post(new LoginSuccessEvent(loginData));
        // Treats the account as new when createTime is within 60 000 ms of now. For example,
        // createTime 1 000 000 and now 1 050 000 gives 1 050 000 ≤ 1 060 000, the new-account
        // branch; now 1 070 000 takes the else branch.
        if (System.currentTimeMillis() <= loginData.getData().getCreateTime() + 60 * 1000) {
            // While the user's extra details are still to be got (the app config's userExtend
            // isGet 0), the welfare route opens; otherwise the three-step survey opens and
            // getWindowEvent is posted, as it is for an older account.
            if (Constants.AppConfig.userExtendIsGet == 0) {
                ARouter.getInstance().build("/Welfare/Welfare").navigation();
            } else {
                WelfrareActivity.open(this, 0, "", "");
                EventBus.getDefault().post(new getWindowEvent());
            }
        } else {
            EventBus.getDefault().post(new getWindowEvent());
        }
        // Reached on every path, so the login screen always closes after the user details arrive.
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        showToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onInfo(String info) {

    }

    @Override
    public void onErrorCode(int code, String msg) {
        // Code 10008 closes this screen and reopens it in bind mode, with the last WeChat code
        // passed as the tag, so the following bind request carries that code as bindTag.
        if (code == 10008) {
            showToast("请先绑定手机号");
            String tag = loginCode;
            finish();
            startLoginActivity(LoginActivity.this, tag, tag);
        } else {
            showToast(msg);
        }
        loadingDialog.dismiss();
    }

    @BindView(R.id.swich_debug)
    public Switch swichDebug;

    /**
     * 切换服务器
     */
    public final void switchServer(boolean typeTest) {
        // Writes the shared static base URL, so only requests built after the switch use the new
        // host.
        if (typeTest) {
            swichDebug.setText("测试服");
            BaseHttpUrl.BaseURL.baseUrl = BaseHttpUrl.getBaseUrl(BaseApplication.testHost);
        } else {
            swichDebug.setText("正式服");
            BaseHttpUrl.BaseURL.baseUrl = BaseHttpUrl.getBaseUrl(BaseApplication.releaseHost);
        }
    }

    @OnClick({R.id.tv_get_verify_code, R.id.btn_login, R.id.ll_wechat_login,
            R.id.tv_back, R.id.num_area, R.id.iv_left, R.id.tv_user_rule})

    public void onViewClicked(View view) {

        // Both fields are read before the switch, so every case sees the same trimmed values.
        String account = etAccount.getText().toString().trim();
        String code = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_login:
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                if ("确认绑定".equals(btnLogin.getText().toString())) {
                    loadingDialog.show();
                    BangByPhoneBody bangByPhoneBody = new BangByPhoneBody(code, account, bindTag);
                    presenter.bindPhone(bangByPhoneBody);
                } else {
                    if (cbPermiss.isChecked()) {
                        loadingDialog.show();
                        LoginByPhoneBody loginByPhoneBody = new LoginByPhoneBody(code, account, areaCode);
                        presenter.loginByPhone(loginByPhoneBody);
                    } else {
                        showToast("请先阅读并且同意服务使用协议");

                    }
                }
                break;
            case R.id.iv_left:
            case R.id.tv_back:
                // Back posts getWindowEvent before finishing, the same event an older account gets
                // after login.
                getWindowEvent event = new getWindowEvent();
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.ll_wechat_login:
                if (cbPermiss.isChecked()) {
                    // Starts WeChat authorization with the user-info scope; the result comes back
                    // later as a WxLoginEvent handled by wxLoginEvent.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    BaseApplication.wxApi.sendReq(req);
                } else {
                    showToast("请先阅读并且同意服务使用协议");
                }
                break;
            case R.id.num_area:
                openActivity(PhoneAreaActivity.class);
                break;
            case R.id.tv_get_verify_code:

                if (TextUtils.isEmpty(account)) {
                    showToast("请输入手机号");
                    return;
                }
                // The area code comes from the numArea text with its first character dropped, so
                // "+86" sends "86"; the text is expected to start with that one prefix character.
                GetVerifyCodeBody body = new GetVerifyCodeBody(account, numArea.getText().toString().substring(1));
                presenter.getVerifyCode(body);
                break;
            case R.id.tv_user_rule:
                String title = getString(R.string.app_name) + "用户协议";
                // 判断网络状态
                if (NetWorkUtil.isNetworkConnected(getActivity())) {
                    WebViewActivity.startWebViewBasic(getActivity(), Constants.USER_AGREEMENT_URL, title,
                            true, false, "", "");
                } else {
                    // 打开本地的富文本
                    String url = "file:///android_asset/羊驼韩语用户服务协议.html";
                    WebViewActivity.startWebViewBasic(getActivity(), url, title,
                            true, false, "", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Last code received from WeChat, kept so that onErrorCode can restart in bind mode with it.
     */
    public String loginCode;
    public int areaCode = 86;

    /**
     * 微信登录结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEvent(WxLoginEvent event) {
        // Saved even when the login failed, which replaces any earlier code.
        loginCode = event.loginCode;
        if (!event.loginSuc) {
            showToast("登录失败");
            return;
        }
        loginByWxCode(loginCode);
    }

    /**
     * 修改区域号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePhoneArea(ChangePhoneAreaEvent event) {
        numArea.setText(event.getPhoneArea());
        // Drops the first character and parses the rest, so "+82" gives 82; text that is not
        // numeric after that character throws NumberFormatException.
        areaCode = Integer.parseInt(event.getPhoneArea().substring(1));
    }

    public final void loginByWxCode(String code) {
        loadingDialog.show();
        presenter.loginByWechat(code);
    }

    /**
     * Stores the token in memory and in preferences before the three presenter requests so that
     * they can use it. The requests go out back to back with no ordering, and only the user-detail
     * answer finishes the screen.
     */
    public final void saveLoginToken(String token) {
        BaseApplication.token = token;
        SharedPreferenceUtil.getInstance().put("token", token);
        MyApplication.getInstance().onUserLogin();

        presenter.getUserDetail();
        presenter.getCourseSchoolToken();
        presenter.getFestivalAd();
    }

    /**
     * 设置获取验证码是否可用。
     */
    public final void setVerifyCodeEnabled(boolean enabled) {
        // Enabling restores the label and black text; disabling leaves the text to onTick.
        if (enabled) {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setTextColor(Color.parseColor("#000000"));
            tvGetVerifyCode.setEnabled(true);
        } else {
            tvGetVerifyCode.setEnabled(false);
        }
    }


    /**
     * 倒数计时
     */
    @SuppressLint("DefaultLocale")
    public final void startCountDown() {
        // The timer is built once per countdown and reused while it exists: 60 000 ms in total,
        // ticking every 1000 ms.
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(1000 * 60, 1000) {
                @Override
                public void onFinish() {
                    setVerifyCodeEnabled(true);
                    // Cancelling and clearing the field in onFinish makes the next successful send
                    // build a fresh timer.
                    cancelCountDown();
                    countDownTimer = null;
                }

                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long l) {
                    // Integer division shows whole seconds; for example l = 42 300 shows
                    // "再次发送(42)".
                    String countdown = String.format("再次发送(%d)", l / 1000);
                    tvGetVerifyCode.setText(countdown);
                    tvGetVerifyCode.setTextColor(Color.parseColor("#b3b3b3"));
                }
            };
        }

        countDownTimer.start();
    }

    /**
     * 取消倒数计时
     */
    public final void cancelCountDown() {
        // Safe to call before any code was sent, when no timer exists yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 登录成功的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {

        // A LoginSuccessEvent delivered here closes this screen, including the one this class
        // posts in onUserDetailLoaded.
        finish();
    }

    @Override
    public void onDestroy() {

        // Cancelled before super.onDestroy so that the timer stops updating this screen's views
        // after it is destroyed.
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * 启动LoginActivity
     */
    public static void startLoginActivity(MvpBaseActivity activity, String mainTitle, String subTitle) {
        // The "tag" extra puts the new screen into bind mode; "msg" is stored as well, but
        // initListeners reads only "tag".
        Bundle bundle = new Bundle();
        bundle.putString("tag", mainTitle);
        bundle.putString("msg", subTitle);
        activity.openActivityWithBundle(LoginActivity.class, bundle);
    }
}
