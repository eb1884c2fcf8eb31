/*
 * Callbacks the sign-in screen implements. LoginPresenter picks one per answer, with separate
 * error callbacks for sending the code, logging in, binding a phone, the course-school token and
 * the user detail.
 */
package com.veldarex.client.ui.login;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.login.BindUserData;
import com.veldarex.client.module.login.LoginCountryBean;
import com.veldarex.client.module.login.LoginData;

/**
 * The sign-in screen and its presenter.
 */
public class LoginConstract {

    public interface View extends IBaseView {

        /**
         * Receives the text of a failed verify-code request, which is either the server msg or the
         * error's message.
         */
        void onShowMessage(String message);

        void onCourseSchoolError(String error);

        void onLoginError(String msg);

        void onBindError(String msg);

        void saveCourseSchoolToken(InterWebToken token);

        void onFestivalAdLoaded(FestivalAdBean adBean);

        void onSendCodeSuccess(BaseData baseData);

        /**
         * The WeChat account has no phone yet; code is the WeChat code to bind one to.
         */
        void onNeedBindPhone(String code);

        void onCountryLoaded(LoginCountryBean countryData);

        /**
         * Receives a successful answer from both phone login and WeChat login.
         */
        void onLoginSuccess(LoginData loginData);

        void onBindSuccess(BindUserData loginData);

        void onLoginDataLoaded(LoginData loginData);

        void onUserDetailLoaded(UserDetailBean loginData);

        void onRequestFailed(String msg);

        void onInfo(String info);

        /**
         * Gets the server code and msg of a WeChat login answer that neither succeeded nor asked
         * for a phone bind.
         */
        void onErrorCode(int code, String msg);
    }

    public interface Presenter {

    }
}
