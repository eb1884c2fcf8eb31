/*
 * Drives the post-sign-in welfare survey end to end under Robolectric against the stub server.
 * openFirstStep seeds the app config, sets preferences, signs in through one-key login and builds
 * the first step from the intent that login started. Each later step is built from the intent the
 * previous step started, so the screens run one after another as the app chains them. The first
 * test follows all three steps to the saveWelfare request. The second checks that Next does
 * nothing without a choice, and that a send without a token posts nothing and leaves the button
 * usable.
 */
package com.veldarex.client.ui.login.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.login.OneLoginTest;
import com.veldarex.client.ui.login.onekey.OneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The three-step survey a new account gets after sign-in when the app config says its extra
 * details are already got (userExtend isGet 1).
 */
@RunWith(RobolectricTestRunner.class)
public class WelfrareActivityTest extends AppTestCase {

    /** Signs in a new account by one-key with the config's isGet at 1; the survey's first step. */
    WelfrareActivity openFirstStep() throws Exception {
        // The seed is changed before launch() so the config the app loads already carries isGet
        // "1".
        server.seed().getAsJsonObject("appConfig").getAsJsonObject("userExtend").addProperty("isGet", "1");
        // Both preferences are written before launch() so the app starts with them in place.
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        SharedPreferenceUtil.getInstance().put("SPLASH_VERSION", 1);
        launch();
        OneLoginActivity oneLogin = OneLoginTest.openOneLogin();
        settle();
        // The welfare step is expected to be the next activity one-key login started.
        Intent first = shadowOf(oneLogin).getNextStartedActivity();
        assertEquals(WelfrareActivity.class.getName(), first.getComponent().getClassName());
        // Clears the application's queue of started activities so later reads of started intents
        // begin empty.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(WelfrareActivity.class, first).setup().get();
    }

    @Test
    public void threeStepsSendBothAnswersWithTheConfirmation() throws Exception {
        WelfrareActivity first = openFirstStep();
        first.welRbtn2.performClick();
        // With a choice made, Next is expected to start the next step and finish this one.
        first.tvNext.performClick();
        assertTrue(first.isFinishing());

        // The second step is built from the exact intent the first step started, so whatever the
        // first step put in it is carried along.
        WelfrareActivity second = Robolectric.buildActivity(WelfrareActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, second.welRbtn5.getVisibility());
        second.welRbtn5.performClick();
        second.tvNext.performClick();

        WelfrareActivity last = Robolectric.buildActivity(WelfrareActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        // On the last step the choice area is expected hidden, leaving only the send button.
        assertEquals(View.GONE, last.rlChoose.getVisibility());
        last.loadingBtn.performClick();
        settle();
        // Runs 800 ms of main-looper time so work the send posted with a delay has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        // The first saveWelfare body should hold the three answers; select1 is compared with the
        // string resource behind the button clicked on the first step.
        JsonObject answers = server.posted("/api/user/saveWelfare").get(0);
        assertEquals(first.getString(R.string.welfare_first_2), answers.get("select1").getAsString());
        assertEquals("随便看看", answers.get("select2").getAsString());
        assertEquals("是", answers.get("select3").getAsString());
        assertTrue(last.isFinishing());
    }

    @Test
    public void nextWaitsForAChoiceAndAFailedSendLetsTheUserTryAgain() throws Exception {
        WelfrareActivity first = openFirstStep();
        first.tvNext.performClick();
        // Next without a choice neither finishes the step nor starts another.
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Starts directly at the sending step, with type 2 and the two earlier answers passed as
        // extras.
        Intent last = new Intent(first, WelfrareActivity.class).putExtra("type", 2).putExtra("select1", "上班族").putExtra("select2", "旅游相关");
        // The token is removed both from preferences and from the in-memory copy, so neither can
        // supply it.
        SharedPreferenceUtil.getInstance().remove("token");
        BaseApplication.token = "";
        WelfrareActivity step = Robolectric.buildActivity(WelfrareActivity.class, last).setup().get();
        step.loadingBtn.performClick();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // No save reaches the server, and the step stays open with the button enabled so the user
        // can press again.
        assertTrue(server.posted("/api/user/saveWelfare").isEmpty());
        assertFalse(step.isFinishing());
        assertTrue(step.loadingBtn.isEnabled());
    }
}
