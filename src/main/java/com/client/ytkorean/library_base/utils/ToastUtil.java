package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * Describe: Toast的工具类
 */
public class ToastUtil {

    /**
     * Only one toast is kept, so each new call cancels the one before it and messages replace each
     * other instead of queueing.
     */
    public static Toast mToast;

    public static void showToast(Context context, String tips, int time) {
        // Only null is rejected here; the toast itself is built from BaseApplication.getContext(), not from
        // this context.
        if (context == null) return;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(BaseApplication.getContext(), tips, time);
            mToast.setText(tips);
            mToast.show();
        } else {
            // Another thread hands the toast to the main thread, which shows it as above.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, tips, time));
        }
    }

    public static void showToastLong(Context context, String tips) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(tips)) return;
        showToast(context, tips, Toast.LENGTH_LONG);
    }

    public static void showToastShort(Context context, String tips) {
        if (TextUtils.isEmpty(tips)) return;
        showToast(context, tips, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, int resId) {
        // The context must be non-null here, since it is used before showToast checks it.
        showToastLong(context, context.getResources().getString(resId));
    }

    public static void showToastShort(Context context, int resId) {
        showToastShort(context, context.getResources().getString(resId));
    }
}
