/*
 * Forwards debug, info and error messages straight to android.util.Log with no filtering; the
 * one-argument e uses the fixed tag "LogUtil".
 */
package com.client.ytkorean.library_base.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
