/*
 * Checks the message centre under Robolectric against the stub server, signed in with
 * "demo-token". The centre is opened from the My tab, its counts are read after a pull, and the
 * comment list it starts is built from the intent it passes on. Reading lists is expected to lower
 * the unread counts both in the centre and in the My tab's red point. Two tests drive paging with
 * a real drag through dragUp, and one counts the pages the list asks the server for.
 */
package com.veldarex.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.community.activity.CommunityDynamicDetailActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.usermessage.SysNotifyActivity;
import com.veldarex.client.ui.my.usermessage.UserMessageActivity;
import com.veldarex.client.ui.my.usermessage.UserMessageListActivity;
import com.veldarex.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The message centre: counts by type, the comment list, the system notices, and reading them
 * clears the red point.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestCase {

    @Before
    public void signIn() {
        MyTestUsers.reset();
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    @Test
    public void messageCentreCountsByTypeAndTheCommentListReadsTheComments() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        mainController.get().rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) mainController.get().tabFragments.get(MainActivity.TAB_MY);
        my.getView().findViewById(R.id.bt_msg).performClick();
        Intent opened = shadowOf(mainController.get()).getNextStartedActivity();
        assertEquals(UserMessageActivity.class.getName(), opened.getComponent().getClassName());
        // Main is destroyed before the centre is built, so only one screen is live.
        mainController.pause().stop().destroy();

        ActivityController<UserMessageActivity> centreController = Robolectric.buildActivity(UserMessageActivity.class, opened).setup();
        UserMessageActivity centre = centreController.get();
        autoRefresh(centre.mPtrClassicFrameLayout);
        // Sixteen comments with 14 unread, seven likes with 6 unread, and 12 unread notices of
        // which ten are listed.
        assertEquals("16条评论", centre.tvUnread.getText().toString());
        assertEquals("14", centre.tvCommentUnread.getText().toString());
        assertEquals("7条点赞", centre.tvLikeNum.getText().toString());
        assertEquals("6", centre.tvLikeUnread.getText().toString());
        assertEquals("12", centre.tvSysUnread.getText().toString());
        assertEquals("系统通知 1：新课程上线", centre.tvSysNum.getText().toString());
        assertEquals(10, centre.notifyAdapter.getData().size());

        centre.findViewById(R.id.ll_comment).performClick();
        Intent list = shadowOf(centre).getNextStartedActivity();
        // Type 1 selects the comment list.
        assertEquals(1, list.getIntExtra("type", 0));
        settle();
        ActivityController<UserMessageListActivity> listController = Robolectric.buildActivity(UserMessageListActivity.class, list).setup();
        UserMessageListActivity comments = listController.get();
        autoRefresh(comments.ptrframe);
        // All 16 comments arrive on the first page.
        assertEquals(16, comments.adapter.getItemCount());
        assertEquals("好听！第1条评论", comments.adapter.getItem(0).getContent());
        // a comment opens the post it was written on
        comments.rvMessage.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(comments).getNextStartedActivity();
        CommunityDynamicDetailActivity commented = Robolectric.buildActivity(CommunityDynamicDetailActivity.class, post).setup().get();
        settle();
        assertEquals("求推荐适合初学者的韩剧", commented.tvContent.getText().toString());
        listController.pause().stop().destroy();

        // Pausing and resuming the centre reloads its counts: the comment count is hidden after
        // the list was read, while the like count stays at 6.
        centreController.pause().resume();
        settle();
        assertEquals(View.GONE, centre.tvCommentUnread.getVisibility());
        assertEquals("6", centre.tvLikeUnread.getText().toString());
        centreController.pause().stop().destroy();
    }

    @Test
    public void readingTheSystemNoticesLowersTheRedPointOnTheMyTab() throws Exception {
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        before.get().rbMy.performClick();
        settle();
        // 14 comments, 6 likes and 12 notices unread give 14 + 6 + 12 = 32.
        assertEquals("32", ((MyFragment) before.get().tabFragments.get(MainActivity.TAB_MY)).userMsgNum.getText().toString());
        before.pause().stop().destroy();

        ActivityController<SysNotifyActivity> notices = Robolectric.buildActivity(SysNotifyActivity.class).setup();
        autoRefresh(notices.get().mPtrClassicFrameLayout);
        assertEquals(10, notices.get().adapter.getData().size());
        notices.pause().stop().destroy();

        ActivityController<MainActivity> after = Robolectric.buildActivity(MainActivity.class).setup();
        after.get().rbMy.performClick();
        settle();
        // The red point drops by ten to 22, matching the ten notices loaded.
        assertEquals("22", ((MyFragment) after.get().tabFragments.get(MainActivity.TAB_MY)).userMsgNum.getText().toString());
        after.pause().stop().destroy();
    }

    @Test
    public void draggingTheCommentListToItsEndAsksForTheNextPage() throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), UserMessageListActivity.class);
        ActivityController<UserMessageListActivity> listController = Robolectric.buildActivity(UserMessageListActivity.class, intent).setup();
        UserMessageListActivity comments = listController.get();
        autoRefresh(comments.ptrframe);
        assertEquals(16, comments.adapter.getItemCount());
        // After the first page, page holds 2, the next page to ask for.
        assertEquals(2, comments.page);

        // Near the end, a drag up that ends at the last row: the list asks for page 2, which the
        // server answers empty, so the page moves on and the 16 rows stay.
        comments.rvMessage.scrollBy(0, comments.rvMessage.computeVerticalScrollRange() - 2 * comments.rvMessage.getHeight());
        // Scrolling alone does not ask for more.
        assertEquals(2, comments.page);
        dragUp(comments.rvMessage);
        // Thirty steps of 50 ms run 1.5 s of looper time in order, so the timed work after the
        // drag runs step by step.
        for (int j = 0; j < 30; j++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        settle();
        // The empty page 2 still moves page on to 3, and the 16 rows stay.
        assertEquals(3, comments.page);
        assertEquals(16, comments.adapter.getItemCount());
        listController.pause().stop().destroy();
    }

    @Test
    public void aPullAfterTheCommentsEndedLetsTheListAskForPageTwoAgain() throws Exception {
        // a server that ends the list with no data after its first page; the pages asked are kept
        List<String> asked = new ArrayList<>();
        // The comments are the seeded "my" messages whose box is 1.
        JsonArray comments = new JsonArray();
        for (JsonElement message : server.seed("my").getAsJsonObject().getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("box").getAsInt() == 1) comments.add(message);
        }
        // Records every page asked for and answers page 1 with the comments and any other page
        // with null data.
        server.on("/api/user/getPushMessage", request -> {
            asked.add(request.query.get("page"));
            return StubServer.success("1".equals(request.query.get("page")) ? comments : null);
        });
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserMessageListActivity.class).putExtra("type", 1);
        ActivityController<UserMessageListActivity> listController = Robolectric.buildActivity(UserMessageListActivity.class, intent).setup();
        UserMessageListActivity list = listController.get();
        autoRefresh(list.ptrframe);
        for (int round = 0; round < 2; round++) {
            // near the end, a drag up to the last row loads more; after the first, back to the top and a pull
            list.rvMessage.scrollBy(0, list.rvMessage.computeVerticalScrollRange() - 2 * list.rvMessage.getHeight());
            dragUp(list.rvMessage);
            settleRefresh();
            if (round == 0) {
                // Scrolls back to the top by the full range, so the pull can start.
                list.rvMessage.scrollBy(0, -list.rvMessage.computeVerticalScrollRange());
                list.ptrframe.autoRefresh();
                settleRefresh();
            }
        }
        // without the mend, after the pull the list never asks for page 2 again
        assertEquals(Arrays.asList("1", "2", "1", "2"), asked);
        listController.pause().stop().destroy();
    }

    /** A drag up over the list, from y 700 to its top, that ends with the finger lifted. */
    private static void dragUp(View list) {
        // Five events at x 200, 400 ms apart; the last move and the lift are both at y 0.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {700, 600, 300, 0, 0};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, i * 400L, actions[i], 200, ys[i], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
