package com.veldarex.client.ui.dub.dubfailarmywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dub.DubScreens;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewActivity;
import com.veldarex.client.ui.dub.dubpreview.dubcomments.DubCommentsFragment;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;
import com.veldarex.client.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The works of a clip one per page, as a clip's preview opens them from its rack: the work,
 * more works as the list ends, like, comment, the ranking, share, and dubbing the clip after it
 * downloads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DubFailarmyWorkListTest extends AppTestCase {

    /** The screens a test opened; they are closed after it, so that none hears the next test's events. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void reset() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        DubScreens.resetImageLoading();
        Constants.User.dubEnergy = 0;
    }

    /** The preview of clip 1001 and its rack's first work opened from it. */
    DubFailarmyWorkListActivity openFromRack() throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        DubPreviewActivity.launch(opener, 1001);
        ActivityController<DubPreviewActivity> previewController = Robolectric.buildActivity(DubPreviewActivity.class, shadowOf(opener).getNextStartedActivity()).setup();
        opened.add(previewController);
        DubPreviewActivity preview = previewController.get();
        DubCommentsFragment comments = (DubCommentsFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_dub_comments);
        autoRefresh(preview.ptrframe, comments.ptrFrameComment);
        layOutTall(preview.mRecyclerView);
        // row 0 is the rack's header
        preview.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        ActivityController<DubFailarmyWorkListActivity> worksController = Robolectric.buildActivity(DubFailarmyWorkListActivity.class, intent).setup();
        opened.add(worksController);
        settle();
        DubFailarmyWorkListActivity works = worksController.get();
        // the tapped work heads the list; the list's end has asked for the next works, and a
        // person swipes back to the tapped one
        works.mRecyclerView.smoothScrollToPosition(0);
        settle();
        return works;
    }

    static View rowView(DubFailarmyWorkListActivity works, int id) {
        layOutTall(works.mRecyclerView);
        RecyclerView.ViewHolder holder = works.mRecyclerView.findViewHolderForAdapterPosition(works.getWorkListAdapter().getCurrentPosition());
        return holder.itemView.findViewById(id);
    }

    @Test
    public void showsTheWorkLoadsMoreAndTakesLikesCommentsTheRankingAndShares() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DubFailarmyWorkListActivity works = openFromRack();

        // the rack ranks the clip's works by plays
        PopularVideoBean.DataBean.VideoUserWorksBean work = works.getCurrentWork();
        assertEquals(5012, work.getId());
        assertEquals("配音达人12", ((TextView) rowView(works, R.id.tv_user_name)).getText().toString());
        assertEquals(3, works.getWorkListAdapter().getData().size());
        assertEquals(5003, works.getWorkListAdapter().getData().get(1).getId());
        // the row's cover, the work's frame, is a picture
        byte[] cover = served(work.getUserVideoUrl() + "?vframe/jpg/offset/1");
        assertNotNull(BitmapFactory.decodeByteArray(cover, 0, cover.length));

        click(rowView(works, R.id.ll_like));
        assertTrue(work.isLike());
        assertEquals("13", ((TextView) rowView(works, R.id.tv_like_num)).getText().toString());

        // no comments yet: the box opens at once
        click(rowView(works, R.id.ll_comment));
        assertEquals("发送", textOf(R.id.tv_send));
        EditText box = (EditText) findInWindows(R.id.et_comment);
        box.setText("配得真好");
        click(findInWindows(R.id.tv_send));
        assertEquals("1条评论", textOf(R.id.tv_comment_num));
        assertEquals("配得真好", server.posted("/api/videoComment/comment").get(0).get("content").getAsString());
        assertEquals("5012", server.posted("/api/videoComment/comment").get(0).get("fid").getAsString());
        assertEquals(1, work.getCommentCount());
        works.commentDetailDialog.dismiss();

        click(rowView(works, R.id.ll_hot));
        assertEquals("配音达人12", textOf(R.id.tv_user_name));
        assertEquals("110次播放", textOf(R.id.tv_user_times2));
        RecyclerView rank = works.rankDialog.findViewById(R.id.mRecyclerView);
        // the first three head the ranking, the others follow from the fourth place
        assertEquals(7, ((DubFailarmyWorkListRankAdapter) rank.getAdapter()).getData().size());
        assertEquals(5009, ((DubFailarmyWorkListRankAdapter) rank.getAdapter()).getData().get(0).getId());
        works.rankDialog.dismiss();

        click(rowView(works, R.id.ll_share));
        assertNotNull(findInWindows(R.id.rl_wechat));

        // a work the list's end brought: its series name opens the series
        works.mRecyclerView.scrollToPosition(1);
        works.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        works.mRecyclerView.layout(0, 0, 1080, 1920);
        assertEquals(5003, works.getWorkListAdapter().getData().get(1).getId());
        works.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_failarmy_name).performClick();
        Intent series = shadowOf(works).getNextStartedActivity();
        assertEquals(DubFailarmyDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(101, series.getIntExtra("failId", 0));

        // the like is the account's own: another account sees the work liked once, not by itself
        SharedPreferenceUtil.getInstance().put("token", "friend-token");
        DubFailarmyWorkListActivity other = openFromRack();
        assertEquals(false, other.getCurrentWork().isLike());
        assertEquals("13", ((TextView) rowView(other, R.id.tv_like_num)).getText().toString());
        // the account that liked it sees its own like as the list opens again, and the work's full address
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DubFailarmyWorkListActivity again = openFromRack();
        assertEquals(true, again.getCurrentWork().isLike());
        assertEquals(server.url() + "files/dub/work_12.mp4", again.getCurrentWork().getUserVideoUrl());
    }

    @Test
    public void dubbingTheClipDownloadsItWithProgressThenOpensTheDubbingScreen() throws Exception {
        SharedPreferenceUtil.getInstance().putNotClear("SING_DUB_VIP_SHOW", false);
        // the account's trial dubs come with its details at the start
        opened.add(DubScreens.startSignedIn("demo-token"));
        DubFailarmyWorkListActivity works = openFromRack();
        File clip = new File(Constants.getVideoCacheDir() + "video_5012.mp4");
        clip.delete();

        click(rowView(works, R.id.ll_dub));
        RecyclerView roles = (RecyclerView) findInWindows(R.id.rv_dub_role_select);
        row(roles, 0).findViewById(R.id.item_rack_name).performClick();
        assertTrue(works.downloadDialog.isShowing());
        for (int i = 0; i < 50 && works.downloadDialog.isShowing(); i++) {
            settle();
        }

        assertTrue(clip.exists());
        Intent next = shadowOf(works).getNextStartedActivity();
        assertEquals(DubShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("videoId", 0));
        assertEquals(1, next.getIntExtra("roleId", 0));
        assertEquals(clip.getAbsolutePath(), next.getStringExtra("videoUrl"));
    }

    @Test
    public void aSignedOutUserIsSentToSignInInsteadOfLiking() throws Exception {
        DubFailarmyWorkListActivity works = openFromRack();

        rowView(works, R.id.ll_like).performClick();
        settle();

        assertEquals(LoginActivity.class.getName(), nextStarted(works));
        assertEquals(false, works.getCurrentWork().isLike());
    }
}
