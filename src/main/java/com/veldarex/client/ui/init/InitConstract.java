/*
 * Declares the callbacks the start screen implements so the start presenter can hand back what its
 * start requests return. It has success callbacks for the start requests, display hooks for a
 * download link and a welcome image, and two failure paths: checkVersionFailed for the version
 * check and onRequestError for the rest. The presenter calls these from its subscribers, so the
 * screen only renders results and does no network work itself.
 */
package com.veldarex.client.ui.init;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.veldarex.client.module.CheckVersionData;
import com.veldarex.client.module.FestivalAdBean;
import com.veldarex.client.module.InterWebToken;

import okhttp3.ResponseBody;

/**
 * The contract between InitActivity and InitPresenter.
 */
public class InitConstract {
    public interface View extends IBaseView {
        void checkVersionSuccess(CheckVersionData checkVersionData);

        void checkVersionFailed(String msg);

        void getOnlineStatusSuccess(OnlineStatusBean onlineStatusBean);

        void getInterWebTokenSuccess(InterWebToken interWebToken);

        void showDownloadUrl(String downloadUrl);

        void showWelcomeImage(String icon);

        void getUserDetailSuccess(UserDetailBean userDetailBean);

        void getFestivalAdSuccess(FestivalAdBean festivalAdBean);

        void onRequestError(String error);

        void getAppConfigSuccess(AppConfig appConfig);

        void downloadResourceSuccess(ResponseBody responseBody);
    }
}
