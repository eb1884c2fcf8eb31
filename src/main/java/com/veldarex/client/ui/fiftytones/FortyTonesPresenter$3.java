package com.veldarex.client.ui.fiftytones;

import com.client.ytkorean.library_base.module.AppConfig;

import io.reactivex.functions.Consumer;

public class FortyTonesPresenter$3 implements Consumer<AppConfig> {
    public FortyTonesPresenter presenter;

    @Override
    public void accept(AppConfig appConfig) {
        // A non-"success" message reaches showToast, which does nothing in FortyTonesFragment.
        if ("success".equals(appConfig.getMsg())) {
            ((FortyTonesConstract.View) FortyTonesPresenter.configSuccessView(presenter)).showAppConfig(appConfig);
        } else {
            ((FortyTonesConstract.View) FortyTonesPresenter.configFailureView(presenter)).showToast(appConfig.getMsg());
        }
    }
}
