/*
 * Tests the community search page and the follows page. openSearch() stores a token and builds
 * DynamicSearchListActivity; search() types a keyword and presses bt_search. history() waits and
 * then reads the saved keywords from the database. fragments holds posts, questions, topics and
 * users at indexes 0 to 3, as the casts show. Each controller built here goes into this class's
 * own opened list, and closeAll destroys those controllers after each test.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;
import com.veldarex.client.module.community.PersonalHomePageBean;
import com.veldarex.client.ui.community.fragment.CommunityQASubFragment;
import com.veldarex.client.ui.community.fragment.CommunityTopicSubFragment;
import com.veldarex.client.ui.community.fragment.CommunityUserSubFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The community search as the main page opens it: hot searches, a keyword searched in questions,
 * topics and users, the search history kept in the database and cleared; following a user found
 * and the account's follows page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchTest extends AppTestCase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAll() throws Exception {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        settle();
    }

    private DynamicSearchListActivity openSearch() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        ActivityController<DynamicSearchListActivity> controller = Robolectric.buildActivity(DynamicSearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicSearchListActivity.class)).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Twenty settles give the search record time to be written off the main thread; the query then
     * runs on the io scheduler and blockingGet waits for its result.
     */
    private List<CommunitySearchRecord> history() throws Exception {
        for (int i = 0; i < 20; i++) {
            settle();
        }
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCommunitySearchRecordDao().getAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    private void search(DynamicSearchListActivity page, String keyword) throws Exception {
        page.et.setText(keyword);
        page.findViewById(R.id.bt_search).performClick();
        settle();
    }

    @Test
    public void aKeywordIsSearchedEverywhereAndKeptInTheHistory() throws Exception {
        DynamicSearchListActivity page = openSearch();
        // The first page of hot searches holds three entries, and the empty history is hidden.
        assertEquals(3, page.mFlowLayout.getChildCount());
        assertEquals(View.GONE, page.rl_history.getVisibility());
        // the hot searches' next page, after the second, holds the third
        page.presenter.loadHotList(2);
        settle();
        assertEquals(1, page.mFlowLayout.getChildCount());
        assertEquals("语法", ((TextView) page.mFlowLayout.getChildAt(0)).getText().toString());

        search(page, "收音");
        // The keyword finds four questions, no topics and no users.
        assertEquals(4, ((CommunityQASubFragment) page.fragments.get(1)).getItemCount());
        assertEquals(0, ((CommunityTopicSubFragment) page.fragments.get(2)).getItemCount());
        assertEquals(0, ((CommunityUserSubFragment) page.fragments.get(3)).getDataCount());
        assertEquals("“收音”的搜索结果", page.tv_tip.getText().toString());
        // the tip and the empty page cover the hot searches beneath, as the results do
        assertEquals(fill(page.mStickyNestedScrollLayout), fill(page.tv_tip));
        assertEquals(fill(page.mStickyNestedScrollLayout), fill(page.ll_empty));
        // the posts found show the keyword in colour
        CommunityListFragment posts = (CommunityListFragment) page.fragments.get(0);
        // row() lays the list out tall, so the first post is bound and its text can be read.
        Spanned content = (Spanned) ((TextView) row(posts.rv, 0).findViewById(R.id.tv_content)).getText();
        ForegroundColorSpan[] marked = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        // The first colour span covers exactly the keyword in the post's text.
        assertEquals("收音", content.subSequence(content.getSpanStart(marked[0]), content.getSpanEnd(marked[0])).toString());
        List<CommunitySearchRecord> kept = history();
        assertEquals(1, kept.size());
        assertEquals("收音", kept.get(0).key);

        // The next visit shows it before a search; its button clears it.
        DynamicSearchListActivity again = openSearch();
        // Called only to wait for the page's history load.
        history();
        assertEquals(View.VISIBLE, again.rl_history.getVisibility());
        assertEquals("清除搜索记录", again.bt_history_all.getText().toString());
        again.bt_history_all.performClick();
        // The history row hides at once, with no settle; the database is then checked to be empty.
        assertEquals(View.GONE, again.rl_history.getVisibility());
        assertTrue(history().isEmpty());
    }

    @Test
    public void aHotSearchIsSearchedAndKept() throws Exception {
        DynamicSearchListActivity page = openSearch();
        // Pressing the second hot search fills the box with "TOPIK" and searches it.
        page.mFlowLayout.getChildAt(1).performClick();
        settle();
        assertEquals("TOPIK", page.et.getText().toString());
        assertEquals(1, ((CommunityQASubFragment) page.fragments.get(1)).getItemCount());
        List<CommunitySearchRecord> kept = history();
        assertEquals("TOPIK", kept.get(0).key);

        // The topic found opens its page.
        CommunityTopicSubFragment topics = (CommunityTopicSubFragment) page.fragments.get(2);
        assertEquals(1, topics.getItemCount());
        // Calls the adapter's item listener directly instead of tapping a laid-out row.
        topics.adapter.getOnItemClickListener().onItemClick(topics.adapter, topics.rv, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TopicDetailActivity> topic = Robolectric.buildActivity(TopicDetailActivity.class, next).setup();
        opened.add(topic);
        // The page loads 100 ms after set-up (its pull-to-refresh starts).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        settle();
        assertEquals("TOPIK 备考", topic.get().tvTitle.getText().toString());
    }

    @Test
    public void aUserFoundIsFollowedAndShowsOnTheFollowsPage() throws Exception {
        DynamicSearchListActivity page = openSearch();
        search(page, "老师");
        CommunityUserSubFragment users = (CommunityUserSubFragment) page.fragments.get(3);
        assertEquals(1, users.getDataCount());
        PersonalHomePageBean teacher = users.adapter.getItem(0);
        assertEquals("首尔老师", teacher.getNickName());
        // A bare View with the bt_follow id lets the child-click listener receive a view with the
        // follow button's id without the row being laid out.
        View follow = new View(page);
        follow.setId(R.id.bt_follow);
        users.adapter.getOnItemChildClickListener().onItemChildClick(users.adapter, follow, 0);
        settle();
        // The bean the adapter holds is itself marked followed once the answer arrives.
        assertTrue(teacher.isFollow());

        assertEquals("关注成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The account's follows page shows the user; its fans page the seed's fan.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the user list pages for account 10001 through the screen's own start method, read
        // back from the opener's started intent.
        CommunityUserActivity.start(opener, 0, "10001");
        ActivityController<CommunityUserActivity> controller = Robolectric.buildActivity(CommunityUserActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup();
        opened.add(controller);
        settle();
        List<CommunityUserSubFragment> pages = new ArrayList<>();
        // The fragment manager's order is not relied on: listType 0 marks the follows page, and
        // the other page is the fans page.
        for (androidx.fragment.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityUserSubFragment) {
                pages.add((CommunityUserSubFragment) fragment);
            }
        }
        CommunityUserSubFragment follows = pages.get(0).listType == 0 ? pages.get(0) : pages.get(1);
        CommunityUserSubFragment fans = follows == pages.get(0) ? pages.get(1) : pages.get(0);
        assertEquals(1, follows.getDataCount());
        // The follows page holds one user, 10002, marked followed; the fans page also holds 10002.
        assertEquals("10002", follows.adapter.getItem(0).getUid());
        assertTrue(follows.adapter.getItem(0).isFollow());
        assertEquals(1, fans.getDataCount());
        assertEquals("10002", fans.adapter.getItem(0).getUid());
    }
}
