package com.client.ytkorean.library_base.base.view;

/**
 * A screen that a presenter talks to.
 */
public interface IMvpBaseView {
    void showToast(String msg);
}
