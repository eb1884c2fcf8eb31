/*
 * Exercises SysSettingActivity, reached either from the My tab's menu position 6 through the
 * captured intent or built directly. Dialogs opened by a row are answered by finding dialog_right
 * or lv_select with findInWindows, clicking it and calling settle(). Results that arrive later are
 * polled with up to 50 further settle() rounds. The checks look at the activity's views, the
 * shared BaseApplication login state, the still-live MyFragment and the stub server's user record.
 */
package com.veldarex.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.login.onekey.OneLoginActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings screen as the My tab's menu opens it: cache, agreements, one-key login, sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestCase {

    @Before
    public void resetUser() {
        MyTestUsers.reset();
    }

    @Test
    public void signingOutClearsTheTokenAndTheMyTabShowsTheSignedOutState() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
        // Menu position 6 opens the settings screen. The intent is captured and reused to build
        // SysSettingActivity, so its extras match a real start.
        my.onItemClick(my.menuAdapter, null, 6);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SysSettingActivity.class.getName(), opened.getComponent().getClassName());

        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class, opened).setup().get();
        // the header shows the account the My tab holds, and a sex change reads in its row
        assertEquals("韩语学习者", settings.username.getText().toString());
        assertEquals("男生", settings.tvSex.getText().toString());
        settings.findViewById(R.id.edit_user_sex).performClick();
        settle();
        ListView sexes = (ListView) findInWindows(R.id.lv_select);
        // The first sex choice in the list is applied. The success toast and the row's new text
        // are both read only after settle().
        sexes.performItemClick(sexes.getChildAt(0), 0, 0);
        settle();
        assertEquals("修改性别成功", ShadowToast.getTextOfLatestToast());
        assertEquals("女生", settings.tvSex.getText().toString());

        settings.findViewById(R.id.tv_exit_login).performClick();
        settle();
        findInWindows(R.id.dialog_right).performClick();
        settle();

        // After sign-out is confirmed, the test checks the login state, the finishing activity,
        // the My tab built earlier and the static nickname. The sign-out therefore has to reach
        // the fragment that is still alive.
        assertFalse(BaseApplication.isLogin());
        assertTrue(settings.isFinishing());
        assertEquals("未登录", my.username.getText().toString());
        assertNull(Constants.User.nickName);
    }

    @Test
    public void closingTheAccountSignsOutAndTheServerForgetsIt() throws Exception {
        // signed in before this start
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        SharedPreferenceUtil.getInstance().put("SPLASH_VERSION", 1);
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // The launcher activity is started through launch(), and the intent it starts next becomes
        // MainActivity's intent. App start-up thus runs with privacy agreed, a splash version
        // stored and a token present.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch().get()).getNextStartedActivity()).setup().get();
        // the start took the account up, so 注销's request does not race the prompt's clearing of the store
        assertEquals("demo-token", BaseApplication.token);
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
        my.onItemClick(my.menuAdapter, null, 6);
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // tv_login_out is the account-closing row, distinct from tv_exit_login, which the sign-out
        // test uses.
        settings.findViewById(R.id.tv_login_out).performClick();
        settle();
        findInWindows(R.id.dialog_right).performClick();
        settle();
        // the answer clears the session's token
        for (int i = 0; i < 50 && BaseApplication.token.length() > 0; i++) {
            settle();
        }

        // The stub server no longer knows the demo token, and the client shows the signed-out
        // state.
        assertNull(server.user("demo-token"));
        assertFalse(BaseApplication.isLogin());
        assertEquals("未登录", my.username.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheAgreementsOpenAsWebPages() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "pic.cache"))) {
            // Writing 4096 zero bytes into the cache dir makes the size read 4.00KB, that is 4096
            // / 1024 shown with two decimals.
            out.write(new byte[4096]);
        }
        settings.updateCacheSize();
        assertEquals("4.00KB", settings.clearSize.getText().toString());

        settings.rlClear.performClick();
        settle();
        findInWindows(R.id.dialog_right).performClick();
        settle();
        // the answer clears the session's token
        for (int i = 0; i < 50 && !"0K".contentEquals(settings.clearSize.getText()); i++) {
            settle();
        }
        // The polling loop stops when the label reads 0K or after 50 rounds, so a clear that never
        // finishes fails here instead of hanging.
        assertEquals("0K", settings.clearSize.getText().toString());

        settings.rlProtocol.performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page passes if its URL appears either in the intent's URI form or anywhere
        // in the string form of its extras.
        assertTrue(page.toUri(0).contains(Constants.USER_AGREEMENT_URL) || String.valueOf(page.getExtras()).contains("agreement/user.html"));
    }

    @Test
    public void signedOutTheSignOutRowOffersOneKeyLogin() throws Exception {
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        // With no token stored, the sign-out row starts one-key login instead of signing out.
        settings.tvExitLogin.performClick();
        assertEquals(OneLoginActivity.class.getName(), nextStarted(settings));
    }
}
