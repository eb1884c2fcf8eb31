/*
 * Checks the user-works screen: how the home feed opens it, its module and type tabs, the paged
 * grid of works, and how one work opens the work list with its data in a sticky event. Server
 * failures on the types and on a later page are covered too. The tests reach into the activity's
 * adapters and fragments, and call settle() between steps so requests and layout finish.
 */
package com.veldarex.client.ui.dub.dubuserwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.dub.dubuserwork.userworklist.DubUserWorkSubFragment;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.recommend.RecommendFragment;
import com.veldarex.client.ui.recommend.popular.RecommendPopularFragment;
import com.veldarex.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The user works: opened from the home feed's "all dubs", the works of a content type by page, the
 * types switching the list, a work opening the work list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DubUserWorkTest extends AppTestCase {

    @Test
    public void theHomeFeedOpensTheWorksOfATypeByPageAndAWorkOpensTheWorkList() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecommendFragment home = (RecommendFragment) main.tabFragments.get(MainActivity.TAB_RECOMMEND);
        RecommendPopularFragment feed = (RecommendPopularFragment) home.fragments.get(0);
        // The feed's title row sits just after its header rows, so its position is the header
        // count plus one.
        int title = feed.adapter.getHeaderLayoutCount() + 1; // the feed's title row
        // Scrolling first gives that row a bound view holder that findViewHolderForAdapterPosition
        // can return.
        feed.mRecyclerView.scrollToPosition(title);
        settle();
        feed.mRecyclerView.findViewHolderForAdapterPosition(title).itemView.findViewById(R.id.ll_all_dub).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DubUserWorkActivity.class.getName(), open.getComponent().getClassName());

        DubUserWorkActivity works = Robolectric.buildActivity(DubUserWorkActivity.class, open).setup().get();
        settle();
        // Three modules, three types of the first module and one pager page per type.
        assertEquals("[影视, 综艺, 动画]", texts(works.tagAdapter.getData()));
        assertEquals(3, works.tag2Adapter.getItemCount());
        assertEquals(3, works.mVpBottom.getAdapter().getCount());
        DubUserWorkSubFragment page = (DubUserWorkSubFragment) works.fragments.get(0);
        // The first page holds 10 works, starting at id 5001.
        assertEquals(10, page.adapter.getData().size());
        assertEquals(5001, page.adapter.getData().get(0).getId());

        // the end of the grid asks for the next page: the last two works of the type
        page.rv_user_work.scrollToPosition(page.adapter.getItemCount() - 1);
        settle();
        // 12 = the first page's 10 works plus the 2 left in the seed. The last of them is 5012.
        assertEquals(12, page.adapter.getData().size());
        assertEquals(5012, page.adapter.getData().get(11).getId());

        // the pull-to-refresh header closes after its shortest showing time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // another type of the module: its works (none in the seed) replace the list
        works.rv_tab_2.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // The second type's id is 12, and its empty result empties the shared page's list.
        assertEquals(12, works.getSelectedContentType().getId());
        assertEquals(0, page.adapter.getData().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Switching back to the first type reloads its works before a work is clicked.
        works.rv_tab_2.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Clicking work 3 posts a sticky event, which the opened list can read after it starts.
        // The event carries the position, a cursor of 11 and the 10 works now loaded.
        page.rv_user_work.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_content).performClick();
        assertEquals(DubFailarmyWorkListActivity.class.getName(), nextStarted(works));
        DubWorkListDataEvent event = EventBus.getDefault().getStickyEvent(DubWorkListDataEvent.class);
        assertEquals(3, event.getPosition());
        assertEquals(11, event.getPageCursorA());
        assertEquals(10, event.getVideoUserWorks().size());
    }

    @Test
    public void aServerErrorOnTheTypesIsShownAndNoPagesAreMade() throws Exception {
        // The types request fails, so there are no types to build pages from and the fragment list
        // stays empty.
        server.on("/api/video/playTypes", request -> StubServer.failure("服务器繁忙"));
        DubUserWorkActivity works = Robolectric.buildActivity(DubUserWorkActivity.class).setup().get();
        settle();
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        assertTrue(works.fragments.isEmpty());
    }

    @Test
    public void aFailedPageIsShownAndAskedForAgain() throws Exception {
        DubUserWorkActivity works = Robolectric.buildActivity(DubUserWorkActivity.class).setup().get();
        settle();
        DubUserWorkSubFragment page = (DubUserWorkSubFragment) works.fragments.get(0);
        // The failure is set only after the first page has loaded, so it hits only the next-page
        // request.
        server.on("/api/videoUserWork/list2ByContentTypeId", request -> StubServer.failure("加载失败"));
        page.rv_user_work.scrollToPosition(page.adapter.getItemCount() - 1);
        settle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // The first page's 10 works stay and the helper remains on page 1, so the next scroll asks
        // for the same page again.
        assertEquals(10, page.adapter.getData().size());
        assertEquals(1, page.loadMoreHelper.getPage());
    }

    /**
     * Joins the module texts in List.toString form, like [a, b, c], so the order is checked in one
     * assertion.
     */
    private static String texts(List<com.veldarex.client.module.dub.DubPlayTypesBean.DataBean> modules) {
        List<String> texts = new ArrayList<>();
        for (com.veldarex.client.module.dub.DubPlayTypesBean.DataBean module : modules) {
            texts.add(module.getText());
        }
        return texts.toString();
    }
}
