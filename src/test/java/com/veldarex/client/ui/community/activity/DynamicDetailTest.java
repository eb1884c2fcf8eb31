package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityCommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;


/**
 * A post's page, opened as a feed row opens it (startDynamicDetail): the post, its comments and
 * replies, a comment and a reply sent, the like, the more-menu (report for others' posts, delete
 * for one's own) and share.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest extends AppTestCase {

    static CommunityDynamicDetailActivity openPost(int id) throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        Constants.User.userId = "10001";
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityDynamicDetailActivity.startDynamicDetail(feed, id);
        Intent opened = shadowOf(feed).getNextStartedActivity();
        CommunityDynamicDetailActivity page = Robolectric.buildActivity(CommunityDynamicDetailActivity.class, opened).setup().get();
        // the comments load as the pull-to-refresh header starts itself, 100 ms after the page
        instant(page.mPtrClassicFrameLayout);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        settle();
        return page;
    }

    /** The title bar's more button (each comment row has one too). */
    static View ownMore(CommunityDynamicDetailActivity page) {
        ViewGroup root = (ViewGroup) page.mPtrClassicFrameLayout.getParent();
        return root.getChildAt(0).findViewById(R.id.bt_more);
    }

    @Test
    public void aPostShowsWithItsCommentsAndTakesACommentAReplyALikeAReportAndAShare() throws Exception {
        CommunityDynamicDetailActivity page = openPost(1012);
        assertEquals("首尔老师", page.tvName.getText().toString());
        assertEquals("今天学会了收音规则，好开心！", page.tvContent.getText().toString());
        // its author's follow button: pink text that reads on its fill
        assertEquals("关注", page.btFollow.getText().toString());
        assertTrue(readable(page.btFollow.getCurrentTextColor(), fill(page.btFollow)));
        // a post without a video shows no player
        assertFalse(page.videoPlayer.isShown());
        CommunityCommentBean first = page.commentAdapter.getItem(0);
        assertEquals("收音好难，一起加油！", first.getContent());

        // a comment: the server keeps it, and it shows first
        page.et.setText("我也在练收音");
        page.bt_answer.performClick();
        settle();
        List<JsonObject> kept = server.posted("/api/comment/addDetailsComment");
        assertEquals("我也在练收音", kept.get(0).get("content").getAsString());
        assertEquals("我也在练收音", page.commentAdapter.getItem(0).getContent());
        assertEquals("", page.et.getText().toString());

        // a reply to the seed comment, now second: tapping the comment aims the box at it
        row(page.rv, 1 + page.commentAdapter.getHeaderLayoutCount()).performClick();
        page.et.setText("一起加油");
        page.bt_answer.performClick();
        settle();
        assertEquals("一起加油", server.posted("/api/comment/replyDetailsComment").get(0).get("content").getAsString());
        assertEquals("一起加油", page.commentAdapter.getItem(1).getCommentSubList().get(0).getContent());

        // the like counts at once and is kept: the page opened again shows it
        page.iv_zan.performClick();
        settle();
        assertEquals("1", page.tv_zan_count.getText().toString());
        assertTrue(openPost(1012).dynamicBean.isZan());

        // someone else's post: the more-menu offers a report of it
        ownMore(page).performClick();
        settle();
        page.moreDialog.findViewById(R.id.bt_report).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(CommunityReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1012", report.getStringExtra("id"));
        assertEquals(2, report.getIntExtra("type", 0));

        // share opens the share choices
        page.findViewById(R.id.bt_share).performClick();
        settle();
        assertNotNull(findInWindows(R.id.rl_wechat));
    }

    @Test
    public void ownPostsAreDeletedFromTheMoreMenuAndEmptyCommentsAreRefused() throws Exception {
        CommunityDynamicDetailActivity page = openPost(1010);
        page.bt_answer.performClick();
        settle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.posted("/api/comment/addDetailsComment").isEmpty());

        ownMore(page).performClick();
        settle();
        page.moreDialog.findViewById(R.id.bt_report).performClick();
        findInWindows(R.id.dialog_right).performClick();
        settle();
        assertTrue(page.isFinishing());
        // the post is gone from the server
        CommunityDynamicDetailActivity gone = openPost(1010);
        assertEquals(null, gone.dynamicBean);
    }

    @Test
    public void ownCommentsAreDeletedFromTheirMoreMenu() throws Exception {
        CommunityDynamicDetailActivity page = openPost(1012);
        assertEquals(3, page.commentAdapter.getData().size());
        // the last comment is the signed-in user's
        assertEquals("10001", page.commentAdapter.getItem(2).getUserId());
        row(page.rv, 2 + page.commentAdapter.getHeaderLayoutCount()).findViewById(R.id.bt_more).performClick();
        settle();
        assertEquals("删除", ((TextView) page.moreDialog.findViewById(R.id.tv_tx)).getText().toString());
        page.moreDialog.findViewById(R.id.bt_report).performClick();
        findInWindows(R.id.dialog_right).performClick();
        settle();
        assertEquals(2, page.commentAdapter.getData().size());
        assertEquals(2, openPost(1012).commentAdapter.getData().size());
    }

    @Test
    public void aCommentsPageShowsItsRepliesAndTakesARepliesAndALike() throws Exception {
        CommunityDynamicDetailActivity post = openPost(1012);
        // the comment shows its replies, newest first; tapping one opens the comment's page
        RecyclerView replies = row(post.rv, post.commentAdapter.getHeaderLayoutCount()).findViewById(R.id.rv_comment);
        assertTrue(replies.isShown());
        assertEquals(2, replies.getChildCount());
        assertTrue(((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().endsWith("多读几遍就记住了"));
        replies.getChildAt(0).performClick();
        Intent opened = shadowOf(post).getNextStartedActivity();
        assertEquals(CommunityCommentDetailActivity.class.getName(), opened.getComponent().getClassName());
        CommunityCommentDetailActivity page = Robolectric.buildActivity(CommunityCommentDetailActivity.class, opened).setup().get();
        instant(page.mPtrClassicFrameLayout);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("收音好难，一起加油！", page.tv_content.getText().toString());
        assertEquals(2, page.adapter.getData().size());

        // a reply to the comment: kept, and shown first
        page.et.setText("加油加油");
        page.findViewById(R.id.bt_answer).performClick();
        settle();
        assertEquals("加油加油", server.posted("/api/comment/replyDetailsComment").get(0).get("content").getAsString());
        assertEquals("加油加油", page.adapter.getData().get(0).getContent());

        // a reply to a reply: tapping the reply aims the box at its writer
        String writer = page.adapter.getData().get(2).getUserId();
        row(page.rv, 2).performClick();
        page.et.setText("说得对");
        page.findViewById(R.id.bt_answer).performClick();
        settle();
        JsonObject toReply = server.posted("/api/comment/replyDetailsReply").get(0);
        assertEquals("说得对", toReply.get("content").getAsString());
        assertEquals(writer, toReply.get("replyUid").getAsString());
        assertEquals("说得对", page.adapter.getData().get(0).getContent());

        // the comment's like counts and stays
        page.iv_zan.performClick();
        settle();
        assertEquals("3", page.tv_zan_count.getText().toString());
        assertTrue(page.comment.isZan());
    }
}
