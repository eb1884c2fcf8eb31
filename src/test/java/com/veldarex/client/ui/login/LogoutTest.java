/*
 * Signs in by launching with "demo-token", which loads user 10001. It then confirms sign-out
 * through ShowPopWinowUtil's sign-out dialog, shown directly over a SplashActivity. After the
 * dialog's right button, the token is the empty string and the user id and stored uid are null.
 * checkLogin then fails again and opens LoginActivity.
 */
package com.veldarex.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.UserInfoUtils;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.splash.SplashActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing out through the sign-out prompt clears the token and the user, so checkLogin opens the
 * sign-in screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestCase {

    @Test
    public void signingOutClearsTokenAndUserAndSignInIsAskedForAgain() throws Exception {
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        launch();
        assertEquals("10001", Constants.User.userId);

        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // While signed in, checkLogin returns true.
        assertTrue(BaseApplication.checkLogin(screen));
        // The dialog's right button carries "确定", the confirm label, and that is the button
        // clicked below.
        ShowPopWinowUtil.ShowLoginOutDialog(screen, screen.getWindow().getDecorView(), "是否退出登录", "取消", "确定");
        settle();
        findInWindows(R.id.dialog_right).performClick();
        settle();

        assertFalse(BaseApplication.isLogin());
        // Signing out leaves the token as the empty string rather than null.
        assertEquals("", BaseApplication.token);
        assertNull(Constants.User.userId);
        assertNull(UserInfoUtils.getUserInfo().getUid());
        assertFalse(BaseApplication.checkLogin(screen));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
    }
}
