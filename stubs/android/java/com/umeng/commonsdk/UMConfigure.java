/*
 * Stand-in for the Umeng common SDK's start call (com.umeng.commonsdk.UMConfigure), written for
 * this project from its callers. The analytics and push services can't be had here: init only
 * records that the app started them.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
