/*
 * Opens the course tab by building MainActivity and clicking its course button, then checks what
 * CourseFragment built from the server's answers: the live card, the mid-banner pager and the
 * class list. Clicks are checked through the intents they record, by their URL extra or a
 * serialized class. The third test edits the server's seed before the activity is built, since the
 * screen reads it while loading, then stops the server and reloads to reach the failure path.
 */
package com.veldarex.client.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.adapter.PublicPagerAdapter;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.ui.course.midbanner.MidBannerFragment;
import com.veldarex.client.ui.course.publicclasses.PublicClassesActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The course tab of the home screen: the live class, the mid banners and the public classes, from
 * the server, and what each opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest extends AppTestCase {

    private MainActivity openCourseTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbCourse.performClick();
        settle();
        // currentTab confirms the click switched tabs before the fragment is taken from
        // tabFragments.
        assertEquals(MainActivity.TAB_COURSE, main.currentTab);
        return main;
    }

    @Test
    public void courseTabShowsTheLiveClassBannersAndClassesAndOpensEach() throws Exception {
        MainActivity main = openCourseTab();
        CourseFragment course = (CourseFragment) main.tabFragments.get(MainActivity.TAB_COURSE);

        assertEquals(View.VISIBLE, course.llLive.getVisibility());
        assertEquals("韩语发音公开课", course.tvLiveTitle.getText().toString());
        // Two mid banners in the pager and ten classes in the list.
        assertEquals(2, course.vpMidBanner.getAdapter().getCount());
        assertEquals(10, course.adapter.getData().size());
        assertEquals("四十音入门", course.adapter.getData().get(0).getTitle());

        course.llLive.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The live page's address is built from the server's base URL, so it follows whatever port
        // the server runs on.
        assertEquals(server.url() + "pages/live.html", web.getStringExtra("webUrl"));
        // Row 1 is the second class, whose id the extra below is checked against.
        row(course.rvCourse, 1).findViewById(R.id.layout_item).performClick();
        Intent classes = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicClassesActivity.class.getName(), classes.getComponent().getClassName());
        // The whole class bean goes to the next screen as a serializable extra, and its id is read
        // back from it.
        assertEquals(102, ((CourseListData.DataBean.ListBean) classes.getSerializableExtra("videoData")).getId());
    }

    @Test
    public void aBannerShowsItsLearnersAndOpensItsPage() throws Exception {
        MainActivity main = openCourseTab();
        CourseFragment course = (CourseFragment) main.tabFragments.get(MainActivity.TAB_COURSE);
        PublicPagerAdapter pages = (PublicPagerAdapter) course.vpMidBanner.getAdapter();
        MidBannerFragment first = (MidBannerFragment) pages.getItem(0);
        MidBannerFragment second = (MidBannerFragment) pages.getItem(1);
        // Lets the banner fragments finish loading before their views are read.
        settle();

        // The first banner shows its learner count with the number formatted into the text.
        assertEquals("1280人已学", first.tvPeopleCount.getText().toString());
        // The second banner has no learner count, so its count row is hidden.
        assertEquals(View.GONE, second.rlPeopleCount.getVisibility());

        second.ivTopbanner.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "pages/banner-2.html", web.getStringExtra("webUrl"));
    }

    @Test
    public void noLiveClassHidesTheCardAndAFailedListIsToldToTheUser() throws Exception {
        // Moving the live start 30 minutes ahead leaves no class live now, so the card must hide.
        server.seed().getAsJsonObject("onlineStatus").addProperty("startOffsetMinutes", 30);
        // Removing the first element twice empties the two-banner list, which hides the pager.
        server.seed().getAsJsonArray("midBanners").remove(0);
        server.seed().getAsJsonArray("midBanners").remove(0);
        MainActivity main = openCourseTab();
        CourseFragment course = (CourseFragment) main.tabFragments.get(MainActivity.TAB_COURSE);
        assertEquals(View.GONE, course.llLive.getVisibility());
        assertEquals(View.GONE, course.vpMidBanner.getVisibility());

        server.stop();
        // loadData() asks again with the server down; the card stays hidden and some toast
        // appears, its text not checked.
        course.loadData();
        settle();
        assertEquals(View.GONE, course.llLive.getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
