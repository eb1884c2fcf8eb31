/*
 * Drives the dub tab of the home screen through MainActivity: its play types, each type's
 * content-type tabs, the paged series list and the failure path. openDubTab starts MainActivity,
 * taps the dub radio button, lets the fragment attach, takes it from tabFragments at TAB_DUB and
 * runs its first load through autoRefresh; each test starts from it. The play-type fragments sit
 * in playTypeFragments by position, and each holds its content-type list pages in its child
 * fragment manager. Glide is torn down after each test so none inherits the last one's loader.
 */
package com.veldarex.client.ui.dub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubplaytyps.DubPlayTypesFragment;
import com.veldarex.client.ui.dub.dubplaytyps.typelist.DubPlayTypesListFragment;
import com.veldarex.client.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The dub tab of the home screen: its play types, their content types and each type's series.
 */
@RunWith(RobolectricTestRunner.class)
public class DubFragmentTest extends AppTestCase {

    @org.junit.After
    public void resetImageLoading() {
        DubScreens.resetImageLoading();
    }

    /**
     * Public and static so other tests can open the tab the same way; the tab's fragment only
     * exists after the click and settle.
     */
    public static DubFragment openDubTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_dub).performClick();
        settle();
        // tabFragments is keyed by the tab constant, so TAB_DUB picks the dub tab's fragment
        // whatever order the tabs were built in.
        DubFragment dub = (DubFragment) main.tabFragments.get(MainActivity.TAB_DUB);
        autoRefresh(dub.mPtrClassicFrameLayout);
        return dub;
    }

    @Test
    public void dubTabShowsThePlayTypesTheirContentTypesAndPagesTheSeries() throws Exception {
        DubFragment dub = openDubTab();

        LinearLayout tabs = dub.ll_tab_container;
        assertEquals(3, tabs.getChildCount());
        assertEquals("影视", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("综艺", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_type_name)).getText().toString());

        // Play type 0 is 影视, the first tab checked above.
        DubPlayTypesFragment types = (DubPlayTypesFragment) dub.playTypeFragments.get(0);
        // the content type with an empty name gets no tab
        assertEquals(2, types.mViewPager.getAdapter().getCount());
        assertEquals("韩剧", types.mCustomSlidingTabLayout.getTitleView(0).getText().toString());
        // readableTabs checks each tab title's colour against a white background.
        assertTrue(readableTabs(types.mCustomSlidingTabLayout, Color.WHITE));

        // The first child fragment is the list page of the first content type, 韩剧.
        DubPlayTypesListFragment list = (DubPlayTypesListFragment) types.getChildFragmentManager().getFragments().get(0);
        List<DubFailarmysBean.DataBean> series = list.adapter.getData();
        assertEquals(12, series.size());
        assertEquals("韩剧系列1", series.get(0).getTitle());
        // once loaded, the tab is not pulled again
        assertTrue(!DubScreens.pullToRefresh(dub.mPtrClassicFrameLayout));

        // the next page comes as the list scrolls to its end; past the last page nothing more
        layOutTall(list.mRecyclerView);
        // Settling after the tall layout lets the next-page request and its reply run: 12 grows to
        // 14.
        settle();
        assertEquals(14, list.adapter.getData().size());
    }

    @Test
    public void choosingAnotherPlayTypeShowsItsPageAndASeriesOpensItsDetail() throws Exception {
        DubFragment dub = openDubTab();

        // The outer ViewPager switches on the click itself, before settle; the play type's own
        // list loads only after settle.
        dub.ll_tab_container.getChildAt(1).performClick();
        assertEquals(1, dub.mViewPager.getCurrentItem());
        settle();
        DubPlayTypesFragment types = (DubPlayTypesFragment) dub.playTypeFragments.get(1);
        DubPlayTypesListFragment list = (DubPlayTypesListFragment) types.getChildFragmentManager().getFragments().get(0);
        assertEquals("综艺系列1", list.adapter.getData().get(0).getTitle());
        // The first series of the second play type opens DubFailarmyDetailActivity with failId
        // 301.
        row(list.mRecyclerView, 0).findViewById(R.id.ll_content).performClick();
        android.content.Intent next = shadowOf(dub.getActivity()).getNextStartedActivity();
        assertEquals(DubFailarmyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("failId", 0));
    }

    @Test
    public void aServerErrorLeavesTheTabEmptyAndPullToRefreshOpen() throws Exception {
        // Stubbing the play-type request to fail before the tab opens makes its first load fail;
        // the stub's message comes back as the toast.
        server.on("/api/video/playTypes", request -> com.veldarex.server.StubServer.failure("服务器繁忙"));
        DubFragment dub = openDubTab();

        // With no play types, no type tabs are built.
        assertEquals(0, dub.ll_tab_container.getChildCount());
        assertEquals("服务器繁忙", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the tab may be pulled again until the play types have come
        assertTrue(DubScreens.pullToRefresh(dub.mPtrClassicFrameLayout));
    }
}
