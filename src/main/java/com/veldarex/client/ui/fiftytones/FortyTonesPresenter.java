/*
 * Fetches the two data sets FortyTonesFragment needs and hands them to the bound view. Each load
 * subscribes to an RxJava source with one consumer for results and one for errors, and registers
 * the subscription through addDisposable. A response counts as good only when its message is
 * exactly "success"; any other message, and any error text, goes to the view's warning or toast
 * method. The static helpers give the config consumers the same bound view as loadPracticeNum
 * uses.
 */
package com.veldarex.client.ui.fiftytones;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.module.AppConfig;
import com.veldarex.client.ui.init.InitApiFactory;
import com.veldarex.client.module.fifty.UserPracticeNumBean;

import io.reactivex.functions.Consumer;

public class FortyTonesPresenter extends BasePresenter<FortyTonesConstract.View> implements FortyTonesConstract.Presenter {

    public FortyTonesPresenter(FortyTonesConstract.View baseView) {
        super(baseView);
    }

    // Give the app config consumers access to the bound view
    public static IMvpBaseView configSuccessView(FortyTonesPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView configFailureView(FortyTonesPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView configErrorView(FortyTonesPresenter presenter) {
        return presenter.view;
    }

    public void loadPracticeNum() {
        // Practice progress goes to showPracticeProgress; a non-success message or an error goes
        // to showWarning.
        addDisposable(FortyApiFactory.getTypeList()
                .subscribe(new Consumer<UserPracticeNumBean>() {
                    @Override
                    public void accept(UserPracticeNumBean practiceNum) {
                        // The comparison is written with the literal first so a null message
                        // counts as a failure instead of throwing.
                        if ("success".equals(practiceNum.getMsg())) {
                            view.showPracticeProgress(practiceNum);
                        } else {
                            view.showWarning(practiceNum.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showWarning(throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads the app config for showAppConfig.
     */
    public void loadAppConfig() {
        // A success passes the whole config to showAppConfig; a failure message or error text goes
        // to showToast.
        addDisposable(InitApiFactory.getAppConfig()
                .subscribe(new Consumer<AppConfig>() {
                    @Override
                    public void accept(AppConfig appConfig) {
                        if ("success".equals(appConfig.getMsg())) {
                            ((FortyTonesConstract.View) FortyTonesPresenter.configSuccessView(FortyTonesPresenter.this)).showAppConfig(appConfig);
                        } else {
                            ((FortyTonesConstract.View) FortyTonesPresenter.configFailureView(FortyTonesPresenter.this)).showToast(appConfig.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) {
                        ((FortyTonesConstract.View) FortyTonesPresenter.configErrorView(FortyTonesPresenter.this)).showToast(th.getMessage());
                    }
                }));
    }
}
