/*
 * Opens a clip's preview page through DubPreviewActivity.launch and checks its video, the rack of
 * dubbed works, the comments and comment dialog, and the dub button's role picker with its
 * download and trial checks. open records the launch intent from a bare activity, builds the
 * preview from it and runs both the page's refresh frame and the comments fragment's, since each
 * starts its own first load. Tests that reach the trial checks first call
 * DubScreens.startSignedIn, because the account's details load on the home screen; reset zeroes
 * Constants.User.dubEnergy afterwards. touch sends a real down and up through the window rather
 * than performClick. The last test sets the korean.majiabao property, builds
 * com.veldarex.client1's preview class from the same intent and clears the property in finally.
 */
package com.veldarex.client.ui.dub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewActivity;
import com.veldarex.client.ui.dub.dubpreview.dubcomments.DubCommentsFragment;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;
import com.veldarex.client.widgets.DubHeadLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A clip's preview page as a part of a series opens it: the clip, its details and the rack of
 * dubbed works, its comments and the comment box, and dubbing a role after the clip downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DubPreviewTest extends AppTestCase {

    @After
    public void reset() {
        DubScreens.resetImageLoading();
        // dubEnergy is a static field, so it outlives the activity; zeroing it keeps one test's
        // trial count out of the next.
        Constants.User.dubEnergy = 0;
    }

    static DubPreviewActivity open(int videoId) throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        DubPreviewActivity.launch(opener, videoId);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        DubPreviewActivity preview = Robolectric.buildActivity(DubPreviewActivity.class, intent).setup().get();
        // Both frames are passed: the page's load and the comment list's load each wait on their
        // own refresh.
        autoRefresh(preview.ptrframe, comments(preview).ptrFrameComment);
        return preview;
    }

    static DubCommentsFragment comments(DubPreviewActivity preview) {
        return (DubCommentsFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_dub_comments);
    }

    @Test
    public void showsTheClipItsRackAndCommentsAndAPostedCommentJoinsTheList() throws Exception {
        // The demo token is stored before the page opens, for the comment posted below.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DubPreviewActivity preview = open(1001);

        assertEquals("第1集 片段", preview.videoInfo.getTitle());
        // The player's address ends with the clip's path on the stub server.
        assertTrue(preview.ivv_dub_video.getUrl().endsWith("files/dub/video_1001.mp4"));
        // The rack's header holds the dubber count and one tab per role: 12 people, 2 roles.
        assertEquals("12人", ((TextView) preview.rackAdapter.getHeaderLayout().findViewById(R.id.tv_dub_rack_people_num)).getText().toString());
        assertEquals(2, preview.rackAdapter.getHeaderLayout().<android.widget.LinearLayout>findViewById(R.id.role_tab_container).getChildCount());
        // The first page shows 10 works; reaching the rack's end loads the rest, 12 in all,
        // matching the header's count.
        assertEquals(10, preview.rackAdapter.getData().size());
        layOutTall(preview.mRecyclerView);
        settle();
        assertEquals(12, preview.rackAdapter.getData().size());
        assertEquals(2, comments(preview).adapter.getData().size());

        // The comment button opens a dialog in another window, so its views are looked up through
        // findInWindows.
        preview.tvDubPreviewComment.performClick();
        EditText content = (EditText) findInWindows(R.id.et_content);
        // A blank text is refused with a toast; server.posted's first entry below is the second
        // text, so nothing was posted for the blank one.
        content.setText("  ");
        findInWindows(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("第一次配音就很好");
        findInWindows(R.id.tv_send).performClick();
        settle();

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第一次配音就很好", server.posted("/api/videoComment/comment").get(0).get("content").getAsString());
        // The posted comment joins at the top: the count goes from 2 to 3, with it at index 0.
        assertEquals(3, comments(preview).adapter.getData().size());
        assertEquals("第一次配音就很好", comments(preview).adapter.getData().get(0).getContent());
    }

    @Test
    public void dubbingARoleDownloadsTheClipWithProgressThenOpensTheDubbingScreen() throws Exception {
        // the account's trial dubs come with its details at the start
        DubScreens.startSignedIn("demo-token");
        DubPreviewActivity preview = open(1001);
        // Deleting the cached copy, named video_ plus the video id, makes the role click take the
        // download path.
        new File(Constants.getVideoCacheDir() + "video_1001.mp4").delete();

        // Row 1 of the role picker is the second role, which the intent below carries as roleId 2.
        preview.btn_dub_bottom_box_dub.performClick();
        RecyclerView roles = (RecyclerView) findInWindows(R.id.rv_dub_role_select);
        row(roles, 1).findViewById(R.id.item_rack_name).performClick();
        assertTrue(preview.downloadDialog.isShowing());
        File clip = new File(Constants.getVideoCacheDir() + "video_1001.mp4");
        // Each settle lets part of the download and its progress run; the loop stops once the
        // dialog closes, or after 50 rounds.
        for (int i = 0; i < 50 && preview.downloadDialog.isShowing(); i++) {
            settle();
        }
        // the clip as the server holds it (not the picture of another path)
        assertEquals(16 * 1024, clip.length());
        // a user on trial is told once how many dubs are left
        assertEquals("您有3次体验配音的机会\n开通会员无限制体验\n添加示例顾问，免费开启会员", textOf(R.id.tv_tip));
        // No screen starts on this pass; the second press below, with the clip now cached, opens
        // DubShowActivity for video 1001 and role 2.
        assertEquals(null, shadowOf(preview).getNextStartedActivity());

        preview.btn_dub_bottom_box_dub.performClick();
        roles = (RecyclerView) findInWindows(R.id.rv_dub_role_select);
        row(roles, 1).findViewById(R.id.item_rack_name).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(DubShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("videoId", 0));
        assertEquals(2, next.getIntExtra("roleId", 0));
    }

    @Test
    public void aUserWithoutDubsLeftIsOfferedMembershipInsteadOfDubbing() throws Exception {
        // The stub account gets dubEnergy 0 before sign-in, so the details loaded at start carry a
        // zero count.
        server.user("demo-token").addProperty("dubEnergy", 0);
        DubScreens.startSignedIn("demo-token");
        DubPreviewActivity preview = open(1001);
        // An empty file at the cache path stands for the downloaded clip, so the role click goes
        // on to the trial check with no download.
        new File(Constants.getVideoCacheDir() + "video_1001.mp4").createNewFile();

        preview.btn_dub_bottom_box_dub.performClick();
        RecyclerView roles = (RecyclerView) findInWindows(R.id.rv_dub_role_select);
        row(roles, 0).findViewById(R.id.item_rack_name).performClick();

        // With no dubs left the tip offers membership, and no dubbing screen is started.
        assertEquals("您的体验次数已耗尽\n开通会员将畅享全部韩语配音素材", ((TextView) findInWindows(R.id.tv_tip_1)).getText().toString());
        assertEquals(null, shadowOf(preview).getNextStartedActivity());
    }

    /** A finger's tap at the middle of the view's place in its window. */
    static void touch(View view) {
        // The tap point is the view's place in its window plus half its width and height; the down
        // and the up, 50 ms apart, go to the root view so the window's own touch handling decides
        // who gets them, and idling the main looper runs the click work they post.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVestsPageOffersDubbingOnTheScreenAndItsRackOpensTheWorkList() throws Exception {
        // The property is set for this test only and cleared in finally, so no later test sees it.
        System.setProperty("korean.majiabao", "true");
        try {
            DubScreens.startSignedIn("demo-token");
            Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
            DubPreviewActivity.launch(opener, 1001);
            // The launch intent recorded for the default preview class is handed to
            // com.veldarex.client1's class, so both read the same extras.
            Activity preview = Robolectric.buildActivity(com.veldarex.client1.ui.dub.dubpreview.DubPreviewActivity.class,
                    shadowOf(opener).getNextStartedActivity()).setup().get();
            autoRefresh(preview.findViewById(R.id.ptrframe));
            // the refresh header closes once it has shown for its least time
            settleRefresh();

            RecyclerView rack = preview.findViewById(R.id.mRecyclerView);
            // Touching the rack's first row starts DubFailarmyWorkListActivity, built here from
            // the recorded intent.
            touch(rack.findViewHolderForAdapterPosition(0).itemView);
            ActivityController<DubFailarmyWorkListActivity> works = Robolectric.buildActivity(DubFailarmyWorkListActivity.class,
                    shadowOf(preview).getNextStartedActivity()).setup();
            settle();
            // The row checked is the adapter's current position: it shows 12 likes and the 点评
            // label in place of a comment count.
            View row = row(works.get().mRecyclerView, works.get().getWorkListAdapter().getCurrentPosition());
            assertEquals("12", text(row, R.id.tv_like_num));
            assertEquals("点评", text(row, R.id.tv_comment_num));
            // The work list is taken through pause, stop and destroy, so it no longer reacts while
            // the preview is checked.
            works.pause().stop().destroy();

            // Back on the preview, touching the dub button opens the role picker with the clip's 2
            // roles.
            touch(preview.findViewById(R.id.btn_dub_bottom_box_dub));
            RecyclerView roles = (RecyclerView) findInWindows(R.id.rv_dub_role_select);
            assertEquals(2, roles.getAdapter().getItemCount());
        } finally {
            System.clearProperty("korean.majiabao");
        }
    }
}
