package com.client.ytkorean.library_base.utils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Sends a user to WeChat.
 */
public class WxShareUtil {
    /** The WeChat mini program of the school. */
    public static final String MINI_PROGRAM_USER_NAME = "gh_korean_school";

    /**
     * Opens the school's mini program at the given page. Does nothing without WeChat.
     */
    public static boolean openMiniProgram(String path) {
        if (BaseApplication.wxApi == null || !BaseApplication.wxApi.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_USER_NAME;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return BaseApplication.wxApi.sendReq(req);
    }
}
