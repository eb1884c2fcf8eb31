/*
 * Checks PublicClassActivity both as built straight from an intent with id and type extras and as
 * reached through the ARouter path /classes/public. Data comes from the AppTestCase server
 * fixture, with settle() letting loads finish; clicks are checked through the title, video URL and
 * visibilities they change on this same screen, or through the intents they start.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.nio.charset.StandardCharsets;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.google.gson.Gson;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.main.MainActivity;
import com.ytejapanese.client.module_experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The public class screen as the experience page opens it (the class's id and type) and as the
 * home feed reaches /classes/public: the class video, its details and purchase page, and the other
 * class videos.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicClassActivityTest extends AppTestCase {

    /**
     * Always passes type 1; only the class id differs between tests.
     */
    private PublicClassActivity open(int id) throws InterruptedException {
        Intent intent = new Intent().putExtra("id", id).putExtra("type", 1);
        PublicClassActivity activity = Robolectric.buildActivity(PublicClassActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void playsTheClassShowsItsDetailsAndOpensTheOthers() throws Exception {
        PublicClassActivity activity = open(201);
        assertEquals("40音第一课", activity.tvVideoTitle.getText().toString());
        assertEquals(server.url() + "videos/class-201.mp4", activity.videoPlayer.getUrl());
        assertEquals(2, activity.rvVideoTag.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.tvBuyTag.getVisibility());
        assertEquals("零基础系统课", activity.tvAdTitle.getText().toString());
        // the live-class banner, then the eight class videos of the three groups
        assertEquals(9, activity.rvPublic.getAdapter().getItemCount());

        // The purchase link opens the web screen with the page's URL in the webUrl extra.
        activity.tvInfoBuy.performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(server.url() + "pages/buy-basic.html", buy.getStringExtra("webUrl"));
        // Picking another class reloads this same activity in place: after settle, its title and
        // video URL change without a new screen starting.
        row(activity.rvPublic, 3).findViewById(R.id.rl_video_list).performClick();
        settle();
        assertEquals("助词은/는", activity.tvVideoTitle.getText().toString());
        assertEquals(server.url() + "videos/class-211.mp4", activity.videoPlayer.getUrl());
        // a class without a purchase hides its purchase line
        row(activity.rvPublic, 6).findViewById(R.id.rl_video_list).performClick();
        settle();
        assertEquals("韩剧里的敬语", activity.tvVideoTitle.getText().toString());
        // A class with no purchase hides the tag entirely but only makes the buy link invisible,
        // keeping its space.
        assertEquals(View.GONE, activity.tvBuyTag.getVisibility());
        assertEquals(View.INVISIBLE, activity.tvInfoBuy.getVisibility());
    }

    @Test
    public void theLiveBannerOpensTheLiveRoom() throws Exception {
        // the live class's status, as the start loads it
        Constants.User.onlineStatusBean = new Gson().fromJson(new String(served(server.url() + "api/curriculum/queryRecentlyLive"),
                StandardCharsets.UTF_8), OnlineStatusBean.class);
        // The status set just above is static and is in place before the screen is built.
        PublicClassActivity activity = open(201);
        // Row 0 of the class list is the live banner; its rl_all area takes the click.
        View banner = row(activity.rvPublic, 0).findViewById(R.id.rl_all);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // The live room is the web screen, given its URL and title as extras.
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(server.url() + "pages/live.html", live.getStringExtra("webUrl"));
        assertEquals("韩语发音公开课", live.getStringExtra("webTitle"));
    }

    @Test
    public void theClassesRouteOpensThisScreen() throws Exception {
        // ARouter needs a context to start from; navigating from MainActivity lets its shadow
        // record the start.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // withInt carries the id into the started intent as an int extra.
        ARouter.getInstance().build("/classes/public").withInt("id", 202).navigation(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(202, intent.getIntExtra("id", -1));
    }

    @Test
    public void anUnknownClassIsTold() throws Exception {
        // No class has id 999 in the fixture's data, so the screen shows a toast and leaves the
        // title empty.
        PublicClassActivity activity = open(999);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.tvVideoTitle.getText().toString());
    }
}
