/*
 * Copies a WeChat account to the clipboard with a tip, then opens WeChat's main screen if WeChat
 * is installed, or shows a toast if not.
 */
package com.client.ytkorean.library_base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Copies a WeChat account for the user and opens WeChat so that they can add it.
 */
public class WxUtil {

    public static void copyWxAndOpen(Context context, String wxAccount, String tip) {
        CopyStringUtils.CopyString(context, wxAccount, tip);
        // The copy is made before this check, so the account is on the clipboard either way.
        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            ToastUtil.showToastShort(context, "检测到未安装微信APP");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToastShort(context, "打开微信失败");
        }
    }
}
