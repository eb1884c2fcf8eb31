/*
 * Builds MainActivity and reads the first tab's RecommendFragment from tabFragments by
 * TAB_RECOMMEND. Page 0 of its fragments list is the popular feed, whose adapter rows, header
 * entries and footer sections are checked against what the stub server serves. Starts are read
 * back from the shadow activity and, where a follow-up screen matters, rebuilt from the captured
 * intent. Server behaviour is changed per test through server.user and server.on. One test
 * switches the feed class with a system property and clears it in finally, so later tests in the
 * process keep the default feed.
 */
package com.veldarex.client.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dialogue.DialogueIndexActivity;
import com.veldarex.client.ui.fiftytones.FortyTonesFragment;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.login.LoginActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.login.sexchoose.SexChooseActivity;
import com.veldarex.client.ui.main.chooseidol.ChooseIdolActivity;
import com.veldarex.client.ui.recommend.newest.RecommendNewestFragment;
import com.veldarex.client.ui.recommend.onlinetrans.OnlineTransActivity;
import com.veldarex.client.ui.song.SingSongActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookDetailActivity;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.banner3d.ZiRuLayout;
import com.veldarex.client.ui.recommend.popular.RecommendPopularFragment;
import com.veldarex.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the popular feed from the server, its footer sections, the entries it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestCase {

    @Test
    public void theFirstTabShowsTheFeedAndItsEntriesOpenTheirScreens() throws Exception {
        // Setting sex to 0 on the stub server's user makes the scene entry ask for a sex first;
        // the same user then picks one further down.
        server.user("demo-token").addProperty("sex", 0);
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecommendFragment home = (RecommendFragment) main.tabFragments.get(MainActivity.TAB_RECOMMEND);
        assertEquals(View.VISIBLE, home.tvMessage.getVisibility());
        // The content pager has two pages: popular at index 0 and newest at index 1.
        assertEquals(2, home.vp_recommend_content.getAdapter().getCount());
        assertTrue(home.fragments.get(1) instanceof RecommendNewestFragment);

        RecommendPopularFragment feed = (RecommendPopularFragment) home.fragments.get(0);
        // Row types in order are 3, 0, 1, 1, 2. The video rows are type 1, and the row at index 4,
        // type 2, is the refresh row used below.
        assertEquals("[3, 0, 1, 1, 2]", types(feed.adapter.getData()));
        assertEquals(2, feed.songAdapter.getItemCount());
        assertEquals(View.VISIBLE, feed.homeSongLayout.getVisibility());
        assertEquals(2, feed.courseAdapter.getDataList().size());
        assertEquals(2, feed.hotMaterialAdapter.getDataList().size());

        List<MultiItemEntity> rows = feed.adapter.getData();
        // Makes the type-2 row the feed's typeRefresh and requests page 0 again. The row at index
        // 2, the first video slot, must then be a video with id 303.
        feed.typeRefresh = (PopularVideoBean.TypeRefresh) rows.get(4);
        feed.requestPopularVideo(0);
        settle();
        assertEquals(303, ((PopularVideoBean.DataBean.VideoUserWorksBean) feed.adapter.getData().get(2)).getId());

        // the header's scene entry: the sex choice for a user without a sex, then the dialogue index
        View scene = feed.adapter.getHeaderLayout().findViewById(R.id.rl_right);
        scene.performClick();
        android.content.Intent choice = shadowOf(main).getNextStartedActivity();
        // The first click opens the sex choice. After the girl option is committed and settled,
        // the same click opens the dialogue index.
        assertEquals(SexChooseActivity.class.getName(), choice.getComponent().getClassName());
        SexChooseActivity sex = Robolectric.buildActivity(SexChooseActivity.class, choice).setup().get();
        sex.findViewById(R.id.ll_girl).performClick();
        sex.findViewById(R.id.tv_commit).performClick();
        settle();
        scene.performClick();
        assertEquals(DialogueIndexActivity.class.getName(), nextStarted(main));

        // the TOPIK book row opens the books, a section of it its dialogue
        assertEquals("TOPIK初级词汇", feed.topIkTitle.getText().toString());
        feed.homeBookLayout.performClick();
        assertEquals(YanShiBookActivity.class.getName(), nextStarted(main));
        // Laying the list out at 1080 by 2000 binds its first rows, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        feed.topIkRecycler.layout(0, 0, 1080, 2000);
        feed.topIkRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent section = shadowOf(main).getNextStartedActivity();
        assertEquals(YanShiBookDetailActivity.class.getName(), section.getComponent().getClassName());
        // The section id must arrive as SECTION_ID_EXTRA. The -1 default makes a missing extra
        // fail against 1101.
        assertEquals(1101, section.getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, -1));

        home.tvOnline.performClick();
        assertEquals(OnlineTransActivity.class.getName(), nextStarted(main));
        settle();
        home.rlIdol.performClick();
        assertEquals(ChooseIdolActivity.class.getName(), nextStarted(main));
        settle();
        feed.homeSongLayout.findViewById(R.id.bt_see_all_song).performClick();
        assertEquals(SingSongActivity.class.getName(), nextStarted(main));

        // the header's forty-tones card opens the forty-tones tab
        feed.adapter.getHeaderLayout().findViewById(R.id.rl_fifty_tones).performClick();
        settle();
        // The card switches MainActivity's own pager: the page at mViewPager's current item is
        // FortyTonesFragment, and the matching radio button is checked.
        assertTrue(main.pages.get(main.mViewPager.getCurrentItem()) instanceof FortyTonesFragment);
        assertTrue(main.rbFiftyTones.isChecked());
    }

    @Test
    public void theBannerRowLoopsTheServersAdsAndTheTiltMovesItsBackdrop() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A gyroscope is registered on the shadow SensorManager before the activity starts, so
        // getDefaultSensor returns it for the activity and for the events sent below.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecommendFragment home = (RecommendFragment) main.tabFragments.get(MainActivity.TAB_RECOMMEND);
        RecommendPopularFragment feed = (RecommendPopularFragment) home.fragments.get(0);
        AutoViewPager banner = feed.adapter.bannerPager;
        // The banner adapter reports Integer.MAX_VALUE pages and starts at ads * 10, a multiple of
        // the ad count, so the start shows the first ad. With 3 ads it starts at item 30, and 30 %
        // 3 is 0; with no ads the modulo would throw ArithmeticException.
        assertEquals(Integer.MAX_VALUE, banner.getAdapter().getCount());
        int ads = feed.adapter.foregroundAdapter.items.size();
        assertEquals(0, banner.getCurrentItem() % ads);
        assertEquals(ads * 10, banner.getCurrentItem());

        ZiRuLayout tilt = ((View) banner.getParent()).findViewById(R.id.sensor_layout);
        for (int i = 1; i <= 4; i++) {
            // Sends four events with growing rates, from 0.2 and 0.5 up to 0.8 and 2.0 on the x
            // and y axes. Their timestamps are 0.1 s apart, given in nanoseconds.
            SensorEvent turn = SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE))
                    .setValues(new float[]{0.2f * i, 0.5f * i, 0f})
                    .setTimestamp(i * 100_000_000L).build();
            shadowOf(sensors).sendSensorEventToListeners(turn);
        }
        // Advancing the clock 300 ms gives computeScroll time to move the backdrop. The positive x
        // and y rates must leave both scroll offsets below zero.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        tilt.computeScroll();
        assertTrue(tilt.getScrollX() < 0);
        assertTrue(tilt.getScrollY() < 0);
    }

    @Test
    public void signedOutTheRedPointIsHiddenAndTheIdolEntryAsksForSignIn() throws Exception {
        // A stored red-point count of 3 without a token must still leave the message badge hidden.
        SharedPreferenceUtil.getInstance().put("redPoint", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecommendFragment home = (RecommendFragment) main.tabFragments.get(MainActivity.TAB_RECOMMEND);
        assertEquals(View.GONE, home.tvMessage.getVisibility());
        home.rlIdol.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aFeedTheServerRefusesIsToldAndLeavesNoVideoRows() throws Exception {
        // The feed endpoint is replaced by a failure carrying a message. The toast shows that
        // message, no type-1 video rows remain, and the song section still gets its two items.
        server.on("/api/videoUserWork/home3", request -> StubServer.failure("首页加载失败"));
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecommendFragment home = (RecommendFragment) main.tabFragments.get(MainActivity.TAB_RECOMMEND);
        RecommendPopularFragment feed = (RecommendPopularFragment) home.fragments.get(0);
        assertEquals("首页加载失败", ShadowToast.getTextOfLatestToast());
        for (MultiItemEntity row : feed.adapter.getData()) {
            assertTrue(row.getItemType() != 1);
        }
        assertEquals(2, feed.songAdapter.getItemCount());
    }

    @Test
    public void theVestFeedsFortyTonesCardReadsAsTheTabItOpens() throws Exception {
        // The korean.majiabao property makes the first page a com.veldarex.client1
        // RecommendPopularFragment. The finally block clears it even when an assertion fails.
        System.setProperty("korean.majiabao", "true");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            RecommendFragment home = (RecommendFragment) main.tabFragments.get(MainActivity.TAB_RECOMMEND);
            View list = ((com.veldarex.client1.ui.recommend.popular.RecommendPopularFragment) home.fragments.get(0)).mRecyclerView;
            // layOutTall lays the list out before fl_japan is looked up among its views.
            layOutTall(list);
            android.view.ViewGroup card = list.findViewById(R.id.fl_japan);
            // The card's first child must carry the same text as the rbFiftyTones button it
            // switches to.
            assertEquals(main.rbFiftyTones.getText(), ((android.widget.TextView) card.getChildAt(0)).getText());
            card.performClick();
            settle();
            assertTrue(main.rbFiftyTones.isChecked());
        } finally {
            System.clearProperty("korean.majiabao");
        }
    }

    private static String types(List<MultiItemEntity> rows) {
        // Collects each row's getItemType in order. ArrayList.toString gives the bracketed,
        // comma-separated form compared in the first test.
        List<Integer> types = new ArrayList<>();
        for (MultiItemEntity row : rows) {
            types.add(row.getItemType());
        }
        return types.toString();
    }
}
