/*
 * Sends each sign-in request through a factory, registers the subscription with addDisposable, and
 * maps the answer to at most one view callback. The methods share no state and can be called in
 * any order. The country and festival ad lookups are optional and ignore failures entirely.
 */
package com.veldarex.client.ui.login;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.netBody.BangByPhoneBody;
import com.veldarex.client.module.netBody.GetVerifyCodeBody;
import com.veldarex.client.module.netBody.LoginByPhoneBody;
import com.veldarex.client.ui.init.InitApiFactory;

/**
 * Sign-in requests. An answer counts as success only when its msg is "success"; otherwise its msg
 * goes to the screen's error callback of that request.
 */
public class LoginPresenter extends BasePresenter<LoginConstract.View> implements LoginConstract.Presenter {

    /** The server's code for a WeChat account that has no phone bound yet. */
    public static final int CODE_NEED_BIND_PHONE = 10008;

    public LoginPresenter(LoginConstract.View view) {
        super(view);
    }

    public void getVerifyCode(GetVerifyCodeBody body) {
        // A request error and a non-success msg both go to onShowMessage, so the screen shows
        // either text the same way. getMessage() can be null.
        addDisposable(LoginApiFactory.getVerifyCode(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onSendCodeSuccess(data);
            } else {
                view.onShowMessage(data.getMsg());
            }
        }, throwable -> view.onShowMessage(throwable.getMessage())));
    }

    public void loginByPhone(LoginByPhoneBody body) {
        addDisposable(LoginApiFactory.loginByPhone(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onLoginSuccess(data);
            } else {
                view.onLoginError(data.getMsg());
            }
        }, throwable -> view.onLoginError(throwable.getMessage())));
    }

    public void loginByWechat(String code) {
        // The checks run in order, so a success msg wins even if the code is 10008. Next,
        // CODE_NEED_BIND_PHONE sends the WeChat code passed in, not anything from the answer, to
        // onNeedBindPhone. Any other code goes to onErrorCode with the server's code and msg. For
        // example, an answer with msg "fail" and code 10008 calls onNeedBindPhone(code). A request
        // error skips all three and goes to onLoginError.
        addDisposable(LoginApiFactory.loginByWechat(code).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onLoginSuccess(data);
            } else if (data.getCode() == CODE_NEED_BIND_PHONE) {
                view.onNeedBindPhone(code);
            } else {
                view.onErrorCode(data.getCode(), data.getMsg());
            }
        }, throwable -> view.onLoginError(throwable.getMessage())));
    }

    public void bindPhone(BangByPhoneBody body) {
        addDisposable(LoginApiFactory.bindPhone(body).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onBindSuccess(data);
            } else {
                view.onBindError(data.getMsg());
            }
        }, throwable -> view.onBindError(throwable.getMessage())));
    }

    public void getLoginCountry() {
        // No callback runs on a request error or on a non-success msg.
        addDisposable(LoginApiFactory.getLoginCountry().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCountryLoaded(data);
            }
        }, throwable -> {
        }));
    }

    public void getUserDetail() {
        addDisposable(InitApiFactory.getUserDetail().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onUserDetailLoaded(data);
            } else {
                view.onRequestFailed(data.getMsg());
            }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
    }

    /**
     * Fetches the same token as InitPresenter.getInterWebToken but, unlike it, reports failures
     * through onCourseSchoolError and does not require non-null data.
     */
    public void getCourseSchoolToken() {
        addDisposable(LoginApiFactory.getInterWebToken().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.saveCourseSchoolToken(data);
            } else {
                view.onCourseSchoolError(data.getMsg());
            }
        }, throwable -> view.onCourseSchoolError(throwable.getMessage())));
    }

    public void getFestivalAd() {
        addDisposable(InitApiFactory.getFestivalAd().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onFestivalAdLoaded(data);
            }
        }, throwable -> {
        }));
    }
}
