/*
 * Pairs the one-tap login screen with its presenter. View lists the callbacks that
 * OneLoginPresenter makes with server results, and Presenter declares nothing.
 */
package com.veldarex.client.ui.login.onekey;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.login.LoginData;

/**
 * Describe: 一键登录页面接口
 */

public class OneLoginConstract {

       /**
        * The methods split into success and error callbacks. onUserInfoError serves both
        * user-detail failures and festival-ad failures.
        */
       public interface View extends IBaseView {

              public void showLoginError(String error);

              public void onLoginSuccess(UserDetailBean userDetailBean);

              public void onFestivalAdLoaded(FestivalAdBean festivalAdBean);

              public void onCourseTokenLoaded(InterWebToken interWebToken);

              public void onUserInfoError(String error);

              public void onLoginTokenReceived(LoginData loginData);

              public void onCourseTokenError(String error);

       }

       public interface Presenter {

       }
}
