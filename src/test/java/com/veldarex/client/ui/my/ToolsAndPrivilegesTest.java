/*
 * Opens the tools list and the privilege centre from the My tab, with the demo token stored by
 * @Before, then calls their adapters' and dialogs' handlers directly. Starts are read back as
 * intents from the shadow activity and rebuilt into the next activity. The member-code flow is
 * checked through the activateDialog's result view, the stub server's record of posts to
 * /api/members/updateCode, and Constants.User.isMember.
 */
package com.veldarex.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The tools list and the privilege centre, as the My tab opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsAndPrivilegesTest extends AppTestCase {

    @Before
    public void resetUser() {
        MyTestUsers.reset();
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    /**
     * Switches MainActivity to the My tab and returns its fragment. settle() runs before the
     * lookup so the tab has loaded.
     */
    private static MyFragment myTab(MainActivity main) throws InterruptedException {
        main.rbMy.performClick();
        settle();
        return (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
    }

    @Test
    public void toolsListOpensEachToolsStorePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        myTab(main).srl_tool.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AllToolActivity.class.getName(), opened.getComponent().getClassName());

        AllToolActivity tools = Robolectric.buildActivity(AllToolActivity.class, opened).setup().get();
        // The list holds 9 tools. Clicking position 1 must start an ACTION_VIEW for the market
        // details URI built from that item's package name.
        assertEquals(9, tools.toolAdapter.getItemCount());
        tools.toolAdapter.getOnItemClickListener().onItemClick(tools.toolAdapter, null, 1);
        Intent store = shadowOf(tools).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + tools.toolAdapter.getItem(1).getPackageName(), store.getDataString());
    }

    @Test
    public void privilegeCentreShowsNoMembershipAndACodeIsRefusedAsUnpaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        myTab(main).getView().findViewById(R.id.rl_myVip).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivilegeCenterActivity.class.getName(), opened.getComponent().getClassName());

        PrivilegeCenterActivity centre = Robolectric.buildActivity(PrivilegeCenterActivity.class, opened).setup().get();
        // Without membership, the button offers to open one and the name row shows the signed-in
        // nickname.
        assertEquals("立即开通", centre.bt_vip.getText().toString());
        assertEquals("韩语学习者", centre.tv_vip_name.getText().toString());

        centre.findViewById(R.id.iv_course_auth).performClick();
        ((EditText) centre.activateDialog.findViewById(R.id.et_code)).setText("VIP-2024");
        // The typed code is posted to the server, which refuses it. The refusal appears in the
        // dialog's tv_result_msg, and isMember stays 0.
        centre.activateDialog.findViewById(R.id.bt_activate).performClick();
        settle();
        assertEquals("会员码无效或已被使用", ((TextView) centre.activateDialog.findViewById(R.id.tv_result_msg)).getText().toString());
        assertEquals("VIP-2024", server.posted("/api/members/updateCode").get(0).get("code").getAsString());
        assertEquals(0, Constants.User.isMember);

        // The back arrow must leave exitDialog built and showing.
        centre.findViewById(R.id.iv_left).performClick();
        assertNotNull(centre.exitDialog);
        assertEquals(true, centre.exitDialog.isShowing());
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        // The activity is built directly, without the My tab. Activate is pressed with the code
        // field untouched, so the toast must appear and no post be recorded.
        PrivilegeCenterActivity centre = Robolectric.buildActivity(PrivilegeCenterActivity.class).setup().get();
        centre.findViewById(R.id.iv_course_auth).performClick();
        centre.activateDialog.findViewById(R.id.bt_activate).performClick();
        settle();
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.posted("/api/members/updateCode").size());
    }
}
