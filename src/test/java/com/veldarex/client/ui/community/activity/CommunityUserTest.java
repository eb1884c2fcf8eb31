/*
 * Drives a user's follows list, the user search it opens, and a user's homepage works tab through
 * the real activities under Robolectric, checking both the screens and what the server keeps.
 * Before each test, a token and the user id 10001 are stored in shared preferences and a static
 * field. Pages are reached as a user would reach them: a bare opener activity calls the page's
 * static start method, and the intent it fires is captured with shadowOf and built into the page.
 * A follow made on the search page is then checked on a freshly opened follows page, which reads
 * the list again.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.community.PersonalHomePageBean;
import com.veldarex.client.ui.community.fragment.CommunityUserSubFragment;
import com.veldarex.client.ui.community.fragment.CommunityUserWorkFragment;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A user's pages: the follows and fans lists with follow and unfollow, the user search they open,
 * and a user's works opening the dub work list, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserTest extends AppTestCase {

    /**
     * Runs before every test, so each page opens with the token and user id already set; the
     * follows page is opened for id 10001, the same user.
     */
    @Before
    public void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        Constants.User.userId = "10001";
    }

    /**
     * Scans the page's attached fragments for a CommunityUserSubFragment with listType 0 and
     * returns the first match; when none is attached it throws an AssertionError, so the test
     * fails with that message instead of a NullPointerException later.
     */
    private CommunityUserSubFragment follows(CommunityUserActivity page) {
        for (androidx.fragment.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityUserSubFragment && ((CommunityUserSubFragment) fragment).listType == 0) {
                return (CommunityUserSubFragment) fragment;
            }
        }
        throw new AssertionError("no follows page");
    }

    /**
     * Calling start on a bare opener records the intent (list type 0, user 10001) rather than
     * launching it, and that intent is then opened. Each call builds a new page, so it shows the
     * server's current list, not an earlier page's data.
     */
    private CommunityUserActivity openFollows() throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityUserActivity.start(opener, 0, "10001");
        return open(CommunityUserActivity.class, shadowOf(opener).getNextStartedActivity());
    }

    @Test
    public void aUserFoundFromTheFollowsPageIsFollowedAndThenUnfollowed() throws Exception {
        CommunityUserActivity page = openFollows();
        // The user follows nobody at first, so a later count of 1 can only come from the follow
        // made in this test.
        assertEquals(0, follows(page).getDataCount());

        // The search of the follows page finds users to follow.
        page.findViewById(R.id.iv_right).performClick();
        // The search page starts with its empty view shown, since nothing has been searched yet.
        UserSearchListActivity search = open(UserSearchListActivity.class, shadowOf(page).getNextStartedActivity());
        assertEquals(View.VISIBLE, search.iv_empty.getVisibility());
        // 搜索 shows only once something is typed, as on the other search pages
        assertEquals(View.GONE, search.bt_search.getVisibility());
        search.et.setText("老师");
        assertEquals(View.VISIBLE, search.bt_search.getVisibility());
        search.bt_search.performClick();
        // Advances the main looper clock by 150 ms before settling, so work posted after the click
        // with a short delay also runs; this query then yields exactly one user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        settle();
        assertEquals(1, search.userAdapter.getData().size());
        PersonalHomePageBean teacher = search.userAdapter.getItem(0);
        assertEquals("首尔老师", teacher.getNickName());
        TextView followButton = row(search.rv, 0).findViewById(R.id.bt_follow);
        assertEquals("关注", followButton.getText().toString());
        // The follow button's text colour is checked against its own background fill, so a colour
        // that blends into the fill fails here.
        assertTrue(readable(followButton.getCurrentTextColor(), fill(followButton)));
        // A bare view carrying only the bt_follow id is passed to the adapter's child-click
        // listener at position 0; the id is all the listener is given, and it is enough to follow
        // that row's user without touching the real button.
        View follow = new View(search);
        follow.setId(R.id.bt_follow);
        search.userAdapter.getOnItemChildClickListener().onItemChildClick(search.userAdapter, follow, 0);
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The row's bean is marked followed on the search page as well.
        assertTrue(teacher.isFollow());

        // The follows page shows the user; unfollowing asks first, then the server forgets it.
        CommunityUserActivity again = openFollows();
        // The new page's list holds user 10002, so the follow was kept by the server, not just
        // shown on the search row.
        CommunityUserSubFragment list = follows(again);
        assertEquals(1, list.getDataCount());
        assertEquals("10002", list.adapter.getItem(0).getUid());
        View unfollow = new View(again);
        unfollow.setId(R.id.bt_follow);
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, unfollow, 0);
        // Unfollowing opens a confirmation dialog first; pressing its left button goes ahead with
        // the unfollow.
        findInWindows(R.id.dialog_left).performClick();
        settle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(list.adapter.getItem(0).isFollow());
        // The open page's row is only marked unfollowed, while a third, freshly opened follows
        // page is empty again, so the server dropped the follow.
        assertEquals(0, follows(openFollows()).getDataCount());
    }

    @Test
    public void aUsersWorksOpenTheDubWorkList() throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // User 10002 has exactly one work, so the works tab hides its empty view.
        PersonalHomepageActivity.startHomepage(opener, "10002");
        PersonalHomepageActivity page = open(PersonalHomepageActivity.class, shadowOf(opener).getNextStartedActivity());
        // The works tab is the second entry of the page's fragments list.
        CommunityUserWorkFragment works = (CommunityUserWorkFragment) page.fragments.get(1);
        assertEquals(1, works.adapter.getData().size());
        assertEquals(View.GONE, works.ll_empty.getVisibility());
        // The work's id is kept to check that the click passes on this exact work.
        long id = works.adapter.getData().get(0).getId();

        // Clicking the first row fires the intent to the work list and also leaves a sticky
        // DubWorkListDataEvent on the default bus; the test checks that the event carries the
        // work's id, and asserts no intent extras.
        works.adapter.getOnItemClickListener().onItemClick(works.adapter, works.rv, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DubFailarmyWorkListActivity.class.getName(), next.getComponent().getClassName());
        DubWorkListDataEvent event = EventBus.getDefault().getStickyEvent(DubWorkListDataEvent.class);
        assertEquals(id, event.getUserWorkId());
        // the work list shows the work with its author
        DubFailarmyWorkListActivity list = open(DubFailarmyWorkListActivity.class, next);
        // The opened list's first item is the same work, shown with its title and author.
        assertEquals(id, list.getWorkListAdapter().getData().get(0).getId());
        assertEquals("老师的配音", textOf(R.id.tv_title));
        assertEquals("首尔老师", textOf(R.id.tv_user_name));
    }

    @Test
    public void aUserWithoutWorksShowsTheEmptyView() throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // User 10003 has a name but no works, so the tab's adapter is empty and its empty view is
        // visible.
        PersonalHomepageActivity.startHomepage(opener, "10003");
        PersonalHomepageActivity page = open(PersonalHomepageActivity.class, shadowOf(opener).getNextStartedActivity());
        assertEquals("泡菜爱好者", page.tv_name.getText().toString());
        CommunityUserWorkFragment works = (CommunityUserWorkFragment) page.fragments.get(1);
        assertEquals(0, works.adapter.getData().size());
        assertEquals(View.VISIBLE, works.ll_empty.getVisibility());
    }
}
