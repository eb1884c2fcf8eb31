/*
 * Drives the supervise class screen under Robolectric, opened with a class id extra, against the
 * test server. For a known id it checks the player's video and title and the two-page pager. It
 * checks the schedule tab's headings, which open to their items, and the service tab's picture. It
 * also checks that the buy button opens the web screen on that class's purchase page. For an
 * unknown id it checks the toast, and that the buy button then starts nothing.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.veldarex.client.AppTestCase;
import com.ytejapanese.client.module_experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The supervise class screen as the experience page's banner opens it (the class's id): its video,
 * the schedule tab with its headings, the service tab, and the purchase page.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperviseActivityTest extends AppTestCase {

    /**
     * Each test opens the screen only through this method, so the id extra is the only input. The
     * activity is settled before it is returned, so its loaded content can be read.
     */
    private SuperviseActivity open(int id) throws InterruptedException {
        SuperviseActivity activity = Robolectric.buildActivity(SuperviseActivity.class, new Intent().putExtra("id", id)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void showsTheScheduleAndOpensThePurchasePage() throws Exception {
        SuperviseActivity activity = open(122);
        // Both the video path and the purchase page further down carry the class id, 122.
        assertEquals(server.url() + "videos/supervise-122.mp4", activity.videoPlayer.getUrl());
        assertEquals("TOPIK 督学营", activity.videoPlayer.infoTitle);
        // There are two pages: the schedule tab (tabFragment) and the service tab
        // (serviceFragment).
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        // the tabs' titles, selected or not, and the indicator read on the white page, the indicator some pixels wide
        for (int i = 0; i < activity.mCustomSlidingTabLayout.getTabCount(); i++) {
            // Each tab's title colour must read against white, and it is checked for every tab.
            assertTrue(readable(activity.mCustomSlidingTabLayout.getTitleView(i).getCurrentTextColor(), Color.WHITE));
        }
        assertTrue(readable(activity.mCustomSlidingTabLayout.getIndicatorColor(), Color.WHITE));
        assertTrue(activity.mCustomSlidingTabLayout.getIndicatorWidth() > 0);

        SuperviseTabFragment schedule = activity.tabFragment;
        // The latest toast goes into the failure message, so an empty schedule shows what the
        // screen was told.
        assertNotNull("schedule not filled: " + ShadowToast.getTextOfLatestToast(), schedule.rvTabClass.getAdapter());
        // The schedule lists four headings. The fifth tab button is hidden while the first and
        // fourth carry titles.
        assertEquals(4, schedule.rvTabClass.getAdapter().getItemCount());
        assertEquals("入门", schedule.rbTab1.getText().toString());
        assertEquals("考级", schedule.rbTab4.getText().toString());
        assertEquals(View.GONE, schedule.rbTab5.getVisibility());

        // a heading opens to its items
        View heading = row(schedule.rvTabClass, 1);
        // Row 1 is the second heading. Its item list rv_zhankai starts hidden, and a tap on
        // rl_change shows it.
        assertEquals("第二月", ((TextView) heading.findViewById(R.id.tv_tab_step)).getText().toString());
        assertEquals(View.GONE, heading.findViewById(R.id.rv_zhankai).getVisibility());
        heading.findViewById(R.id.rl_change).performClick();
        assertEquals(View.VISIBLE, heading.findViewById(R.id.rv_zhankai).getVisibility());

        // the service tab shows the class's service picture
        assertEquals(1, activity.serviceFragment.bitmaps.size());
        // The service adapter holds as many items as there are service bitmaps, one here.
        assertEquals(1, activity.serviceFragment.adapter.getData().size());

        activity.tvSelfBuy.performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase page's name carries the class id, so a different class opens a different
        // page.
        assertEquals(server.url() + "pages/supervise-buy-122.html", buy.getStringExtra("webUrl"));
    }

    @Test
    public void anUnknownClassIsToldAndTheBuyButtonOpensNothing() throws Exception {
        // 999 is an id the server does not know. The screen shows a toast and stays open.
        SuperviseActivity activity = open(999);
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        activity.tvSelfBuy.performClick();
        // After the failed load the buy button starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
