/*
 * Drives the app's start screen, InitActivity, against the stub server through five Robolectric
 * tests. The tests cover the privacy prompt's two answers, the requests a signed-in start sends,
 * and which screen comes next. The next screen depends on two stored values: the privacy consent
 * and SPLASH_VERSION. The splash's own button writes SPLASH_VERSION, and the last test relies on
 * that. Each test sets the stored values it needs before launch().
 */
package com.veldarex.client.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: privacy consent, the start requests, and where it goes next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void agreeingStoresConsentRunsTheStartAndOpensTheSplashOnFirstRun() throws Exception {
        // With no consent stored, the privacy prompt is in a window of its own, so findInWindows
        // is used rather than the activity's view tree.
        InitActivity init = launch().get();
        findInWindows(R.id.tv_submit).performClick();
        settle();

        assertTrue(SharedPreferenceUtil.getInstance().isAgreePrivacy());
        // The app config's value can only be there if the start's requests ran after consent was
        // given.
        assertEquals("korean_teacher", AppConfigUtils.getAllWindowByType("winType6").getWinWeixin());
        assertEquals(SplashActivity.class.getName(), nextStarted(init));
    }

    @Test
    public void decliningShowsTheSecondPromptWhoseExitEndsTheApp() throws Exception {
        InitActivity init = launch().get();
        findInWindows(R.id.tv_no_right).performClick();
        settle();

        // Declining does not end the app at once; it shows a second prompt whose right button is
        // the exit.
        assertEquals("退出", textOf(R.id.dialog_right));
        findInWindows(R.id.dialog_right).performClick();
        assertTrue(init.isFinishing());
        assertEquals(false, SharedPreferenceUtil.getInstance().isAgreePrivacy());
    }

    @Test
    public void aLaterStartSkipsConsentAndSplash() throws Exception {
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        // Consent plus a stored SPLASH_VERSION is the case where both the prompt and the splash
        // are skipped.
        SharedPreferenceUtil.getInstance().put("SPLASH_VERSION", 1);
        InitActivity init = launch().get();

        // A null lookup means the consent prompt never appeared.
        assertNull(findInWindows(R.id.tv_submit));
        assertEquals(MainActivity.class.getName(), nextStarted(init));
    }

    @Test
    public void signedInStartLoadsTheUserAndTheLiveClass() throws Exception {
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        launch();

        // "10001" is the user the stub server returns for "demo-token".
        assertEquals("10001", Constants.User.userId);
        assertEquals(1, Constants.User.onlineStatusBean.getData().getOnlineStatus());
        // The course token is the sign-in token with "school-" in front, as LoginTest also checks.
        assertEquals("school-demo-token", SharedPreferenceUtil.getInstance().get("CourseSchoolToken", ""));
    }

    @Test
    public void theSplashKeepsItsVersionSoTheNextStartGoesToMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));

        // SPLASH_VERSION is not written here; it must be the splash's click above that made the
        // next start go to MainActivity.
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        assertEquals(MainActivity.class.getName(), nextStarted(launch().get()));
    }
}
