/*
 * Drives the study-finish screen under Robolectric against the test server from AppTestCase: each
 * test stores a token, builds the activity and calls settle() so the server's day summary reaches
 * the views before any assertion. The first test checks that one tap sends exactly one clock-in
 * and opens the success dialog with the day count. The second builds a fresh activity after a
 * clock-in to show that the server keeps it and that a further tap is refused without a request.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Clock-in: the day's summary from the server, the clock-in it keeps, and the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyFinishTest extends AppTestCase {

    @Test
    public void clockingInIsKeptAndTheSuccessDialogShowsTheNewDayCount() throws Exception {
        // Stored before the activity is built, so the requests it makes during setup already go
        // out signed in.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        StudyFinishActivity finish = Robolectric.buildActivity(StudyFinishActivity.class).setup().get();
        // Lets the summary request finish and its answer reach the text and button before they are
        // read.
        settle();
        assertEquals("坚持学习的第7天", finish.tvTx.getText().toString());
        assertEquals("打卡", finish.btClock.getText().toString());

        finish.btClock.performClick();
        settle();
        // Exactly one body recorded under the clock path shows that the tap sent one request.
        assertEquals(1, server.posted("/api/dynamic/clock").size());
        assertEquals("已打卡", finish.btClock.getText().toString());
        assertTrue(finish.clockDialog.isShowing());
        assertEquals("打卡成功！已坚持打卡7天", textOf(R.id.tv_days));
    }

    @Test
    public void aSecondClockInTheSameDayIsRefused() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        StudyFinishActivity first = Robolectric.buildActivity(StudyFinishActivity.class).setup().get();
        settle();
        first.btClock.performClick();
        settle();

        // A new activity, so its button state can only come from the clock-in the server kept.
        StudyFinishActivity again = Robolectric.buildActivity(StudyFinishActivity.class).setup().get();
        settle();
        assertEquals("已打卡", again.btClock.getText().toString());
        again.btClock.performClick();
        settle();
        assertEquals("今天已经打过卡了", ShadowToast.getTextOfLatestToast());
        // The dialog field stays null after the refusal, so it was never created for this
        // activity.
        assertEquals(null, again.clockDialog);
        // Still one recorded post: the refusal happened without sending a request.
        assertEquals(1, server.posted("/api/dynamic/clock").size());
    }
}
