/*
 * Covers WeChat sign-in with the WeChat app's answer built by hand and delivered to
 * WXEntryActivity. wechatAnswers writes a SendAuth response into extras and adds WeChat's message
 * envelope fields. Taking the "登录" row from LoginActivity with the agreement ticked and then an
 * ERR_OK answer signs in with the code. The account has no phone, so LoginActivity opens
 * BindPhoneActivity. Binding a phone there finishes sign-in and closes both screens. A cancelled
 * answer only shows the failure toast.
 */
package com.veldarex.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.login.bindphone.BindPhoneActivity;
import com.veldarex.client.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat sign-in: the WeChat app's answer reaches WXEntryActivity, its code signs in, and an
 * account without a phone binds one first.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest extends AppTestCase {

    /**
     * The intent the WeChat app delivers to WXEntryActivity after the user allows sign-in: the
     * response with WeChat's message envelope (content, SDK version, package and their checksum).
     */
    static Intent wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response's errCode and code into the extras that go with the
        // envelope.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void aWechatAccountWithoutPhoneBindsOneAndIsSignedIn() throws Exception {
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        // The start runs first, with consent, so the app's start requests are done before sign-in.
        launch();
        LoginActivity login = LoginTest.openLogin();
        // The WeChat row is visible on this sign-in screen.
        assertEquals(View.VISIBLE, login.llWechatLogin.getVisibility());
        // The agreement is ticked first so the WeChat click isn't refused.
        login.cbPermiss.setChecked(true);
        login.llWechatLogin.performClick();
        settle();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1")).setup().get();
        settle();
        // The entry activity only passes the answer on and finishes itself.
        assertTrue(entry.isFinishing());

        // The bind screen is started from the sign-in screen, not from the entry activity.
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();
        settle();
        // In bind mode the button reads "确认绑定", the bind label, instead of the sign-in text.
        assertEquals("确认绑定", bind.btnLogin.getText().toString());
        bind.etVerifyCode.setText(LoginTest.requestCode(bind, "1055556666", server));
        bind.btnLogin.performClick();
        settle();

        JsonObject user = server.users().get(server.users().size() - 1);
        // The server keeps the WeChat code as the account's "wechat" value and adds the phone
        // bound here.
        assertEquals("wx-code-1", user.get("wechat").getAsString());
        assertEquals("1055556666", user.get("phone").getAsString());
        assertTrue(BaseApplication.isLogin());
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aCancelledWechatAnswerSignsNobodyIn() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        // A cancelled answer carries no code.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup();
        settle();

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(false, BaseApplication.isLogin());
        // The sign-in screen stays open so the user can try again.
        assertEquals(false, login.isFinishing());
    }
}
