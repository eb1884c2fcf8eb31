/*
 * Runs each contract request for its view and routes the reply by its msg: exactly "success" goes
 * to the matching show method, while any other msg (including null) and any thrown error go to a
 * text callback. Every subscription is handed to addDisposable from BasePresenter.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ContractsPresenter extends BasePresenter<ContractsContract.View>
        implements ContractsContract.Presenter {
    public ContractsPresenter(ContractsContract.View view) {
        super(view);
    }

    public void loadSystemTime() {
        addDisposable(MyCourseApiFactory.getSystemTime()
                .subscribe(new Consumer<SystemTimeBean>() {
                    @Override
                    public void accept(SystemTimeBean timeBean) {
                        // Unlike the other loaders, both failure paths here report through
                        // showError rather than showMessage.
                        if ("success".equals(timeBean.getMsg())) {
                            view.showSystemTime(timeBean);
                        } else {
                            view.showError(timeBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }

    public void loadContract(int sg) {
        // For a msg other than "success", showContract is not called and the view receives only
        // the text.
        addDisposable(ContractsApiFactory.fetchContract(sg).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showContract(bean);
            } else {
                view.showMessage(bean.getMsg());
            }
        }, throwable -> {
            view.showMessage(throwable.getMessage());
        }));
    }

    public void submitContract(File file,int sg) {
        // Success is reported through showUploadResult with the whole BaseData; what follows an
        // upload is up to the view.
        addDisposable(ContractsApiFactory.uploadContract(file,sg).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showUploadResult(data);
            } else {
                view.showMessage(data.getMsg());
            }
        }, throwable -> {
            view.showMessage(throwable.getMessage());
        }));
    }

    public void verifyCard(String sg, String salt, String cardNo, String md5) {
        // The arguments pass straight through; whether md5 is empty decides which request body
        // ContractsApiFactory.verifyCard builds.
        addDisposable(ContractsApiFactory.verifyCard(sg, salt, cardNo, md5).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showVerifyResult(data);
            } else {
                view.showMessage(data.getMsg());
            }
        }, throwable -> {
            view.showMessage(throwable.getMessage());
        }));
    }
}
