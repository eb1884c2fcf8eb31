/*
 * Robolectric tests that open PublicClassesActivity on a course taken from the server seed, grow
 * its list page by page and tap a row to switch what plays. openedOn turns a seeded course into
 * the start intent. nextPage asks for the following page through the activity's own load-more
 * helper and requestList. Each request is followed by settle() before the adapter or views are
 * checked. The first test follows the list from its first page to a tapped row playing; the second
 * runs past the last page and then loses the server.
 */
package com.veldarex.client.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.ui.course.publicclasses.PublicClassesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The public classes screen as the course tab opens it: the class it was opened on plays, the
 * classes list page by page, and a tapped class plays in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicClassesActivityTest extends AppTestCase {

    private Intent openedOn(int id) {
        // The seed's "courses" array is indexed by id - 101, so openedOn(103) reads element 2;
        // this assumes the seed lists courses consecutively from id 101.
        CourseListData.DataBean.ListBean course = new Gson().fromJson(
                server.seed().getAsJsonArray("courses").get(id - 101), CourseListData.DataBean.ListBean.class);
        Bundle bundle = new Bundle();
        // The course travels as a Serializable under "videoData", the extra the activity is opened
        // with.
        bundle.putSerializable("videoData", course);
        return new Intent().putExtras(bundle);
    }

    @Test
    public void listsTheClassesByPageAndPlaysTheTappedOne() throws Exception {
        PublicClassesActivity activity = Robolectric.buildActivity(PublicClassesActivity.class, openedOn(103)).setup().get();
        settle();
        assertEquals("韩语敬语", activity.tvVideoTitle.getText().toString());
        assertEquals("公开课", activity.tvTitle.getText().toString());
        // The first page holds 10 classes.
        assertEquals(10, activity.adapter.getData().size());

        nextPage(activity);
        settle();
        // The second page adds 2, giving 12, so index 11 is the last class.
        assertEquals(12, activity.adapter.getData().size());
        assertEquals("TOPIK 写作", activity.adapter.getData().get(11).getTitle());

        // A RecyclerView creates no rows until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        activity.rvVideoList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rvVideoList.layout(0, 0, 1080, 1920);
        // Position 4 is the fifth class, so with ids from 101 the expected video is course-105.
        activity.rvVideoList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.layout_item).performClick();
        assertEquals("数字与时间", activity.tvVideoTitle.getText().toString());
        assertEquals(server.url() + "videos/course-105.mp4", activity.mGSYVideoPlayer.getUrl());
    }

    @Test
    public void aFailedPageIsToldAndThePageAfterTheLastAddsNothing() throws Exception {
        PublicClassesActivity activity = Robolectric.buildActivity(PublicClassesActivity.class, openedOn(101)).setup().get();
        settle();
        nextPage(activity);
        settle();
        // This third request goes past the last page: the list stays at 12.
        nextPage(activity);
        settle();
        assertEquals(12, activity.adapter.getData().size());

        // With the server stopped the next page request fails; the test expects a toast and an
        // unchanged list.
        server.stop();
        nextPage(activity);
        settle();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(12, activity.adapter.getData().size());
    }

    /** What the list's load-more does at its end: asks for the next page. */
    static void nextPage(PublicClassesActivity activity) {
        // The page is raised before requestList so the request asks for the following page, as the
        // list's own load-more would.
        activity.loadMoreHelper.setPage(activity.loadMoreHelper.getPage() + 1);
        activity.requestList();
    }
}
