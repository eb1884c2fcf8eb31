/*
 * Covers one-key sign-in. openOneLogin grants the phone-state permission so LoginActivity finishes
 * itself and starts OneLoginActivity. OneLoginUtils.serviceAvailable decides whether the carrier's
 * token comes through. If it does, a new account tied to OneLoginUtils.deviceToken is signed in
 * and sent to the questionnaire. If it doesn't, the one-key screen closes without showing its page
 * and opens the phone sign-in screen.
 */
package com.veldarex.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.login.onekey.OneLoginActivity;
import com.veldarex.client.ui.splash.SplashActivity;
import com.veldarex.client.utils.OneLoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-key sign-in through the carrier's service, opened from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OneLoginTest extends AppTestCase {

    /**
     * serviceAvailable is static, so resetting it after each test keeps a test that turns it off
     * from affecting later ones.
     */
    @After
    public void carrierBack() {
        OneLoginUtils.serviceAvailable = true;
    }

    /**
     * The one-key screen as checkLogin opens it for a signed-out user, through the sign-in screen,
     * once the phone-state permission is there.
     */
    public static OneLoginActivity openOneLogin() {
        // The permission has to be in place before LoginActivity is built, because it checks it
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity from = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(BaseApplication.checkLogin(from));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OneLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OneLoginActivity.class, next).setup().get();
    }

    @Test
    public void theCarriersTokenSignsInANewAccountThatGoesToTheQuestionnaire() throws Exception {
        OneLoginActivity oneLogin = openOneLogin();
        settle();

        JsonObject user = server.users().get(server.users().size() - 1);
        // The server stores the carrier's device token as the account's oneKey.
        assertEquals(OneLoginUtils.deviceToken, user.get("oneKey").getAsString());
        assertEquals(user.get("token").getAsString(), BaseApplication.token);
        assertTrue(BaseApplication.isLogin());
        assertEquals(QuestionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(oneLogin.isFinishing());
    }

    @Test
    public void withoutTheCarriersServiceItClosesAndOpensTheSignInScreen() throws Exception {
        OneLoginUtils.serviceAvailable = false;
        OneLoginActivity oneLogin = openOneLogin();
        settle();

        assertTrue(oneLogin.isFinishing());
        // The carrier's sign-in page was never shown.
        assertEquals(false, oneLogin.oneLoginUtils.authShowing);
        assertEquals(LoginActivity.class.getName(), shadowOf(oneLogin).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, BaseApplication.isLogin());
    }
}
