package com.veldarex.client.ui.my.userinfo;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.module.user.UserInfo;
import com.veldarex.client.ui.my.MeApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class UserInfoEditPresenter extends BasePresenter<UserInfoEditContract.View> implements UserInfoEditContract.Presenter {

    public UserInfoEditPresenter(UserInfoEditContract.View view) {
        super(view);
    }

    public void loadUserInfo(final int sex) {
        Disposable disposable = MeApiFactory.updateSex(sex)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            view.onSexUpdated(data, sex);
                        } else {
                            view.showMessage(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    public void updateUserInfo(final int age) {
        Disposable disposable = MeApiFactory.updateAge(age)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            view.onAgeUpdated(data, age);
                        } else {
                            view.showToast6(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast6(throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    public void uploadAvatar(File file) {
        Disposable disposable = MeApiFactory.uploadAvatar(file).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo data) throws Exception {
                if ("success".equals(data.getMsg())) {
                    view.onIconUploaded(data);
                } else {
                    view.onIconUploadFailed(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onIconUploadFailed(throwable.getMessage());
            }
        });
        addDisposable(disposable);
    }
}
