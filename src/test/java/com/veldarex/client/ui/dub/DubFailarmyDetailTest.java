/*
 * Opens a series' detail screen the way the app does and checks what the stub server returns for
 * it. open builds a bare opener activity, lets DubFailarmyDetailActivity.start record its intent,
 * builds the detail screen from that intent and runs the list fragment's refresh frame through
 * autoRefresh. list finds that fragment by its container id, and the tests read its adapter and
 * RecyclerView. The @After hook tears Glide down so each test gets a fresh image loader. The tests
 * cover the first page, the next page on scrolling, the role tags' colours, a part's click and a
 * series id the server lacks.
 */
package com.veldarex.client.ui.dub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubfailarmy.partslist.DubFailarmyDetailListFragment;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A series' detail, as a series of the dub tab opens it: the series and its parts, page by page,
 * each part opening its clip's preview page.
 */
@RunWith(RobolectricTestRunner.class)
public class DubFailarmyDetailTest extends AppTestCase {

    @After
    public void resetImageLoading() {
        DubScreens.resetImageLoading();
    }

    /**
     * Going through start, not a hand-built intent, keeps the extras as the app writes them; the
     * opener only has to exist so its shadow can record the started intent.
     */
    static DubFailarmyDetailActivity open(int failId) throws Exception {
        android.app.Activity opener = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DubFailarmyDetailActivity.start(opener, failId);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        DubFailarmyDetailActivity activity = Robolectric.buildActivity(DubFailarmyDetailActivity.class, intent).setup().get();
        // The screen's first load waits on its refresh frame's auto-refresh, which does not finish
        // by itself on Robolectric's paused clock, so without this the list stays empty.
        autoRefresh(list(activity).mPtrFrame);
        return activity;
    }

    static DubFailarmyDetailListFragment list(DubFailarmyDetailActivity activity) {
        // The list fragment sits in the container with id sticky_scroll_view_id; the cast fails if
        // another fragment is there.
        return (DubFailarmyDetailListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sticky_scroll_view_id);
    }

    @Test
    public void showsTheSeriesAndPagesItsPartsAndAPartOpensItsPreview() throws Exception {
        DubFailarmyDetailActivity activity = open(101);
        DubFailarmyDetailListFragment list = list(activity);

        assertEquals("韩剧系列1", activity.tvTitle.getText().toString());
        // The first page holds 12 parts; the later check for 14 shows the next page adds 2.
        assertEquals(12, list.adapter.getData().size());
        assertEquals("第1集 片段", list.adapter.getData().get(0).getTitle());

        // Laying the list out tall brings its end into view, which asks the adapter for the next
        // page; settle lets that request and its reply run.
        layOutTall(list.mRecyclerView);
        settle();
        assertEquals(14, list.adapter.getData().size());

        // the part's role tags, 男主's blue text and 女主's pink, read on their backgrounds
        android.view.ViewGroup tags = list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tab_container_1);
        assertEquals(2, tags.getChildCount());
        for (int i = 0; i < tags.getChildCount(); i++) {
            android.widget.TextView tag = (android.widget.TextView) tags.getChildAt(i);
            // Each tag's text colour is compared with the colour its background fills it with.
            assertTrue(readable(tag.getCurrentTextColor(), fill(tag)));
        }
        // The first part's content row opens DubPreviewActivity with videoId 1001, read back from
        // the recorded intent.
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DubPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("videoId", 0));
    }

    @Test
    public void aSeriesTheServerDoesNotHaveShowsItsAnswerAndNoParts() throws Exception {
        DubFailarmyDetailActivity activity = open(999);

        // For id 999 the server's answer reaches the user as a toast, and the adapter stays at
        // zero rows.
        assertEquals("没有这个系列", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).adapter.getData().size());
    }
}
