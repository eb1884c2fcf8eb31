/*
 * Sends the one-tap login's server requests and reports the results to the view. Each method
 * subscribes to one API call and registers the subscription with addDisposable. A reply counts as
 * good only when its msg equals "success"; any other msg, or a thrown error, goes to the matching
 * error callback. loginByOneLogin runs first, and the activity starts the other three loads from
 * its success callback.
 */
package com.veldarex.client.ui.login.onekey;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.ui.init.InitApiFactory;
import com.veldarex.client.ui.login.LoginApiFactory;

import io.reactivex.functions.Consumer;

public class OneLoginPresenter extends BasePresenter<OneLoginConstract.View> implements OneLoginConstract.Presenter {

       public OneLoginPresenter(OneLoginConstract.View view) {
              super(view);

       }


       /**
        * A failed ad reply or request reports through onUserInfoError, the same callback used for
        * a user-detail failure.
        */
       public void loadFestivalAd() {
              addDisposable(InitApiFactory.getFestivalAd().subscribe(new Consumer<FestivalAdBean>() {
                     @Override
                     public void accept(FestivalAdBean festivalAdBean) throws Exception {
                            if ("success".equals(festivalAdBean.getMsg())) {
                                   view.onFestivalAdLoaded(festivalAdBean);
                            } else {
                                   view.onUserInfoError(festivalAdBean.getMsg());
                            }
                     }
              }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                            view.onUserInfoError(throwable.getMessage());

                     }
              }));
       }

       public void loadCourseToken() {
              // Any failure goes to onCourseTokenError, which only blanks the stored token and
              // lets the login continue.
              addDisposable(LoginApiFactory.getInterWebToken().subscribe(student -> {
                     if ("success".equals(student.getMsg())) {
                            view.onCourseTokenLoaded(student);
                     } else {
                            view.onCourseTokenError(student.getMsg());
                     }
              }, throwable -> {
                     view.onCourseTokenError(throwable.getMessage());

              }));
       }

       public void loadUserInfo() {

              // This is the load whose success completes the login through onLoginSuccess.
              addDisposable(InitApiFactory.getUserDetail().subscribe(tokenData -> {
                     if ("success".equals(tokenData.getMsg())) {
                            view.onLoginSuccess(tokenData);
                     } else {
                            view.onUserInfoError(tokenData.getMsg());
                     }
              }, throwable -> {
                     view.onUserInfoError(throwable.getMessage());

              }));
       }

       /**
        * The activity fills the operator and uniqueIdentifier slots with the protocolName and
        * protocolUrl from OneLoginUtils. All three values are forwarded unchanged to
        * LoginApiFactory.oneLogin.
        */
       public void loginByOneLogin(String token, String operator, String uniqueIdentifier) {

              addDisposable(LoginApiFactory.oneLogin(token, operator, uniqueIdentifier).subscribe(loginData -> {
                     if ("success".equals(loginData.getMsg())) {
                            view.onLoginTokenReceived(loginData);
                     } else {
                            view.showLoginError(loginData.getMsg());
                     }
              }, throwable -> {
                     view.showLoginError(throwable.getMessage());

              }));
       }
}
