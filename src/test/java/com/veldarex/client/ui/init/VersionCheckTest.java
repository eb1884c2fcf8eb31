/*
 * Checks the update popup InitActivity shows when the stub server reports a newer version. An
 * optional update (kind 1) can be closed. It is shown at most once a day and no more than three
 * times, counted in UPDATE_REMIND_NUM and UPDATE_LAST_TIME. A forced update (kind 2) has no close
 * button and holds the start. The download's progress shows in tvSb, and a failed download shows a
 * toast and then lets the start go on to the splash.
 */
package com.veldarex.client.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The version check at start: the server's version decides the update popup.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends AppTestCase {

    /**
     * Consent is stored before each test so the start skips the privacy prompt and goes straight
     * to the version check.
     */
    @Before
    public void consentGiven() {
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
    }

    @Test
    public void optionalUpdateRemindsOncePerDayAtMostThreeTimes() throws Exception {
        // Version "9.0" is above the app's own version; the second argument picks the update kind,
        // 1 here for optional.
        server.setVersion("9.0", 1);
        InitActivity init = launch().get();
        assertNotNull(findInWindows(R.id.tv_update_download));
        assertEquals(View.VISIBLE, findInWindows(R.id.iv_close).getVisibility());
        // Showing the popup counts as the first reminder, so the stored count goes from 0 to 1.
        assertEquals(1L, SharedPreferenceUtil.getInstance().get("UPDATE_REMIND_NUM", 0L));

        findInWindows(R.id.iv_close).performClick();
        settle();
        assertEquals(SplashActivity.class.getName(), nextStarted(init));

        // the same day: no second reminder, the app goes straight on
        init.finish();
        InitActivity again = launch().get();
        assertNull(findInWindows(R.id.tv_update_download));
        // No popup this time, so the start goes on by itself after a wait; idling the main looper
        // 3 seconds lets that delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(SplashActivity.class.getName(), nextStarted(again));

        // three reminders used up: none on a later day either
        again.finish();
        // 2 × 86,400,000 ms is two days, so the once-a-day rule no longer applies. A count of 3 is
        // then the only thing that keeps the popup away.
        SharedPreferenceUtil.getInstance().put("UPDATE_LAST_TIME", System.currentTimeMillis() - 2 * 86400000L);
        SharedPreferenceUtil.getInstance().put("UPDATE_REMIND_NUM", 3L);
        launch();
        assertNull(findInWindows(R.id.tv_update_download));
    }

    @Test
    public void forcedUpdateCannotBeClosedAndHoldsTheStart() throws Exception {
        server.setVersion("9.0", 2);
        InitActivity init = launch().get();
        // The looper idles 4 seconds, longer than the wait the optional case needs, and still
        // nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertNotNull(findInWindows(R.id.tv_update_download));
        // A null close button is what makes the forced popup impossible to dismiss.
        assertNull(findInWindows(R.id.iv_close));
        assertNull(nextStarted(init));
    }

    @Test
    public void updateDownloadsWithProgressAndAFailedDownloadSaysSoAndGoesOn() throws Exception {
        // With storage permission granted beforehand, the download click goes straight to
        // downloading instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.setVersion("9.0", 2);
        InitActivity init = launch().get();
        findInWindows(R.id.tv_update_download).performClick();
        settle();
        // The whole stub file came through, so the progress text reached 100%.
        assertTrue(init.tvSb.getText().toString().contains("100%"));

        server.setDownloadsAvailable(false);
        // downloadApk is called directly for the second attempt, now that the stub server refuses
        // downloads.
        init.downloadApk();
        settle();
        assertEquals("更新下载失败", ShadowToast.getTextOfLatestToast());
        // Even a forced update lets the start go on once its download has failed.
        assertEquals(SplashActivity.class.getName(), nextStarted(init));
    }
}
