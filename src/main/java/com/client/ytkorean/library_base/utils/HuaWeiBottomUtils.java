package com.client.ytkorean.library_base.utils;

import android.content.res.Resources;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * The height of the on-screen navigation bar, which bottom pop-ups keep clear of.
 */
public class HuaWeiBottomUtils {

    /**
     * The navigation bar's height in pixels, 0 when the system declares none.
     */
    public static int getNavigationBarHeight() {
        Resources resources = BaseApplication.getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
