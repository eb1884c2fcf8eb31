/*
 * Sends each start request through an API factory, registers the subscription with addDisposable,
 * and turns the answer into at most one view callback. The screen can call these methods on their
 * own and in any order. No request waits for another, and they share no state beyond the view.
 */
package com.veldarex.client.ui.init;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.login.LoginApiFactory;

/**
 * Runs the start requests. An answer whose msg is not "success" counts as failed; the version
 * check reports that as checkVersionFailed, the others as onRequestError, except the festival
 * ad, the config and the online status, which are optional and stay silent.
 */
public class InitPresenter extends BasePresenter<InitConstract.View> {

    public InitPresenter(InitConstract.View view) {
        super(view);
    }

    /**
     * A failed request and a non-success msg both land in checkVersionFailed, so the screen has
     * one failure path. The text is either the server msg or the throwable's message, and the
     * latter can be null.
     */
    public void checkVersion() {
        addDisposable(InitApiFactory.getCheckVersion().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.checkVersionSuccess(data);
            } else {
                view.checkVersionFailed(data.getMsg());
            }
        }, throwable -> view.checkVersionFailed(throwable.getMessage())));
    }

    public void getUserDetail() {
        addDisposable(InitApiFactory.getUserDetail().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.getUserDetailSuccess(data);
            } else {
                view.onRequestError(data.getMsg());
            }
        }, throwable -> view.onRequestError(throwable.getMessage())));
    }

    /**
     * Calls the view only when the msg is "success" and the data is non-null, so
     * getOnlineStatusSuccess can read the data without a null check.
     */
    public void getOnlineStatus() {
        addDisposable(InitApiFactory.getOnlineStatus().subscribe(data -> {
            if ("success".equals(data.getMsg()) && data.getData() != null) {
                view.getOnlineStatusSuccess(data);
            }
        }, throwable -> {
        }));
    }

    /**
     * Uses the login factory rather than the start one. It stays silent on any failure, including
     * a success answer whose data is null.
     */
    public void getInterWebToken() {
        addDisposable(LoginApiFactory.getInterWebToken().subscribe(data -> {
            if ("success".equals(data.getMsg()) && data.getData() != null) {
                view.getInterWebTokenSuccess(data);
            }
        }, throwable -> {
        }));
    }

    public void getFestivalAd() {
        addDisposable(InitApiFactory.getFestivalAd().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.getFestivalAdSuccess(data);
            }
        }, throwable -> {
        }));
    }

    public void getAppConfig() {
        addDisposable(InitApiFactory.getAppConfig().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.getAppConfigSuccess(data);
            }
        }, throwable -> {
        }));
    }
}
