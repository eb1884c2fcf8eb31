package com.client.ytkorean.library_base.base.view;

/**
 * What every presenter may ask of its screen: messages, the loading dialog and the empty state.
 */
public interface IBaseView extends IMvpBaseView {
    void showProgress();

    void dismissLoadingDialog();

    void onDataEmpty();
}
