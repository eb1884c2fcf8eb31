/*
 * Drives the experience page through MainActivity: each test sets the korean.majiabao property,
 * builds the activity, clicks the course tab and takes the page from tabFragments, with settle()
 * letting queued work finish between steps. Clicks are checked through the intents they start,
 * read one at a time from the host's shadow. Network effects go through the AppTestCase server
 * fixture, whose seed can be changed before loading and whose posted requests can be read back.
 * The @After hook clears the property so it does not reach later tests.
 */
package com.client.ytkorean.module_experience.ui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.ui.experience.pubclass.PublicClassActivity;
import com.client.ytkorean.module_experience.ui.experience.self.SelfClassActivity;
import com.client.ytkorean.module_experience.ui.experience.supervise.SuperviseActivity;
import com.veldarex.client.ui.login.LoginActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.AppTestCase;
import com.ytejapanese.client.module_experience.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The experience page as the vest build's course tab fetches it by its ARouter path: its course
 * groups from the server, the classes each card opens, and booking the coming live class.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceFragmentTest extends AppTestCase {

    private MainActivity host;

    /** The course tab of the vest build (started with the setting korean.majiabao=true). */
    private ExperienceFragment openExperiencePage() throws InterruptedException {
        System.setProperty("korean.majiabao", "true");
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Drops whatever activity start MainActivity made while setting up, so later nextStarted
        // calls see only starts caused by the clicks under test.
        shadowOf(host).getNextStartedActivity();
        host.rbCourse.performClick();
        settle();
        return (ExperienceFragment) host.tabFragments.get(MainActivity.TAB_COURSE);
    }

    @After
    public void mainBuild() {
        System.clearProperty("korean.majiabao");
    }

    /**
     * Each call takes the next start not yet read, and returns null when there is none.
     */
    private Intent nextStarted() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheCourseGroupsAndOpensTheirClasses() throws Exception {
        ExperienceFragment page = openExperiencePage();

        assertEquals("零基础入门课", page.tvBasicsTitle.getText().toString());
        assertEquals("每日直播课", page.tvOnlineTitle.getText().toString());
        assertEquals("· 40音从零学起\n· 每天十分钟", page.tvBasicsContent.getText().toString());
        // Three self-study cards, three free classes, two banner rows and two supervise pages come
        // from the seeded course data.
        assertEquals(3, page.selfClassAdapter.getData().size());
        assertEquals(View.VISIBLE, page.rlFree.getVisibility());
        assertEquals(3, page.freeClassAdapter.getData().size());
        assertEquals(2, page.headBanner.recyclerView.getAdapter().getItemCount());
        assertEquals(2, page.superviseFragments.size());

        page.rlBasic.performClick();
        Intent basic = nextStarted();
        assertEquals(PublicClassActivity.class.getName(), basic.getComponent().getClassName());
        assertEquals(201, basic.getIntExtra("id", -1));

        // Self-study cards also open PublicClassActivity, with type 2 besides the id; open() then
        // builds that screen from the intent to check which video it plays.
        row(page.rvSelf, 1).findViewById(R.id.rl_self).performClick();
        Intent self = nextStarted();
        assertEquals(PublicClassActivity.class.getName(), self.getComponent().getClassName());
        assertEquals(212, self.getIntExtra("id", -1));
        assertEquals(2, self.getIntExtra("type", -1));
        // the class opens its video
        assertEquals(server.url() + "videos/class-212.mp4", ((NormalGSYVideoPlayer) open(PublicClassActivity.class, self).findViewById(R.id.video_player)).getUrl());

        // the self-study see-all link (laid out but set invisible by the page) opens the self-study screen
        assertEquals(View.INVISIBLE, page.tvWithPractice.getVisibility());
        // performClick still fires on an invisible view, so the link's handler can be checked.
        page.tvWithPractice.performClick();
        assertEquals(SelfClassActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Free-class rows react to clicks on their cover image, checked here by id and by the
        // video the opened screen plays.
        row(page.rvFree, 2).findViewById(R.id.iv_cover).performClick();
        Intent free = nextStarted();
        assertEquals(233, free.getIntExtra("id", -1));
        assertEquals(server.url() + "videos/class-233.mp4", ((NormalGSYVideoPlayer) open(PublicClassActivity.class, free).findViewById(R.id.video_player)).getUrl());

        row(page.headBanner.recyclerView, 1).findViewById(R.id.iv_topbanner).performClick();
        Intent banner = nextStarted();
        assertEquals(SuperviseActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(122, banner.getIntExtra("id", -1));

        // Each supervise page is a fragment with its own tab strip, four children in the first,
        // and a cover that opens SuperviseActivity with that page's id.
        SuperviseFragment first = (SuperviseFragment) page.superviseFragments.get(0);
        assertEquals(4, first.ctab.getChildCount());
        first.rlCover.performClick();
        Intent cover = nextStarted();
        assertEquals(SuperviseActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals(121, cover.getIntExtra("id", -1));
    }

    @Test
    public void theComingLiveClassIsBookedOnlyBySignedInUsers() throws Exception {
        // Moving the live class to start 90 minutes from now and end 150 minutes from now puts it
        // ahead of the clock, the case where booking is offered.
        server.seed().getAsJsonObject("onlineStatus").addProperty("startOffsetMinutes", 90);
        server.seed().getAsJsonObject("onlineStatus").addProperty("endOffsetMinutes", 150);
        ExperienceFragment page = openExperiencePage();
        // Status is loaded again and settled so the label reflects the changed seed before it is
        // read.
        page.presenter.loadOnlineStatus();
        settle();
        assertEquals("可预约", page.tvOrder.getText().toString());

        // With no token stored, the click sends the user to LoginActivity, posts nothing and keeps
        // the label.
        page.tvOrder.performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.posted("/api/curriculum/addRecentlyLive").isEmpty());
        assertEquals("可预约", page.tvOrder.getText().toString());

        // A stored token is what lets the next click book; the request carries it in its token
        // field.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        page.tvOrder.performClick();
        settle();
        assertEquals("已预约", page.tvOrder.getText().toString());
        assertEquals("demo-token", server.posted("/api/curriculum/addRecentlyLive").get(0).get("token").getAsString());
        // the booking is confirmed in the order dialog
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a booked class is not booked again, and the server answers it as booked from then on
        page.tvOrder.performClick();
        settle();
        // The third click adds no second request.
        assertEquals(1, server.posted("/api/curriculum/addRecentlyLive").size());
        // Reloading shows the label now comes from the server's answer, not only from the page's
        // own state after the click.
        page.presenter.loadOnlineStatus();
        settle();
        assertEquals("已预约", page.tvOrder.getText().toString());
    }

    @Test
    public void aFailedCourseListIsToldAndLeavesThePageEmpty() throws Exception {
        // Stopping the server before the page opens makes the course list request fail.
        server.stop();
        ExperienceFragment page = openExperiencePage();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(page.classListInfo);
        // With no course data the adapters stay null and the basic card's click starts nothing.
        assertNull(page.selfClassAdapter);
        page.rlBasic.performClick();
        assertNull(nextStarted());
    }
}
