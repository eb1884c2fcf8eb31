/*
 * Walks the contract screen through its pager pages, launched the way the net school's main screen
 * launches it. The steps are terms, signer choice, signer details checked by the server's
 * real-name request, signatures, and the finished contract. Each test calls open, which sets the
 * login tokens, captures the launch intent and keeps the controller so that closeScreen can tear
 * the activity down after the test. Only the full-signing test registers on EventBus, to count
 * refresh events. The steps that merge images off the main thread need settleLong, not plain
 * settle. Afterwards my courses list the new contract after the seed's two.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.ui.Contracts.inputStep.YoungInputInfoFragment;
import com.client.ytkorean.netschool.ui.Contracts.oneStep.OneStepFragment;
import com.client.ytkorean.netschool.ui.Contracts.writeStep.WriteSignFragment;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainTest;
import com.client.ytkorean.netschool.ui.my.fragment.MyCourseFragment;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Signing a contract: the terms, the choice of signer, the signer's details (checked by the
 * server), the signature and the finished contract, which the server keeps and my courses list.
 * Drawn natively, as the start draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractsTest extends AppTestCase {
    /**
     * Filled by onRefresh, and only while this test object is registered on EventBus. Only the
     * first test registers, so the list stays empty in the others.
     */
    private final List<RefreshContractsEvent> refreshes = new ArrayList<>();
    /**
     * Set by open and read by closeScreen, so every test has to call open before it ends.
     */
    private ActivityController<ContractsActivity> controller;

    /** The screen is closed at the end, as a new process would not have it. */
    @After
    public void closeScreen() {
        // Pause, stop and destroy run in lifecycle order, so the activity is destroyed at the end
        // of each test.
        controller.pause().stop().destroy();
        // The check is there because only one test registers this object.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Collects each RefreshContractsEvent posted while this test is registered. The full-signing
     * test expects exactly one, posted when the contract is finished.
     */
    @Subscribe
    public void onRefresh(RefreshContractsEvent event) {
        refreshes.add(event);
    }

    /** The contract screen as the net school's main screen opens it (openContracts: exit mode 0). */
    private ContractsActivity open(int signType) throws Exception {
        // Both tokens are stored before the launch, so the screen's requests go out as a signed-in
        // user.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "school-demo-token");
        // A plain activity stands as the launcher only so that ContractsActivity.launch builds its
        // real intent. The test then reads that intent back and starts the screen from it.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ContractsActivity.launch(from, signType, 0);
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(ContractsActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Settles until the work off the main thread (image merging) has answered too. */
    private static void settleLong() throws Exception {
        // Ten rounds, each a settle and a 100 ms sleep, give the background work at least a second
        // of wall time to answer.
        for (int i = 0; i < 10; i++) {
            settle();
            Thread.sleep(100);
        }
    }

    /**
     * Fills the four signer fields with valid values. Tests that need to break one field overwrite
     * that field afterwards.
     */
    private static void fillSigner(YoungInputInfoFragment input) {
        input.etName.setText("李明");
        input.etIdCard.setText("110101199001011234");
        input.etAddress.setText("北京市海淀区");
        input.etConnect.setText("13800000000");
    }

    @Test
    public void signingAContractWalksTheStepsAndTheServerKeepsIt() throws Exception {
        EventBus.getDefault().register(this);
        ContractsActivity contracts = open(1);
        // The terms page lists one image, whose URL ends in the contract file for sign type 1.
        assertEquals(1, ((OneStepFragment) contracts.fragments.get(0)).adapter.getData().size());
        assertTrue(((OneStepFragment) contracts.fragments.get(0)).adapter.getData().get(0).endsWith("files/contracts/1.png"));

        contracts.mPermissible.performClick();
        // The pager order is not linear. After the terms (0), Next shows page 4, the signer
        // choice, then page 1 for the details, then 2 for signing and 3 for the finished contract.
        contracts.mNext.performClick();
        assertEquals(4, contracts.mViewPager.getCurrentItem());
        contracts.mNext.performClick();
        assertEquals(1, contracts.mViewPager.getCurrentItem());

        fillSigner((YoungInputInfoFragment) contracts.fragments.get(1));
        // This Next sends the real-name check. The settle call lets its answer move the pager to
        // the signing page.
        contracts.mNext.performClick();
        settle();
        assertEquals(2, contracts.mViewPager.getCurrentItem());
        assertEquals("手写签名", contracts.mTitle.getText().toString());
        JsonObject verified = server.posted("/netschool/api/contract/validationRealName").get(0);
        // The request's sg field carries the signer's name.
        assertEquals("李明", verified.get("sg").getAsString());

        WriteSignFragment sign = (WriteSignFragment) contracts.fragments.get(2);
        sign.mClick.performClick();
        contracts.mNext.performClick();
        // Moving past the signing page merges the signature image off the main thread, so a plain
        // settle would read the pager too early.
        settleLong();
        assertEquals(3, contracts.mViewPager.getCurrentItem());

        contracts.mNext.performClick();
        settleLong();
        // The last Next finishes the screen and posts one refresh event with needRefresh set.
        assertTrue(contracts.isFinishing());
        assertEquals(1, refreshes.size());
        assertTrue(refreshes.get(0).getNeedRefresh());

        // my courses list the signed contract after the seed's two, with its picture
        MyCourseFragment myCourses = NetSchoolMainTest.openFromMyTab().myCourseFragment;
        // The seed holds two contracts, so the new one is at index 2.
        assertEquals(3, myCourses.contractAdapter.getData().size());
        ContractListBean.DataBean signed = myCourses.contractAdapter.getData().get(2);
        assertEquals("韩语系统班课程服务协议", signed.getContractTitle());
        assertEquals("韩语入门", signed.getDomainName());
        // The contract picture's address points at the test server, so the signed image was
        // uploaded there.
        assertTrue(signed.getPhotoAdress().startsWith(server.url()));
    }

    @Test
    public void eachStepHoldsUntilItsPartIsDone() throws Exception {
        ContractsActivity contracts = open(1);
        // Next before the terms are accepted shows a toast and keeps the pager at 0.
        contracts.mNext.performClick();
        assertEquals("请先同意条款", ShadowToast.getTextOfLatestToast());
        assertEquals(0, contracts.mViewPager.getCurrentItem());

        contracts.mPermissible.performClick();
        contracts.mNext.performClick();
        // Two clicks are needed to reach the details page: the first shows page 4, the second page
        // 1.
        contracts.mNext.performClick();
        YoungInputInfoFragment input = (YoungInputInfoFragment) contracts.fragments.get(1);
        fillSigner(input);
        // An address of spaces alone counts as empty. The check runs before the real-name request,
        // which is why nothing is posted.
        input.etAddress.setText("  ");
        contracts.mNext.performClick();
        settle();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, contracts.mViewPager.getCurrentItem());
        assertTrue(server.posted("/netschool/api/contract/validationRealName").isEmpty());

        input.etAddress.setText("北京市海淀区");
        contracts.mNext.performClick();
        settle();
        // The details pass and the pager moves to page 2. Next without any signature then shows
        // the toast and stays there.
        contracts.mNext.performClick();
        settle();
        assertEquals("请完成签名", ShadowToast.getTextOfLatestToast());
        assertEquals(2, contracts.mViewPager.getCurrentItem());
    }

    @Test
    public void aClearedSignatureIsNotTakenAsSigned() throws Exception {
        ContractsActivity contracts = open(1);
        contracts.mPermissible.performClick();
        contracts.mNext.performClick();
        contracts.mNext.performClick();
        fillSigner((YoungInputInfoFragment) contracts.fragments.get(1));
        contracts.mNext.performClick();
        settle();

        // without the mend the cleared, empty pad passes as signed and the contract goes on
        WriteSignFragment sign = (WriteSignFragment) contracts.fragments.get(2);
        // Clearing after the tap empties the signing pad again, so the Next below has to refuse it
        // the same as a pad never signed.
        sign.mClick.performClick();
        sign.mClear.performClick();
        contracts.mNext.performClick();
        settleLong();
        assertEquals("请完成签名", ShadowToast.getTextOfLatestToast());
        assertEquals(2, contracts.mViewPager.getCurrentItem());
    }

    @Test
    public void aYoungSignerNeedsTheGuardiansDetailsAndSignature() throws Exception {
        // Sign type 2 picks the other contract, whose title shows at the end of the test.
        ContractsActivity contracts = open(2);
        contracts.mPermissible.performClick();
        contracts.mNext.performClick();
        // mYoung on the choice page (4) picks a signer under age. After that tap isNextEnabled
        // reports false.
        contracts.findViewById(com.client.ytkorean.netschool.R.id.mYoung).performClick();
        assertFalse(contracts.isNextEnabled());
        contracts.mNext.performClick();
        YoungInputInfoFragment input = (YoungInputInfoFragment) contracts.fragments.get(1);
        // The details page shows the guardian's block, rlYoung, for this choice.
        assertEquals(View.VISIBLE, input.rlYoung.getVisibility());

        fillSigner(input);
        contracts.mNext.performClick();
        settle();
        // The signer's own fields are not enough. The first missing guardian field stops the step
        // with a toast, before any real-name request is posted.
        assertEquals("请输入法定监护人姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.posted("/netschool/api/contract/validationRealName").isEmpty());

        input.etAudioName.setText("李华");
        input.etAudioIdCard.setText("110101197001011234");
        input.etAudioAddress.setText("北京市海淀区");
        input.etAudioPhone.setText("13900000000");
        contracts.mNext.performClick();
        settle();
        assertEquals(2, contracts.mViewPager.getCurrentItem());
        JsonObject verified = server.posted("/netschool/api/contract/validationRealName").get(0);
        // With a guardian, the posted cardNo field carries the guardian's name.
        assertEquals("李华", verified.get("cardNo").getAsString());

        WriteSignFragment sign = (WriteSignFragment) contracts.fragments.get(2);
        // The signing page shows a second pad, rlAudioSign, for the guardian.
        assertEquals(View.VISIBLE, sign.rlAudioSign.getVisibility());
        sign.mClick.performClick();
        contracts.mNext.performClick();
        // One signature of the two is refused with the same toast as none.
        assertEquals("请完成签名", ShadowToast.getTextOfLatestToast());
        sign.mAudioClick.performClick();
        contracts.mNext.performClick();
        settleLong();
        // Two Next clicks, each followed by a long settle, go through the merge on page 2 and then
        // the finish on page 3.
        contracts.mNext.performClick();
        settleLong();
        ContractListBean.DataBean signed = NetSchoolMainTest.openFromMyTab().myCourseFragment.contractAdapter.getData().get(2);
        assertEquals("TOPIK 冲刺班课程服务协议", signed.getContractTitle());
    }
}
