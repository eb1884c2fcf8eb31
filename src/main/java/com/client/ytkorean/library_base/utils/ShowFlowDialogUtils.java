/*
 * Builds AppCompat AlertDialogs, shows them and returns them, or returns null when there is no
 * live activity to host them. The order dialog uses the activity passed in, while the other two
 * use whichever activity the activity manager reports as current. Their copy buttons put the given
 * text on the system clipboard under the label "wx" and then close the dialog.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.MyActivityManager;

/**
 * Dialogs that lead a user on: booking the live class that is on, and adding the teacher's
 * WeChat.
 */
public class ShowFlowDialogUtils {

    /**
     * The live-class order dialog: its title, and a button that runs the listener.
     */
    public static AlertDialog showOrderDialog(BaseActivity activity, boolean cancelable, String title, View.OnClickListener listener) {
        // A finishing activity can no longer host a window, so the dialog is skipped and callers
        // must handle null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(cancelable)
                .setPositiveButton("立即预约", (dialog, which) -> {
                    // The dialog closes before the listener runs, and the listener gets a null
                    // view, so it must not rely on its argument.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Asks the user to add the WeChat number; the button copies it.
     */
    public static AlertDialog showCommonDialog(String wxNum) {
        // Passing null for the tip makes the message fall back to the default prompt line.
        return showCommonDialog(null, null, null, wxNum);
    }

    public static AlertDialog showCommonDialog(String topImage, String baseImage, String wxTips, String wxNum) {
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        // Without a number there is nothing to copy, so no dialog is shown.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(wxNum)) {
            return null;
        }
        // Example: wxTips null and wxNum "abc" gives the default prompt, a line break, then "abc".
        String message = (TextUtils.isEmpty(wxTips) ? "添加老师微信" : wxTips) + "\n" + wxNum;
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("复制微信号", (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("wx", wxNum));
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The follow-the-official-account dialog: title, picture, introduction, the account line and
     * the steps to follow it; the button copies the account name.
     */
    public static AlertDialog showCommonDialog(String title, CharSequence intro, String accountLine, String steps, int imageRes,
                                               String wxNum, DialogInterface.OnDismissListener onDismiss, boolean cancelable) {
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Sections are separated by blank lines, and a styled intro keeps its spans because the
        // builder copies them.
        SpannableStringBuilder message = new SpannableStringBuilder(intro).append("\n\n").append(accountLine).append("\n\n").append(steps);
        // setIcon takes a drawable resource id; the dismiss listener runs however the dialog
        // closes, including after the copy button.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setIcon(imageRes)
                .setMessage(message)
                .setCancelable(cancelable)
                .setOnDismissListener(onDismiss)
                .setPositiveButton("复制公众号", (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("wx", wxNum));
                    dialog.dismiss();
                })
                .show();
    }
}
