/*
 * Holds the WeChat jump configuration in a static field and also saves it as JSON in shared
 * preferences under "NEW_WX_CONFIG". dealWxJumpStep reloads that JSON when the field is empty and
 * then chooses one action: a dialog with a WeChat number, opening a mini program, or the default
 * "winType6" window setting. onBackFlow only posts EventBus events, and their subscribers decide
 * what happens next.
 */
package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;

import com.client.ytkorean.library_base.event.GetWxConfigNewEvent;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.WxConfigBean;

import org.greenrobot.eventbus.EventBus;

public class WxConfigUtils {

    public static WxConfigBean wxConfigBean = null;


    /**
     * 解析微信跳转配置
     */
    public static void saveWxConfigAutoJump(WxConfigBean wxConfig) {
        // A null argument clears the in-memory copy but leaves the saved JSON in place, so
        // dealWxJumpStep can still reload it.
        wxConfigBean = wxConfig;
        if (wxConfig != null) {
            SharedPreferenceUtil.getInstance().put("NEW_WX_CONFIG", GsonUtil.toJson(wxConfig));
        }
        // This call is the only difference from saveWxConfig.
        dealWxJumpStep();
    }

    public static void saveWxConfig(WxConfigBean wxConfig) {
        wxConfigBean = wxConfig;
        if (wxConfig != null) {
            SharedPreferenceUtil.getInstance().put("NEW_WX_CONFIG", GsonUtil.toJson(wxConfig));
        }
    }


    /**
     * 返回活动注册登录流程结束时间
     */
    public static void onBackFlow() {
        onBackFlow("");
    }

    public static void onBackFlow(String flowCode) {
        onBackFlow(flowCode, "");
    }

    /**
     * 返回活动注册登录流程结束时间
     */
    public static void onBackFlow(String flowCode, String couponId) {
        // SaveUserOperationEvent is posted only when there is a flow code, and it carries the
        // coupon id only when one is given. GetWxConfigNewEvent is posted in every case.
        if (!TextUtils.isEmpty(flowCode)) {
            if (!TextUtils.isEmpty(couponId)) {
                EventBus.getDefault().post(new SaveUserOperationEvent(flowCode, couponId));
            } else {
                EventBus.getDefault().post(new SaveUserOperationEvent(flowCode));
            }
        }
        EventBus.getDefault().post(new GetWxConfigNewEvent());
    }

    public static void dealWxJumpStep() {
        if (wxConfigBean == null) {
            // The static field is empty in a new process, so the last saved JSON is used instead.
            String newWxConfig = (String) SharedPreferenceUtil.getInstance().get("NEW_WX_CONFIG", "");
            if (!TextUtils.isEmpty(newWxConfig)) {
                wxConfigBean = GsonUtil.fromJson(newWxConfig, WxConfigBean.class);
            }
        }
        // The dialog takes priority. For example, refluxType 1 with an empty WeChat number falls
        // through to the mini program check.
        if (wxConfigBean != null
                && wxConfigBean.getData().getRefluxType() == 1
                && !TextUtils.isEmpty(wxConfigBean.getData().getWxNum())) {
            ShowFlowDialogUtils.showCommonDialog(wxConfigBean.getData().getTopImage(),
                    wxConfigBean.getData().getBaseImage(), wxConfigBean.getData().getWxTips(),
                    wxConfigBean.getData().getWxNum());
        } else if (wxConfigBean != null && !TextUtils.isEmpty(wxConfigBean.getData().getMiniprogramPath())) {
            WxShareUtil.openMiniProgram(wxConfigBean.getData().getMiniprogramPath());
        } else {
            openDefaultWx();
        }
    }

    public static WxConfigBean.DataBean getWxConfigData() {
        // This reads only the cached field and does not reload from preferences.
        return wxConfigBean == null ? null : wxConfigBean.getData();
    }

    /**
     * 打开默认的微信号
     */
    public static void openDefaultWx() {
        AppConfig.DataBean.AllWindowData windowData = AppConfigUtils.getAllWindowByType("winType6");
        String wxNum = (windowData == null) ? "" : windowData.getWinWeixin();
        String programPath = (windowData == null) ? "" : windowData.getMiniprogramPath();
        // Here the mini program comes before the WeChat number, which is the reverse of
        // dealWxJumpStep. If neither is set, nothing is shown.
        if (!TextUtils.isEmpty(programPath)) {
            WxShareUtil.openMiniProgram(programPath);
        } else if (!TextUtils.isEmpty(wxNum)) {
            ShowFlowDialogUtils.showCommonDialog(wxNum);
        }
    }
}
