/*
 * Drives the self-study class screen under Robolectric against the test server and checks what it
 * shows. Each test first calls open, which builds the activity from an intent and settles before
 * any assertion. With no extras the screen lists five videos, plays the one picked and narrows the
 * list by question type. Given an id extra, it plays that class's video and its buy button opens
 * the web screen on a purchase page. A practice entry's tap starts no activity.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.veldarex.client.AppTestCase;
import com.ytejapanese.client.module_experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The self-study class screen as the experience page's see-all link opens it: the videos by
 * page, the question-type filters, and the class's own video and purchase page when opened on a
 * class.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfClassActivityTest extends AppTestCase {

    /**
     * buildActivity(...).setup() takes the activity through create, start and resume. The settle
     * call follows so the checks see the screen after that settling, not straight after resume.
     */
    private SelfClassActivity open(Intent intent) throws InterruptedException {
        SelfClassActivity activity = Robolectric.buildActivity(SelfClassActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void listsTheVideosAndFiltersThemByQuestionType() throws Exception {
        SelfClassActivity activity = open(new Intent());
        // The player starts on self-301 before any row is tapped.
        assertEquals(5, activity.videoListAdapter.getData().size());
        assertEquals(server.url() + "videos/self-301.mp4", activity.videoPlayer.getUrl());
        // no writing questions on the server: its filter is hidden
        assertEquals(View.GONE, activity.filterBtn4.getVisibility());
        TextView hot = row(activity.mRecycle, 0).findViewById(R.id.tv_hotNumber);
        assertEquals("1.5w", hot.getText().toString());
        // Tapping the row at position 2, the third, moves the player to that row's video,
        // self-303, without a reload of the list.
        activity.mRecycle.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_item_all).performClick();
        assertEquals(server.url() + "videos/self-303.mp4", activity.videoPlayer.getUrl());

        // The second filter button opens the pop22Rv popup list of types instead of filtering
        // straight away.
        activity.filterBtn2.performClick();
        assertEquals(View.VISIBLE, activity.pop22Rv.getVisibility());
        // the two speaking types, padded to a row of four
        assertEquals(4, activity.pop22Rv.getChildCount());
        assertEquals("复述句子", ((TextView) activity.pop22Rv.getChildAt(0).findViewById(R.id.item_tv)).getText().toString());
        // Picking the second type closes the popup, puts the type's name on the button and reloads
        // the list. The settle call is needed before the list is read, because the reload comes
        // after the tap.
        activity.pop22Rv.getChildAt(1).findViewById(R.id.pop22_all).performClick();
        settle();
        assertEquals(View.GONE, activity.pop22Rv.getVisibility());
        assertEquals("看图说话", activity.filterBtn2.getText().toString());
        assertEquals(1, activity.videoListAdapter.getData().size());
        assertEquals("在咖啡店", activity.videoListAdapter.getData().get(0).getTitle());

        // The first filter button drops the type filter; after settling the list is back to all
        // five videos.
        activity.filterBtn1.performClick();
        settle();
        assertEquals(5, activity.videoListAdapter.getData().size());
    }

    @Test
    public void aClassOpensItsVideoAndItsPurchasePage() throws Exception {
        // The id extra, 212 here, picks the class whose video the player loads.
        SelfClassActivity activity = open(new Intent().putExtra("id", 212));
        assertEquals(server.url() + "videos/self-class-212.mp4", activity.videoPlayer.getUrl());
        // The buy button starts MvpWebViewActivity and passes the page to load in its webUrl
        // extra.
        activity.tvSelfBuy.performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(server.url() + "pages/self-buy.html", buy.getStringExtra("webUrl"));
    }

    @Test
    public void practiceEntriesLeadToTheMissingPracticeScreens() throws Exception {
        SelfClassActivity activity = open(new Intent());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is laid out first to make row 0's holder reachable.
        layOutTall(activity.mRecycle);
        // the practice screens (/practice/*) belong to another app: ARouter finds no route
        activity.mRecycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_practice).performClick();
        settle();
        // A null here means the tap started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
