/*
 * Picks the package variant from a system property and hides share buttons in one variant only.
 */
package com.client.ytkorean.library_base.utils;

import android.view.View;

/**
 * 马甲包开关：马甲包（com.veldarex.client1）与主包（com.veldarex.client）共用代码，
 * 由此判断当前是哪一个包。默认是主包（AndroidManifest 的 package 为 com.veldarex.client）。
 */
public class MajiaUtils {

    // 马甲包由设置 korean.majiabao=true（系统属性）打开，默认主包
    public static boolean isMajiabao() {
        // Boolean.getBoolean is true only when the property is set to "true", ignoring case.
        return Boolean.getBoolean("korean.majiabao");
    }

    /**
     * 马甲包不开放微信、QQ 等第三方分享，隐藏传入的分享按钮；主包保持原样。
     */
    public static void shareBtnEnable(View view) {
        if (isMajiabao()) {
            view.setVisibility(View.GONE);
        }
    }
}
