/*
 * Builds FeedBackActivity with the demo token, fills its content and contact fields, and presses
 * commit. It then reads back what the stub server recorded for /api/user/feedback, along with the
 * latest toast.
 */
package com.veldarex.client.ui.my.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback from the My tab's menu: the server keeps the text and the contact; an empty text is
 * not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends AppTestCase {

    @Test
    public void feedbackIsSentWithItsContactAndTheScreenCloses() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.etContent.setText("  配音页面偶尔卡住  ");
        feedback.etContact.setText("qq 12345");
        feedback.tvCommit.performClick();
        settle();
        // The content is posted without its leading and trailing spaces, while the contact is
        // posted as typed.
        assertEquals("配音页面偶尔卡住", server.posted("/api/user/feedback").get(0).get("content").getAsString());
        assertEquals("qq 12345", server.posted("/api/user/feedback").get(0).get("contact").getAsString());
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        // The screen finishes after the thank-you toast.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Text made only of spaces counts as empty: a toast asks for content and nothing is
        // posted.
        feedback.etContent.setText("   ");
        feedback.tvCommit.performClick();
        settle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.posted("/api/user/feedback").size());
    }
}
