/*
 * Sends the sex picked on SexChooseActivity to the stub server for the current token and mirrors
 * it into Constants.User.sex. It then opens DialogueIndexActivity and finishes. With nothing
 * picked, no request goes out. If the server rejects the token, its "请先登录" message is shown, and
 * the screen neither moves on nor closes.
 */
package com.veldarex.client.ui.login.sexchoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dialogue.DialogueIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The sex choice (opened with a plain intent by the home feed's header while the user's sex is
 * 0): the choice is saved on the server and the dialogue index opens in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class SexChooseActivityTest extends AppTestCase {

    @Test
    public void choosingGirlSavesItAndOpensTheDialogueIndex() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // The home feed's header opens this screen only while the stored sex is 0.
        Constants.User.sex = 0;
        SexChooseActivity activity = Robolectric.buildActivity(SexChooseActivity.class).setup().get();
        activity.findViewById(R.id.ll_boy).performClick();
        // The later click replaces the earlier one, so girl, sent as 2, is what gets saved.
        activity.findViewById(R.id.ll_girl).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals(2, server.user("demo-token").get("sex").getAsInt());
        assertEquals(2, Constants.User.sex);
        assertEquals(DialogueIndexActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutAChoiceAndARefusalIsShown() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SexChooseActivity activity = Robolectric.buildActivity(SexChooseActivity.class).setup().get();
        activity.findViewById(R.id.tv_commit).performClick();
        settle();
        // The seed user for "demo-token" keeps its sex of 1, so nothing was saved.
        assertEquals(1, server.user("demo-token").get("sex").getAsInt());
        assertNull(nextStarted(activity));

        // a token the server doesn't know: the save is refused with its message
        SharedPreferenceUtil.getInstance().put("token", "stale-token");
        // A choice is made this time so a request is actually sent and refused.
        activity.findViewById(R.id.ll_boy).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }
}
