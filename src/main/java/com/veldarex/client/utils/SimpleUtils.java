package com.veldarex.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.veldarex.client.ui.web.WebViewActivity;

public class SimpleUtils {
    /**
     * @param pageUrl        页面或者接口连接
     * @param pageTitle      页面标题
     * @param pageShare      是否能分享
     * @param shareTitle     分享标题
     * @param shareText      分享描述
     * @param shareIcon      分享icon
     * @param shareMiniID    小程序的 原始 ID,空则是不跳小程序
     * @param shareActionWeb 分享用的 Web 落地页
     * @param flowTips       所需弹出的弹窗内容
     */
    public static void onAvClick(Context context, String pageTitle, String pageUrl, String shareTitle, String shareText, boolean pageShare, String shareMiniID, String flowTips, String shareIcon, String shareActionWeb) {
        // The code continues only when isFastClick() returns true. Otherwise the tap is dropped.
        if (!DoubleClickUtils.isFastClick())
            return;
        // Priority is web page, then mini program, then flow dialog, then onBackFlow. The first
        // non-empty value wins and the rest are ignored.
        if (!TextUtils.isEmpty(pageUrl)) {
            WebViewActivity.startWebViewWithExtras(context, pageUrl, pageTitle, true, pageShare, shareTitle, shareText, shareIcon, flowTips, shareMiniID, shareActionWeb);
        } else if (!TextUtils.isEmpty(shareMiniID)) {
            WxShareUtil.openMiniProgram(shareMiniID);
        } else if (!TextUtils.isEmpty(flowTips)) {
            ShowFlowDialogUtils.showCommonDialog(flowTips);
        } else {
            WxConfigUtils.onBackFlow();
        }
    }
}
