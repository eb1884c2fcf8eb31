/*
 * Checks MainActivity under Robolectric: the radio bar and selectTab both change currentTab, and
 * the live banner follows Constants.User.onlineStatusBean. The second test lets the presenter load
 * from the stub server, then checks the window popup text, the WeChat config and that a posted
 * SaveUserOperationEvent becomes a saveUserOperation request.
 */
package com.veldarex.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen: tabs, live banner, and what its presenter loads and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    @Test
    public void radioBarSwitchesTabsAndTheBannerShowsWhileALiveClassIsOn() throws Exception {
        // The live status is placed in Constants before the activity is built, so creation already
        // sees onlineStatus 1.
        OnlineStatusBean live = new OnlineStatusBean();
        live.data = new OnlineStatusBean.DataBean();
        live.data.onlineStatus = 1;
        Constants.User.onlineStatusBean = live;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, main.onlineLl.getVisibility());
        assertTrue(main.rbRecommend.isChecked());
        // A click and a direct selectTab call both update currentTab and the checked button.
        main.rbMy.performClick();
        assertEquals(MainActivity.TAB_MY, main.currentTab);
        main.selectTab(MainActivity.TAB_DUB);
        assertTrue(main.rbDub.isChecked());
        assertEquals(MainActivity.TAB_DUB, main.currentTab);
    }

    @Test
    public void loadsTheWindowPopupAndWeChatConfigAndReportsUserOperations() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // Here the status comes only from what the presenter loads, and the banner is expected
        // hidden.
        assertEquals(View.GONE, main.onlineLl.getVisibility());
        // Both values come from the stub server's seed after settle().
        assertEquals("立即查看", textOf(R.id.tv_window_bottom));
        assertEquals("korean_teacher", WxConfigUtils.getWxConfigData().getWxNum());

        // The event goes through the default EventBus; the test expects it to be sent as the first
        // saveUserOperation body, carrying its operation.
        EventBus.getDefault().post(new SaveUserOperationEvent("banner", "spring"));
        settle();
        assertEquals("banner", server.posted("/api/user/saveUserOperation").get(0).get("operation").getAsString());
    }
}
