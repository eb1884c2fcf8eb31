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
        Disposable disposable = MeApiFactory.updateUserSex(sex)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            mvpView.onSexUpdated(data, sex);
                        } else {
                            mvpView.showMessage(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mvpView.showMessage(throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    public void updateUserInfo(final int age) {
        Disposable disposable = MeApiFactory.updateUserAge(age)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            mvpView.onAgeUpdated(data, age);
                        } else {
                            mvpView.showToast6(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mvpView.showToast6(throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    public void uploadAvatar(File file) {
        Disposable disposable = MeApiFactory.uploadUserIcon(file).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo data) throws Exception {
                if ("success".equals(data.getMsg())) {
                    mvpView.onIconUploaded(data);
                } else {
                    mvpView.onIconUploadFailed(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mvpView.onIconUploadFailed(throwable.getMessage());
            }
        });
        addDisposable(disposable);
    }
}
