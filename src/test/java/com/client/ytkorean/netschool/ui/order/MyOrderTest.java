/*
 * Checks the orders list and the order detail screen by building MyOrderActivity and
 * OrderInfoActivity directly with Robolectric. Every controller they build is added to the shared
 * opened list. Before returning, each screen runs its pull-to-refresh frames through autoRefresh,
 * so lists and fields are loaded from the test server first. signIn writes both tokens before each
 * test. The openOrder(String) path goes through startWithOrderNo, so the detail screen gets
 * exactly the extras that factory sets. Assertions read adapters, text fields, tab badges, toasts
 * and the server's record of posted JSON bodies.
 */
package com.client.ytkorean.netschool.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.Purchases;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderListBean;
import com.client.ytkorean.netschool.module.order.OrderStagingListBean;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainTest;
import com.client.ytkorean.netschool.ui.order.fragment.OrderAllFragment;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.veldarex.client.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The user's net school orders: the list by state, one order with its product and installments,
 * paying (the payment stand-in never completes), cancelling and the teacher's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends AppTestCase {
    /**
     * Both tokens are stored before any screen in the test is built.
     */
    @Before
    public void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "school-demo-token");
    }

    /** The orders screen as the net school's my-courses page opens it (no extras). */
    private MyOrderActivity openOrders() throws Exception {
        return openOrders(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
    }

    private MyOrderActivity openOrders(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume before any refresh is run.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        // Recording the controller lets a test drive this screen's lifecycle later, as the
        // installment test does with pause and resume.
        opened.add(controller);
        MyOrderActivity orders = controller.get();
        // One pull-to-refresh frame is taken per tab fragment and all are refreshed in a single
        // call. Each fragment is cast to OrderAllFragment, so a tab of any other type throws
        // ClassCastException.
        PtrFrameLayout[] frames = new PtrFrameLayout[orders.fragments.size()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = ((OrderAllFragment) orders.fragments.get(i)).mPtrFrame;
        }
        autoRefresh(frames);
        return orders;
    }

    private OrderInfoActivity openOrder(Intent intent) throws Exception {
        ActivityController<OrderInfoActivity> controller = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup();
        opened.add(controller);
        // The refresh runs before returning, so callers read a loaded order.
        autoRefresh(controller.get().mPtrClassicFrameLayout);
        return controller.get();
    }

    private OrderInfoActivity openOrder(String orderNo) throws Exception {
        // A plain Activity only launches the screen. The Intent built by startWithOrderNo is read
        // back from its shadow. Only the OrderInfoActivity controller is added to opened, not this
        // launcher.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        OrderInfoActivity.startWithOrderNo(from, orderNo);
        return openOrder(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The list adapter mixes two item types. Anything that is not an OrderListBean is cast to
     * OrderStagingListBean, so a third type would throw ClassCastException. In the all tab,
     * position 2 holds an installment order.
     */
    private static String orderNo(OrderAllFragment page, int position) {
        Object item = page.adapter.getItem(position);
        return item instanceof OrderListBean ? ((OrderListBean) item).getData().getOrder().getOrderNo()
                : ((OrderStagingListBean) item).getData().getOrder().getOrderNo();
    }

    @Test
    public void theOrdersAreListedByStateAndOneOpens() throws Exception {
        // Paying NS1002 gives the account a paid order, which is what makes the order row on my
        // courses visible.
        Purchases.pay(server, "NS1002");
        // an account with a paid order finds its orders on my courses
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        assertEquals(View.VISIBLE, school.myCourseFragment.rlOrder.getVisibility());
        school.myCourseFragment.rlOrder.performClick();
        Intent fromMyCourses = shadowOf(school).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), fromMyCourses.getComponent().getClassName());
        MyOrderActivity orders = openOrders(fromMyCourses);
        OrderAllFragment all = (OrderAllFragment) orders.fragments.get(0);
        // The tabs are checked in order: all holds 4 orders; unpaid holds 2, with NS1003 second;
        // the third tab holds 1; and the fourth starts with NS1004.
        assertEquals(4, all.adapter.getData().size());
        assertEquals("NS1001", orderNo(all, 0));
        assertTrue(all.adapter.getItem(2) instanceof OrderStagingListBean);
        OrderAllFragment unpaid = (OrderAllFragment) orders.fragments.get(1);
        assertEquals(2, unpaid.adapter.getData().size());
        assertEquals("NS1003", orderNo(unpaid, 1));
        assertEquals(1, ((OrderAllFragment) orders.fragments.get(2)).adapter.getData().size());
        assertEquals("NS1004", orderNo((OrderAllFragment) orders.fragments.get(3), 0));
        // the unpaid tab carries the number of unpaid orders
        assertEquals(View.VISIBLE, orders.mTabView.getMsgView(1).getVisibility());
        assertEquals("2", orders.mTabView.getMsgView(1).getText().toString());
        assertTrue(readableTabs(orders.mTabView, Color.WHITE));

        // This static field is zeroed right before each click in these tests, so an earlier
        // click's time cannot carry into this one.
        DoubleClickUtils.lastClickTime = 0;
        // The listener is called directly, and only the id of the view passed to it is set.
        // Position 1 in the all tab is NS1002, which the detail screen then shows with its Alipay
        // channel.
        View row = new View(orders);
        row.setId(R.id.item_all);
        all.adapter.getOnItemChildClickListener().onItemChildClick(all.adapter, row, 1);
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), open.getComponent().getClassName());
        OrderInfoActivity info = openOrder(open);
        assertEquals("TOPIK 中级冲刺班", info.mOrderTitle.getText().toString());
        assertEquals("订单编号：NS1002", info.mOrderNum.getText().toString());
        assertEquals("支付渠道：支付宝", info.mOrderBuyWay.getText().toString());
        assertEquals(View.VISIBLE, info.rlPayAdd.getVisibility());
    }

    @Test
    public void payingChosenInstallmentsMakesAnOrderThatStaysUnpaid() throws Exception {
        // NS1003 is paid in installments. Its three installments are listed, and the first is
        // already paid.
        Purchases.pay(server, "NS1003");
        OrderInfoActivity info = openOrder("NS1003");
        assertEquals("分期付款中", info.mOrderStatus.getText().toString());
        assertEquals(3, info.stagingAdapter.getData().size());
        // the first installment is paid: it can't be chosen
        info.stagingAdapter.getOnItemChildClickListener().onItemChildClick(info.stagingAdapter, null, 0);
        assertEquals("￥0.00", info.mPrice.getText().toString());
        info.stagingAdapter.getOnItemChildClickListener().onItemChildClick(info.stagingAdapter, null, 1);
        assertEquals("￥1200.00", info.mPrice.getText().toString());

        DoubleClickUtils.lastClickTime = 0;
        info.mPayNow.performClick();
        settle();
        // The signInstallment body's stageList must carry the chosen installment's id first. After
        // the post, paying opens the order's payment URL with ACTION_VIEW.
        assertEquals(32, server.posted("/netschool/api/projectCourse/signInstallment").get(0)
                .getAsJsonArray("stageList").get(0).getAsInt());
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(pay.getData().toString().endsWith("netschool/pay/NS1003"));

        // back from the payment page, unpaid: the order is loaded again, still waiting, and the tip shows
        ActivityController<?> controller = opened.get(opened.size() - 1);
        controller.pause().resume();
        settle();
        assertEquals("分期付款中", info.mOrderStatus.getText().toString());
        assertNotNull(findInWindows(R.id.item_all));
    }

    @Test
    public void anUnpaidOrderIsCancelledWithAReason() throws Exception {
        // An unpaid order shows the right-hand action. The cancel button and the reasons are found
        // through findInWindows, which takes them from the window shown after the tap.
        OrderInfoActivity info = openOrder("NS1001");
        assertEquals(View.VISIBLE, info.tvRight.getVisibility());
        info.tvRight.performClick();
        findInWindows(R.id.cancel_order_bt).performClick();
        findInWindows(R.id.cancel_reason_1).performClick();
        settle();
        // The first reason's text is what gets posted. The closed order then hides its cancel
        // action.
        assertEquals("不想买了", server.posted("/netschool/api/projectCourse/cancelOrder").get(0).get("reason").getAsString());
        assertEquals("订单已关闭", info.mOrderStatus.getText().toString());
        assertEquals(View.GONE, info.tvRight.getVisibility());

        // The list is read again from the server, so its counts reflect the cancel: the unpaid tab
        // and the fourth tab each hold 2 orders.
        MyOrderActivity orders = openOrders();
        assertEquals(2, ((OrderAllFragment) orders.fragments.get(1)).adapter.getData().size());
        assertEquals(2, ((OrderAllFragment) orders.fragments.get(3)).adapter.getData().size());
    }

    @Test
    public void thePaidOrdersTeacherQrCodeIsSaved() throws Exception {
        Purchases.pay(server, "NS1002");
        OrderInfoActivity info = openOrder("NS1002");
        DoubleClickUtils.lastClickTime = 0;
        // The WeChat button shows the teacher's QR code; its save button is found through
        // findInWindows.
        info.mAddWechat.performClick();
        settle();
        findInWindows(R.id.qr_code_save).performClick();
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存至："));
        // The saved path is the toast text after its prefix. File.length() is 0 for a missing
        // file, so a length above 0 shows that bytes were written.
        String path = ShadowToast.getTextOfLatestToast().substring("图片已保存至：".length());
        assertTrue(new java.io.File(path).length() > 0);
    }

    @Test
    public void anOrderOfAnotherAccountIsNotFound() throws Exception {
        // NS2001 is not an order of the signed-in account. The server's answer only raises a
        // toast, and the order number field stays empty.
        OrderInfoActivity info = openOrder("NS2001");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", info.mOrderNum.getText().toString());
    }

    @Test
    public void buyingACommodityMakesAnOrderThatStaysUnpaid() throws Exception {
        // as the class course opens it for a course that is for sale
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Product 11 opens a new purchase with no order yet, so the order time row stays hidden.
        OrderInfoActivity.startWithProductId(from, 11);
        OrderInfoActivity info = openOrder(shadowOf(from).getNextStartedActivity());
        assertEquals("韩语零基础系统班", info.mOrderTitle.getText().toString());
        assertEquals("￥1999.00", info.mPrice.getText().toString());
        assertEquals(View.GONE, info.rlOrderTime.getVisibility());

        DoubleClickUtils.lastClickTime = 0;
        // The first pay tap only creates order NS3001 and shows it waiting for payment. The second
        // tap opens the payment URL for that number.
        info.mPayNow.performClick();
        settle();
        assertEquals("NS3001", info.orderNo);
        assertEquals("订单编号：NS3001", info.mOrderNum.getText().toString());
        assertEquals("等待付款", info.mOrderStatus.getText().toString());

        DoubleClickUtils.lastClickTime = 0;
        info.mPayNow.performClick();
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertTrue(pay.getData().toString().endsWith("netschool/pay/NS3001"));

        // The new order comes first in the unpaid tab, and the tab's badge is 4.
        MyOrderActivity orders = openOrders();
        OrderAllFragment unpaid = (OrderAllFragment) orders.fragments.get(1);
        assertEquals(4, unpaid.adapter.getData().size());
        assertEquals("NS3001", orderNo(unpaid, 0));
        assertEquals("4", orders.mTabView.getMsgView(1).getText().toString());
    }
}
