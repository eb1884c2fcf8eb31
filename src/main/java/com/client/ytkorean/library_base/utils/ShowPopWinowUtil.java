package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;

/**
 * The loading dialog and the plain notices of the library's screens.
 */
public class ShowPopWinowUtil {

    public static LoadingDialog initDialog(BaseActivity activity) {
        return initDialog(activity, "加载中...");
    }

    public static LoadingDialog initDialog(BaseActivity activity, String text) {
        return new LoadingDialog.Builder(activity)
                .setMessage(text)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    /**
     * A notice with one button that closes it.
     */
    public static AlertDialog showNewChooseDialog(BaseActivity activity, String info) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(info)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(info)
                .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
