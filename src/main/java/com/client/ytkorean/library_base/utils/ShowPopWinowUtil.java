/*
 * Builds the waiting and notice windows for BaseActivity screens: a loading dialog, a one-button
 * notice, a yes/no dialog and a full-screen confirmation popup. Each method builds its own window
 * and returns it so the caller can dismiss it later, and no state is shared between calls. Only
 * initDialog leaves showing to the caller; the notice and yes/no methods return null instead of
 * showing on a finishing activity.
 */
package com.client.ytkorean.library_base.utils;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.base.activity.BaseActivity;

/**
 * The loading dialog and the plain notices of the library's screens.
 */
public class ShowPopWinowUtil {

    /**
     * Passes the default waiting message to the two-argument form.
     */
    public static LoadingDialog initDialog(BaseActivity activity) {
        return initDialog(activity, "加载中...");
    }

    /**
     * The dialog is only created here, so the caller calls show and dismiss. The back key cancels
     * it, but a touch outside does not.
     */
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
        // Callers must handle null, which comes back for a missing or finishing activity and also
        // for an empty message.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(info)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(info)
                .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Asks a question with two answers, tv_sure (yes) and tv_cancel (no): the click listener hears
     * the button chosen after the dialog closes.
     */
    public static AlertDialog showSelect3(BaseActivity activity, View anchor, String info, View.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Inflated without a parent because the dialog's setView supplies the container.
        View content = LayoutInflater.from(activity).inflate(R.layout.pop_select3, null);
        ((TextView) content.findViewById(R.id.tv_info)).setText(info);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        // Both buttons share this listener, so the caller tells the answer apart by v.getId(). The
        // dialog is dismissed before the caller's code runs.
        View.OnClickListener click = v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        content.findViewById(R.id.tv_cancel).setOnClickListener(click);
        content.findViewById(R.id.tv_sure).setOnClickListener(click);
        dialog.show();
        return dialog;
    }

    /** What a confirmation popup does when confirmed. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * A confirmation over the whole screen: the text, a button that closes it and one that
     * confirms.
     */
    public static PopupWindow ShowLoginOutDialog(BaseActivity activity, View anchor, String info, String backInfo,
                                                 String continueInfo, OnConfirmListener listener) {
        // MATCH_PARENT in both directions makes the popup cover the screen, and the 0X99000000
        // background dims the page behind it.
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0X99000000));
        // Being focusable lets the popup take the back key and touches, so the page underneath
        // gets no input while it shows.
        popupWindow.setFocusable(true);
        ((TextView) layout.findViewById(R.id.dialog_tv)).setText(info);
        TextView back = layout.findViewById(R.id.dialog_left);
        TextView confirm = layout.findViewById(R.id.dialog_right);
        back.setText(backInfo);
        confirm.setText(continueInfo);
        back.setOnClickListener(v -> popupWindow.dismiss());
        confirm.setOnClickListener(v -> {
            // Dismissing first means the popup is already gone when onConfirm runs, even if that
            // code leaves the screen.
            popupWindow.dismiss();
            listener.onConfirm();
        });
        // Because the popup is full height, the bottom gravity with zero offsets places it over
        // the whole screen. The anchor only supplies the window to attach to.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
}
