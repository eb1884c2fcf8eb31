/*
 * Each method starts one request, hands its subscription to addDisposable and reports the result
 * to the view. For the version check, the avatar and the sex, a msg other than "success" or a
 * failed request goes to showFailure; for the switch it goes to onError. downloadApk skips the msg
 * check and passes the raw body to saveAndInstallApk, and its failures go to onError.
 */
package com.veldarex.client.ui.my;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.init.InitApiFactory;

import java.io.File;

/**
 * The settings screen's requests: version check and APK download (through the start's
 * InitApiFactory), avatar, sex and the personalised-recommendation switch (through MeApiFactory).
 * Only the msg "success" counts as success.
 */
public class SysSettingPresenter extends BasePresenter<SysSettingContract.View> implements SysSettingContract.Presenter {

    public SysSettingPresenter(SysSettingContract.View view) {
        super(view);
    }

    public void checkVersion() {
        addDisposable(InitApiFactory.getCheckVersion().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onVersionChecked(data);
            } else {
                view.showFailure(data.getMsg());
            }
        }, throwable -> view.showFailure(throwable.getMessage())));
    }

    public void downloadApk(String url) {
        addDisposable(InitApiFactory.downloadResource(url).subscribe(view::saveAndInstallApk,
                throwable -> view.onError(throwable.getMessage())));
    }

    public void updateIcon(File file) {
        addDisposable(MeApiFactory.uploadAvatar(file).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onIconUpdated(data);
            } else {
                view.showFailure(data.getMsg());
            }
        }, throwable -> view.showFailure(throwable.getMessage())));
    }

    /**
     * The view gets the returned UserInfo together with the sex that was sent, e.g. a successful
     * updateSex(2) calls view.updateSex(data, 2).
     */
    public void updateSex(int sex) {
        addDisposable(MeApiFactory.updateSex(sex).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.updateSex(data, sex);
            } else {
                view.showFailure(data.getMsg());
            }
        }, throwable -> view.showFailure(throwable.getMessage())));
    }

    /**
     * On success only the sent value reaches the view; nothing in the reply beyond its msg is
     * used.
     */
    public void updateHobby(int open) {
        addDisposable(MeApiFactory.updateUserConfig(open).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onHobbySwitchUpdated(open);
            } else {
                view.onError(data.getMsg());
            }
        }, throwable -> view.onError(throwable.getMessage())));
    }
}
