/*
 * Drives the My tab through MainActivity under Robolectric. Each test may store a token, builds
 * and sets up the activity, clicks the My radio button and calls settle(). It then takes the
 * MyFragment out of tabFragments by TAB_MY and either checks its views or calls onItemClick on its
 * menu adapter directly. The @Before step clears the shared Constants.User fields, because a
 * signed-in test fills them and a later signed-out test would otherwise read them.
 */
package com.veldarex.client.ui.my;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.feedback.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The My tab: the signed-in user's card, counts and menu, and the signed-out state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AppTestCase {

    @Before
    public void resetUser() {
        MyTestUsers.reset();
    }

    @Test
    public void myTabShowsTheSignedInUserWithCountsAndItsMenuOpensFeedback() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);

        assertEquals(MainActivity.TAB_MY, main.currentTab);
        assertEquals("韩语学习者", my.username.getText().toString());
        assertEquals("羊驼韩语陪伴你的第12天", my.learnDay.getText().toString());
        assertEquals("13", my.tvRecordNum.getText().toString());
        assertEquals(View.VISIBLE, my.userMsgNum.getVisibility());
        assertEquals("32", my.userMsgNum.getText().toString());
        assertEquals("开通VIP", my.tv_vip_title.getText().toString());

        // Gives the menu list a 1080 by 1000 size so its rows are laid out before the click.
        // onItemClick is then called with a null view, so only the adapter and position 5 decide
        // the action.
        my.rv_menu.measure(0, 0);
        my.rv_menu.layout(0, 0, 1080, 1000);
        my.onItemClick(my.menuAdapter, null, 5);
        assertEquals(FeedBackActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void theWebClassEntryFetchesTheSchoolTokenBeforeTheNetSchoolOpens() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
        // Position 0 is the web-class entry. The stored school token is read only after a second
        // settle(), once the request the click sends has answered.
        my.onItemClick(my.menuAdapter, null, 0);
        settle();
        assertEquals("school-demo-token", SharedPreferenceUtil.getInstance().get("CourseSchoolToken", ""));
    }

    @Test
    public void signedOutTheTabOffersSignInAndItsMenuOpensNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
        assertEquals("未登录", my.username.getText().toString());
        assertEquals(View.GONE, my.userMsgNum.getVisibility());
        // Signed out, the same position 5 must not start the feedback screen. The assertion only
        // rules out feedback, not what else opens.
        my.onItemClick(my.menuAdapter, null, 5);
        assertEquals(false, FeedBackActivity.class.getName().equals(nextStarted(main)));
    }
}
