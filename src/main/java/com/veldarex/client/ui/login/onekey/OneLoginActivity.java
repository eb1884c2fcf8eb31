/*
 * Runs the one-tap login. It asks OneLoginUtils for a carrier token, trades that token with the
 * server for a session token, then loads the user's details, a course token and a festival ad
 * before sending the user on. Control starts in initListeners, which calls initOneLoginAuth.
 * OneLoginUtils calls back into the listener, and the success path runs through
 * OneLoginPresenter.loginByOneLogin, then onLoginTokenReceived, then the three loads, whose
 * results return to the on…Loaded and onLoginSuccess methods. Failed or abandoned one-tap steps
 * end in closeAuthAndLogin, which falls back to LoginActivity. loadingDialog8 is shared by all
 * these steps and is created in initOneLoginAuth.
 */
package com.veldarex.client.ui.login.onekey;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.umeng.message.PushAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.SaveByUUIDEvent;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.login.LoginData;
import com.veldarex.client.ui.login.LoginActivity;
import com.veldarex.client.ui.login.welfare.WelfrareActivity;
import com.veldarex.client.utils.OneLoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:一键登录页面
 */

@Route(path = "/app/OneLogin")
public class OneLoginActivity extends BaseActivity<OneLoginPresenter> implements OneLoginConstract.View {

       /**
        * Created once in initOneLoginAuth and reused after that. closeAuthAndLogin dereferences
        * it, so that method must not run before initOneLoginAuth.
        */
       public OneLoginUtils oneLoginUtils;
       /**
        * Shown while the server login runs and dismissed by the success, error and pre-fetch
        * callbacks. It is created in initOneLoginAuth, so those callbacks depend on that call
        * having run first.
        */
       public LoadingDialog loadingDialog8;

       @Override
       public int getLayoutId() {
              return R.layout.activity_one_login;
       }

       @Override
       public void initViews() {

       }


       @Override
       public void showLoginError(String msg) {
              // Reached when the server rejects the one-tap token or the request fails. After the
              // message, the user is sent to the ordinary login page and this activity closes.
              showToast(msg);
              loadingDialog8.dismiss();
              closeAuthAndLogin();
       }

       @Override
       public void initListeners() {
              // The one-tap flow starts as soon as the listeners are set up; the layout has no
              // views to wire.
              initOneLoginAuth();
       }

       @Override
       public void onCourseTokenError(String msg) {
              showToast(msg);
              // Overwrites the stored course token with an empty string. The login itself is not
              // stopped by this error.
              SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "");

       }

       /**
        * The dialog and the helper are built only once, so repeated calls reuse them, but
        * oneLoginInit and requestToken run on every call. The listener sends the custom button, a
        * pre-fetch failure, a back press and a token failure to closeAuthAndLogin.
        */
       public final void initOneLoginAuth() {
              if (null == loadingDialog8) {
                     loadingDialog8 = createLoadingDialog();
              }
              if (null == oneLoginUtils) {
                     oneLoginUtils = new OneLoginUtils(this, new OneLoginUtils.OneLoginListener() {
                            @Override
                            public void onCustomButtonClick() {
                                   closeAuthAndLogin();
                            }

                            @Override
                            public void onPreGetTokenFinish() {
                                   loadingDialog8.dismiss();
                            }

                            @Override
                            public void onPreGetTokenFaild() {
                                   closeAuthAndLogin();
                            }

                            @Override
                            public void onAuthBackPressed() {
                                   closeAuthAndLogin();
                            }

                            @Override
                            public void onRequestTokenSuccess(String token, String protocolName, String protocolUrl) {
                                   // Shows the dialog and closes the auth screen before the server
                                   // call. protocolName and protocolUrl are passed by position
                                   // into the presenter's operator and uniqueIdentifier
                                   // parameters.
                                   loadingDialog8.show();
                                   oneLoginUtils.closeAuthActivity();
                                   presenter.loginByOneLogin(token, protocolName, protocolUrl);
                            }

                            @Override
                            public void onRequestTokenFilad() {
                                   closeAuthAndLogin();
                            }
                     });
              }
              oneLoginUtils.oneLoginInit();
              oneLoginUtils.requestToken();
       }

       /**
        * Fallback for every failure path. It closes the one-tap screen, opens LoginActivity in a
        * new task and finishes this activity, so back does not return here.
        */
       public final void closeAuthAndLogin() {
              oneLoginUtils.closeAuthActivity();
              Intent intent = new Intent(OneLoginActivity.this, LoginActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
              finish();
       }


       @Override
       public void onCreate(@Nullable Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
       }

       @Override
       public void onDestroy() {
              super.onDestroy();
       }

       @Override
       public void onWindowFocusChanged(boolean hasFocus) {
              super.onWindowFocusChanged(hasFocus);
              // Runs on every focus change, whether focus is gained or lost, so the event can be
              // posted many times during one visit. Each event carries this class's name.
              EventBus.getDefault().post(new SaveByUUIDEvent(OneLoginActivity.class.getName()));

       }

       @Override
       public OneLoginPresenter createPresenter() {
              return new OneLoginPresenter(this);
       }

       @Override
       public void onLoginSuccess(UserDetailBean userDetailBean) {
              UserInfoUtils.saveUserInfos(userDetailBean.getData());
              //友盟推送
              PushAgent mPushAgent = PushAgent.getInstance(this);
              // The alias is built from Constants.User.userId as it stands after saveUserInfos.
              // The result callback is empty, so a failed alias call is ignored.
              mPushAgent.setAlias("userid_korean_" + Constants.User.userId, "WEIXIN", (b, s) -> {

              });
              // The dialog is dismissed before LoginSuccessEvent is posted and navigation starts.
              loadingDialog8.dismiss();
              EventBus.getDefault().post(new LoginSuccessEvent(userDetailBean));
              // A new account is one created at most 60 s ago. For example, a createTime of
              // 1,000,000 ms passes while the clock reads up to 1,060,000. Only new accounts whose
              // extra details are still to be got (userExtendIsGet 0) open the welfare page; other
              // new accounts get the three-step survey. Every other case posts getWindowEvent.
              if (System.currentTimeMillis() <= (userDetailBean.getData().getCreateTime() + (60 * 1000))) {
                     if (Constants.AppConfig.userExtendIsGet == 0) {
                            ARouter.getInstance().build("/Welfare/Welfare").navigation();

                     } else {
                            WelfrareActivity.open(this, 0, "", "");
                            EventBus.getDefault().post(new getWindowEvent());
                     }
              } else {
                     EventBus.getDefault().post(new getWindowEvent());

              }
              // Runs after every branch, so after a successful login, back never lands on this
              // page.
              finish();
       }


       @Override
       public void onLoginTokenReceived(LoginData loginData) {
              // Kept in memory and under the "token" preference before the three loads below
              // start. The loads are fired together and their results arrive independently; only
              // loadUserInfo leads to onLoginSuccess and finish.
              BaseApplication.token = loginData.getData().getToken();
              SharedPreferenceUtil.getInstance().put("token", loginData.getData().getToken());
              presenter.loadUserInfo();
              presenter.loadCourseToken();
              presenter.loadFestivalAd();

       }


       @Override
       public void onUserInfoError(String error) {
              // Also reached when the festival ad load fails. An ad error therefore dismisses the
              // dialog and shows a toast, even while the user-info load may still be running.
              loadingDialog8.dismiss();
              showToast(error);
       }

       @Override
       public void onCourseTokenLoaded(InterWebToken interWebToken) {
              // Stored under "CourseSchoolToken", the same key that onCourseTokenError blanks.
              SharedPreferenceUtil.getInstance().put("CourseSchoolToken", interWebToken.getData().getToken());

       }

       @Override
       public void onFestivalAdLoaded(FestivalAdBean festivalAdBean) {
              // With no data, the earlier values in Constants.FestivalAD are left untouched.
              if (festivalAdBean.getData() == null)
                     return;
              // The ad fields are copied into static Constants.FestivalAD fields, which outlive
              // this activity.
              Constants.FestivalAD.prizeImage = festivalAdBean.getData().getPrizeImage();
              Constants.FestivalAD.jumpUrl = festivalAdBean.getData().getJumpUrl();
              Constants.FestivalAD.extendString = festivalAdBean.getData().getExtendString();
              Constants.FestivalAD.jumpUrl = festivalAdBean.getData().getJumpUrl();
              Constants.FestivalAD.miniprogramPath = festivalAdBean.getData().getMiniprogramPath();
              Constants.FestivalAD.prizeOpen = festivalAdBean.getData().getPrizeOpen();

              Constants.FestivalAD.button = festivalAdBean.getData().getButton();
       }
}
