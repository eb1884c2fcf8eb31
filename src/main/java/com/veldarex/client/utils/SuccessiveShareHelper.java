/*
 * Shares one link to several targets in turn. startNextShare() rewinds to the start of shareOrder
 * and shares the first entry, and each later ShareSuccEvent for the WX or QQ target advances to
 * the next entry. init must run before any share, because every share reads mActivity and the
 * share texts. State lives in sharePosition, the index of the entry shared most recently.
 */
package com.veldarex.client.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.utils.qqShareUtils;
import com.veldarex.client.event.ShareSuccEvent;

import java.util.List;

/**
 * 连续分享的辅助工具，通过 onEvent 回调依次进行下一项分享
 */

public class SuccessiveShareHelper {
    public final static int SHARED_WX = 1;
    public final static int SHARED_QQ = 2;
    public final static int SHARED_FIR = 3;

    public BaseActivity mActivity;
    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    /**
     * Index into shareOrder. reSet sets it to -1, so the increment that follows lands on 0.
     */
    public int sharePosition = 0;
    public Integer[] shareOrder = new Integer[]{SHARED_WX, SHARED_QQ, SHARED_FIR};

    public void init(BaseActivity baseActivity, String url, String title, String text) {
        this.mActivity = baseActivity;
        this.shareUrl = url;
        this.shareTitle = title;
        this.shareDesc = text;
    }

    /**
     * Only a success from SHARED_WX or SHARED_QQ advances the sequence. A SHARED_FIR success ends
     * it. Advancing does not reset the position.
     */
    public void onEvent(ShareSuccEvent event) {
        int id = event.getShareId();
        if (id == SHARED_WX || id == SHARED_QQ)
            startNextShare(false);
    }

    public void setShareOrder(List<Integer> shareOrder) {
        this.shareOrder = shareOrder.toArray(new Integer[]{});
    }

    public void startNextShare() {
        startNextShare(true);
    }

    /**
     * Trace with the default order [1,2,3]: start shares WX with argument 1, a WX success shares
     * QQ, and a QQ success shares with argument 0. Past the end, or with an empty order, it
     * returns without sharing.
     */
    private void startNextShare(boolean reset) {
        if (reset)
            reSet();
        sharePosition++;
        if (sharePosition > shareOrder.length - 1)
            return;
        int id = shareOrder[sharePosition];
        switch (id) {
            case SHARED_WX:
                WxShareUtil.shareUrl(mActivity, shareTitle, shareDesc, shareUrl, 1);
                break;
            case SHARED_QQ:
                shareToQQ();
                break;
            case SHARED_FIR:
                WxShareUtil.shareUrl(mActivity, shareTitle, shareDesc, shareUrl, 0);
                break;
        }
    }

    private void reSet() {
        sharePosition = -1;
    }

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        // The app's own label is sent as appName. If the package lookup fails, nothing is shared,
        // and the sequence stops because no success event follows.
        try {
            PackageManager pm = mActivity.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(mActivity.getPackageName(), 0);
            Bundle bundle = new Bundle();
            bundle.putString("title", shareTitle);
            bundle.putString("targetUrl", shareUrl);
            bundle.putString("summary", shareDesc);
            bundle.putString("appName", applicationInfo.loadLabel(pm).toString());
            qqShareUtils.ShareToQQ(mActivity, bundle);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
