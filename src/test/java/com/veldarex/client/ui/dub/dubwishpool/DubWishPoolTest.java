/*
 * Checks the wish form the dub screen opens: a signed-in user's wish is posted to the stub server,
 * and the success layout replaces the form. Missing fields are refused one at a time, and a
 * signed-out user is sent to sign in. open() clicks the entry on the dub screen and builds the
 * form from the intent it started. It sets no token, so each test signs in first if it needs to.
 */
package com.veldarex.client.ui.dub.dubwishpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.dub.DubActivity;
import com.veldarex.client.ui.dub.DubScreens;
import com.veldarex.client.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wish pool as the dub screen opens it: a wished clip (work, role, scene, anything else) is
 * posted and the server keeps it; the three first fields are asked for in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class DubWishPoolTest extends AppTestCase {

    @After
    public void reset() {
        // Clears the image loading state after each test.
        DubScreens.resetImageLoading();
    }

    static DubWishPoolActivity open() throws Exception {
        DubActivity dub = Robolectric.buildActivity(DubActivity.class).setup().get();
        dub.tvWishPool.performClick();
        Intent intent = shadowOf(dub).getNextStartedActivity();
        // The entry must start the wish form; otherwise the test stops here.
        assertEquals(DubWishPoolActivity.class.getName(), intent.getComponent().getClassName());
        DubWishPoolActivity pool = Robolectric.buildActivity(DubWishPoolActivity.class, intent).setup().get();
        settle();
        return pool;
    }

    @Test
    public void postsAWishWhichTheServerKeeps() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DubWishPoolActivity pool = open();
        assertEquals("配音许愿池", pool.tvTitle.getText().toString());

        // The "other" field is left untouched and is posted as an empty string.
        pool.etName.setText("请回答1988");
        pool.etRole.setText("德善");
        pool.etScene.setText("第一集开头");
        click(pool.tvGoWish);

        // Success hides the form, shows the success layout and retitles the screen.
        assertEquals(View.GONE, pool.layoutEdit.getVisibility());
        assertEquals(View.VISIBLE, pool.layoutCommitSucc.getVisibility());
        assertEquals("许愿成功！", pool.tvTitle.getText().toString());
        JsonObject wish = server.posted("/api/video/addWiShing").get(0);
        assertEquals("请回答1988", wish.get("works").getAsString());
        assertEquals("德善", wish.get("role").getAsString());
        assertEquals("第一集开头", wish.get("scene").getAsString());
        assertEquals("", wish.get("other").getAsString());
    }

    @Test
    public void theWorkRoleAndSceneAreAskedForInTurnAndNothingIsPostedWithoutThem() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DubWishPoolActivity pool = open();

        // The fields are checked in order: work, role, scene. Each click reports only the first
        // field missing.
        click(pool.tvGoWish);
        assertEquals("请输入作品名", ShadowToast.getTextOfLatestToast());
        pool.etName.setText("请回答1988");
        // A role of only spaces counts as missing, so the check trims its input.
        pool.etRole.setText("  ");
        click(pool.tvGoWish);
        assertEquals("请输入作品角色名", ShadowToast.getTextOfLatestToast());
        pool.etRole.setText("德善");
        click(pool.tvGoWish);
        assertEquals("请输入具体片段", ShadowToast.getTextOfLatestToast());

        // None of the three refused clicks posts anything, and the form stays in view.
        assertTrue(server.posted("/api/video/addWiShing").isEmpty());
        assertEquals(View.VISIBLE, pool.layoutEdit.getVisibility());
    }

    @Test
    public void aSignedOutUserIsSentToSignInFirst() throws Exception {
        // No token was stored, so the entry starts sign-in instead of the wish form.
        DubActivity dub = Robolectric.buildActivity(DubActivity.class).setup().get();
        dub.tvWishPool.performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(dub));
    }
}
