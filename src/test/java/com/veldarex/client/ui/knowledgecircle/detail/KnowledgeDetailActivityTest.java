/*
 * Opens a knowledge group's detail with the exact intent KnowledgeCircleActivity builds for its
 * first group. It checks that the comment list's header row carries the introduction and the
 * picture grid, and that the group's comments follow it. Comments are posted through the header's
 * button, the message dialog and its confirm button. A posted comment is trimmed, shown right
 * after the header and kept by the server, while blank text or a signed-out user sends nothing.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.knowledgecircle.KnowledgeCircleActivity;
import com.veldarex.client.ui.social.SocialPicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/**
 * A knowledge group's detail, opened as the circle opens it: its introduction, pictures and
 * comments; a posted comment is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest extends AppTestCase {

    /** The intent the circle builds for its first group. */
    private static Intent detailIntent() throws Exception {
        // Going through the real circle keeps the detail's "data" extra the same shape the app
        // produces, instead of a hand-built one.
        KnowledgeCircleActivity circle = Robolectric.buildActivity(KnowledgeCircleActivity.class).setup().get();
        settle();
        circle.rvKnowledge.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        return shadowOf(circle).getNextStartedActivity();
    }

    private static KnowledgeDetailActivity open() throws Exception {
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, detailIntent()).setup().get();
        settle();
        return detail;
    }

    /**
     * Posting starts from the header row at adapter position 0, whose button opens the message
     * dialog.
     */
    private static void comment(KnowledgeDetailActivity detail, String text) throws Exception {
        RecyclerView list = detail.rvCommentList.getRecyclerView();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_post_comment).performClick();
        settle();
        ((EditText) findInWindows(R.id.et_message)).setText(text);
        findInWindows(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void theGroupShowsItsPicturesAndCommentsAndKeepsANewComment() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        KnowledgeDetailActivity detail = open();
        assertEquals("TOPIK初级词汇表", detail.tvTitle.getText().toString());
        // the header row, then the group's two comments
        assertEquals(3, detail.commentAdapter.getDataList().size());
        assertEquals("词汇表很实用，谢谢！", detail.commentAdapter.getItem(1).getContent());
        RecyclerView list = detail.rvCommentList.getRecyclerView();
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("初级考试必背的一千五百个单词，按主题整理。", ((TextView) header.findViewById(R.id.tv_intr)).getText().toString());
        RecyclerView pictures = header.findViewById(R.id.rv_content_display);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // each tile's address answers a picture
        for (int i = 0; i < 2; i++) {
            // served() gives back the bytes the stub server answers for the tile's address.
            byte[] picture = served(((KnowDetailPicAdapter) pictures.getAdapter()).getDataList().get(i).getImageUrl());
            // ImageIO.read returns null for bytes it can't decode, so a non-null result means the
            // address answers a real picture.
            assertNotNull(ImageIO.read(new ByteArrayInputStream(picture)));
        }

        // The surrounding spaces are dropped before sending: "  终于找到了  " is kept as "终于找到了".
        comment(detail, "  终于找到了  ");
        // The new comment goes straight in under the header, at index 1, with the nickname of the
        // signed-in user.
        assertEquals("终于找到了", detail.commentAdapter.getItem(1).getContent());
        assertEquals("韩语学习者", detail.commentAdapter.getItem(1).getUserNickName());

        KnowledgeDetailActivity again = open();
        // A fresh open loads from the server, which now has three comments and lists the new one
        // last, at index 3.
        assertEquals(4, again.commentAdapter.getDataList().size());
        assertEquals("终于找到了", again.commentAdapter.getItem(3).getContent());

        // Clicking the second picture opens the viewer at index 1.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(SocialPicDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("index", -1));
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        KnowledgeDetailActivity detail = open();
        comment(detail, "   ");
        // Text that is only spaces trims to nothing, so the list still holds the header and two
        // comments.
        assertEquals(3, detail.commentAdapter.getDataList().size());
        // The dialog has closed even though nothing was sent.
        assertNull(findInWindows(R.id.et_message));
    }

    @Test
    public void withoutSignInTheCommentIsRefused() throws Exception {
        // No token is stored here, so the comment is refused with the sign-in toast.
        KnowledgeDetailActivity detail = open();
        comment(detail, "你好");
        assertEquals(3, detail.commentAdapter.getDataList().size());
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
