/*
 * Walks the topic screens under Robolectric: the list is reached through a recorded startActivity
 * from a bare activity, and each later screen is built from the intent the previous one started,
 * so extras pass as the app sets them. Helpers chain these steps: openTopicList, openTopic for a
 * row, and search, which moves the main looper's clock around settle() to cover the delayed
 * refresh. The @Before sign-in stores a token, which one test blanks to reach the signed-out
 * refusal. Server state such as a follow or a proposed topic persists across screens within a
 * test, which is what the reopen checks rely on.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.event.SelectTopicEvent;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The topics: the topic list as the circle opens it, a topic's page with its follow, the topic
 * search and proposing a topic, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest extends AppTestCase {

    @Before
    public void signIn() {
        // Runs before every test, so each screen starts signed in unless a test clears the token
        // itself.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    /** The search button starts the pull-to-refresh 100 ms later; its header closes in a second after the answer. */
    private static void search(TopicSearchListActivity search) throws Exception {
        search.bt_search.performClick();
        // 150 ms passes the 100 ms delay with margin, so the refresh and its request have begun
        // before settle() waits for the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        settle();
        // 1500 ms more passes the one-second close of the refresh header, so callers see the
        // results with the header shut.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static List<Integer> ids(CommunityListFragment list) {
        List<Integer> ids = new ArrayList<>();
        // Copies post ids in adapter order, so an ordering can be compared with a plain list.
        for (com.veldarex.client.module.community.CommunityBean post : list.adapter.getData()) {
            ids.add(post.getId());
        }
        return ids;
    }

    private TopicListActivity openTopicList() throws Exception {
        // The circle's "more topics" opens the list with a plain intent (openActivity).
        Activity circle = Robolectric.buildActivity(Activity.class).setup().get();
        // A Robolectric activity only records the started intent; getNextStartedActivity takes it
        // back so open() can build the real screen from it.
        circle.startActivity(new Intent(circle, TopicListActivity.class));
        return open(TopicListActivity.class, shadowOf(circle).getNextStartedActivity());
    }

    private TopicDetailActivity openTopic(TopicListActivity list, int position) throws Exception {
        // Calls the adapter's click listener directly, without layout or touch, passing the
        // adapter and its RecyclerView as a real click would.
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, list.rv, position);
        return open(TopicDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theListOpensATopicWhichIsFollowedAndUnfollowed() throws Exception {
        TopicListActivity list = openTopicList();
        assertEquals("话题榜", list.tvTitle.getText().toString());
        // Six topics from the server, with the first named as the seed orders them.
        assertEquals(6, list.adapter.getData().size());
        assertEquals("发音打卡", list.adapter.getData().get(0).getName());
        assertEquals(View.GONE, list.ll_empty.getVisibility());

        TopicDetailActivity topic = openTopic(list, 1);
        assertEquals("学习心得", topic.tvTitle.getText().toString());
        assertEquals("200 浏览 · 4 参与", topic.tvTip.getText().toString());
        assertEquals("NO.11", topic.tvNum.getText().toString());
        assertEquals("+ 关注", topic.btSubscribe.getText().toString());
        // Fragment 0 holds the newest tab and fragment 1 the hot tab.
        CommunityListFragment newest = (CommunityListFragment) topic.fragments.get(0);
        CommunityListFragment hot = (CommunityListFragment) topic.fragments.get(1);
        // Its newest and hot posts, and the pull-to-refresh closed once they came.
        assertEquals(java.util.Arrays.asList(1011, 1009, 1007, 1005, 1003, 1001), ids(newest));
        // The hot tab lists 1003 and 1001 ahead of the other four, which keep their newest order,
        // so the two tabs sort the same six posts differently.
        assertEquals(java.util.Arrays.asList(1003, 1001, 1011, 1009, 1007, 1005), ids(hot));
        // 1500 ms covers the refresh header's close after the answer arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(topic.mPtrClassicFrameLayout.isRefreshing());

        topic.btSubscribe.performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", topic.btSubscribe.getText().toString());

        // Opened again, the server answers with the follow kept; a second tap takes it back.
        TopicDetailActivity again = openTopic(list, 1);
        // This screen was filled only from the server's answer, so the follow was stored and not
        // just drawn.
        assertEquals("已关注", again.btSubscribe.getText().toString());
        again.btSubscribe.performClick();
        settle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // A third opening shows that the unfollow reached the server as well.
        assertEquals("+ 关注", openTopic(list, 1).btSubscribe.getText().toString());
    }

    @Test
    public void anUnreachableServerLeavesTheListEmptyWithItsMessage() throws Exception {
        // With the server stopped, the list request fails: no rows, the empty view shown, and a
        // toast whose text includes the local address the client tried.
        server.stop();
        TopicListActivity list = openTopicList();
        assertTrue(list.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, list.ll_empty.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void anUnknownTopicShowsTheServersMessageAndCannotBeFollowed() throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Id 99 matches no topic, so the server answers with an error message instead of a topic.
        TopicDetailActivity.start(opener, 99);
        TopicDetailActivity topic = open(TopicDetailActivity.class, shadowOf(opener).getNextStartedActivity());
        assertEquals("话题不存在", ShadowToast.getTextOfLatestToast());
        // No topic was kept, so the follow tap below shows the same message again rather than a
        // follow result.
        assertNull(topic.topic);
        topic.btSubscribe.performClick();
        settle();
        assertEquals("话题不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followingSignedOutIsRefused() throws Exception {
        TopicDetailActivity topic = openTopic(openTopicList(), 0);
        // The token is cleared after the page has loaded, so only the follow tap meets the
        // signed-out state.
        SharedPreferenceUtil.getInstance().put("token", "");
        topic.btSubscribe.performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("+ 关注", topic.btSubscribe.getText().toString());
    }

    @Test
    public void theSearchFindsTopicsByNameAndOpensThem() throws Exception {
        TopicListActivity list = openTopicList();
        // The title bar's right icon starts the search screen.
        list.findViewById(R.id.iv_right).performClick();
        TopicSearchListActivity search = open(TopicSearchListActivity.class, shadowOf(list).getNextStartedActivity());
        // Before a search: the recommended topics.
        assertEquals(6, search.recommendAdapter.getItemCount());
        // The result list's refresh frame stays hidden until a search has run.
        assertEquals(View.GONE, search.mPtrClassicFrameLayout.getVisibility());

        // A single character finds exactly one topic by its name.
        search.et.setText("韩");
        search(search);
        assertEquals(1, search.resultAdapter.getData().size());
        assertEquals("韩剧推荐", search.resultAdapter.getData().get(0).getName());
        assertEquals(View.VISIBLE, search.mPtrClassicFrameLayout.getVisibility());
        search.resultAdapter.getOnItemClickListener().onItemClick(search.resultAdapter, search.rv, 0);
        // The result's click starts the topic page, built here from that intent.
        assertEquals("韩剧推荐", open(TopicDetailActivity.class, shadowOf(search).getNextStartedActivity()).tvTitle.getText().toString());

        // A name no topic has shows the empty state.
        search.et.setText("없음");
        search(search);
        assertEquals(0, search.resultAdapter.getData().size());
        // No results swap the list for the empty image.
        assertEquals(View.VISIBLE, search.iv_empty.getVisibility());
    }

    /** What the publishing screen would receive. */
    public static class Picks {
        /**
         * Filled in delivery order; read only after unregistering, so it holds just the events
         * posted during the click.
         */
        final List<SelectTopicEvent> picked = new ArrayList<>();

        /**
         * EventBus finds this method by the annotation and its parameter's event type; the default
         * thread mode delivers on the posting thread, so the list is filled before onItemClick
         * returns.
         */
        @Subscribe
        public void onPick(SelectTopicEvent event) {
            picked.add(event);
        }
    }

    /** Publishing a post opens the search to pick a topic: the pick goes back by event and the search closes. */
    @Test
    public void inSelectModeAPickedTopicIsHandedBack() throws Exception {
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        // The true flag opens the search in select mode, where a pick is handed back instead of
        // opening the topic page.
        TopicSearchListActivity.start(publish, true);
        TopicSearchListActivity search = open(TopicSearchListActivity.class, shadowOf(publish).getNextStartedActivity());
        Picks subscriber = new Picks();
        List<SelectTopicEvent> picked = subscriber.picked;
        // Registered only around the click and removed in finally, so a failing click cannot leave
        // it on the default bus for later tests.
        EventBus.getDefault().register(subscriber);
        try {
            search.recommendAdapter.getOnItemClickListener().onItemClick(search.recommendAdapter, search.rv_recommend, 2);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(1, picked.size());
        // Position 2 of the recommended list is the topic with id 3.
        assertEquals(3, picked.get(0).getTopic().getId());
        assertTrue(search.isFinishing());
        // No started activity: in select mode the pick opened no topic page.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aProposedTopicIsKeptAndABlankNameRefused() throws Exception {
        TopicDetailActivity topic = openTopic(openTopicList(), 0);
        topic.findViewById(R.id.bt_contribution).performClick();
        CommunityTopicCommitActivity commit = open(CommunityTopicCommitActivity.class, shadowOf(topic).getNextStartedActivity());
        View publish = commit.findViewById(R.id.bt_publish);
        // With an empty title the publish button starts disabled.
        assertFalse(publish.isEnabled());

        // performClick runs the listener even on a disabled view, so this reaches the screen's own
        // blank-name check.
        commit.findViewById(R.id.bt_publish).performClick();
        settle();
        assertEquals("请输入话题名称", ShadowToast.getTextOfLatestToast());
        // The refusal takes the (uncancellable) waiting dialog away again.
        assertFalse(commit.loadingDialog.isShowing());
        // The refusal sent nothing to the server.
        assertTrue(server.posted("/api/topicdetails/pushTopic").isEmpty());

        android.widget.EditText title = commit.findViewById(R.id.et_title);
        android.widget.EditText desc = commit.findViewById(R.id.et_desc);
        title.requestFocus();
        title.setText("韩语歌词");
        // Four characters typed of a twenty-character limit, and the button becomes enabled.
        assertEquals("4/20", ((android.widget.TextView) commit.findViewById(R.id.tv_title_tx_count)).getText().toString());
        assertTrue(publish.isEnabled());
        desc.requestFocus();
        desc.setText("分享喜欢的歌词");
        // its picture: 相册, where the gallery hands back its newest picture
        shadowOf(commit.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Places a 3×2 picture where the gallery hands back its newest, returning its bytes for
        // the comparison below.
        byte[] picture = galleryPicture("cover.png", 3, 2);
        commit.findViewById(R.id.rl_image).performClick();
        settle();
        // The image area opens a chooser in its own window, found through findInWindows; row 1 is
        // the gallery choice.
        android.widget.ListView sources = (android.widget.ListView) findInWindows(R.id.lv_select);
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        publish.performClick();
        settle();
        JsonObject kept = server.posted("/api/topicdetails/pushTopic").get(0);
        assertEquals("韩语歌词", kept.get("title").getAsString());
        assertEquals("分享喜欢的歌词", kept.get("titleSynopsis").getAsString());
        // served() fetches what the cover URL points to, so equal arrays mean the picture reached
        // the server unchanged.
        org.junit.Assert.assertArrayEquals(picture, served(kept.get("coverUrl").getAsString()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish shows its toast and closes the screen.
        assertTrue(commit.isFinishing());
    }
}
