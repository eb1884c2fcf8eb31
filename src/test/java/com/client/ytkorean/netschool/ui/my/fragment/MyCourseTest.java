/*
 * Drives the net school main screen from the my tab under Robolectric and checks the my-courses
 * page against what the test server returns. Every call that seeds the server, such as
 * Purchases.ownClasses or buyPoints, comes before the screen opens. Each test reads the page's
 * fields directly, clicks its views, and takes the next started Intent from a shadow. Where a
 * target activity matters, it builds that activity from the same Intent. Shared state is checked
 * through the SharedPreferenceUtil singleton, the server's record of posted bodies and the latest
 * toast.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import static com.client.ytkorean.netschool.ui.main.NetSchoolMainTest.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.widgets.guideview.Guide;
import com.client.ytkorean.netschool.Purchases;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainTest;
import com.client.ytkorean.netschool.ui.my.activity.AllMyCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.veldarex.client.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * My courses, the net school's first page: the study summary, the classes with their next lesson,
 * the recommended courses; and all the classes, running and expired, lengthening an expired one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest extends AppTestCase {

    /**
     * Two classes owned and 30 points bought give the counts asserted below. No order has been
     * paid in this test, so the order row stays hidden; in MyOrderTest, paying NS1002 makes it
     * visible.
     */
    @Test
    public void myCoursesShowTheSummaryTheClassesAndTheRecommendations() throws Exception {
        Purchases.ownClasses(server, "demo-token");
        Purchases.buyPoints(server, "demo-token", 30);
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        MyCourseFragment page = school.myCourseFragment;

        assertEquals("今日学习25分钟", page.tv_my_course_learn_today.getText().toString());
        assertEquals("剩余30课程点", page.tv_my_course_remaining_courses.getText().toString());
        assertEquals(View.GONE, page.rlOrder.getVisibility());
        assertEquals("我的班级（2）", page.bt_all_classes.getText().toString());
        assertEquals("零基础到初级", page.classAdapter.getData().get(0).getTitle());
        assertEquals(View.VISIBLE, page.llImportantNotice.getVisibility());
        assertEquals(2, page.recommendAdapter.getData().size());
        // the class starting in 90 minutes is the next one: the timer looks again in a minute
        long next = (long) SharedPreferenceUtil.getInstance().get("CourseLatelyTime", 0L);
        // The stored next start is checked against a floor of 80 minutes, which is 4,800,000 ms.
        // That leaves ten minutes of slack under the 90 minutes for time spent while the test
        // runs.
        assertTrue(next - System.currentTimeMillis() > 80 * 60_000L);
        assertEquals(60_000L, SharedPreferenceUtil.getInstance().getCourseIntervalTime());
        // The first class row's button opens that class's next lesson. The default of -1 makes a
        // missing extra fail both id checks.
        row(page.rv_my_class, 0).findViewById(R.id.bt_course).performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        assertEquals(ClassesCourseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(301, open.getLongExtra(ClassesCourseActivity.COURSE_ID_EXTRA, -1));
        assertEquals(3011, open.getLongExtra(ClassesCourseActivity.LESSON_ID_EXTRA, -1));

        // a recommended tag's videos are listed by its own page in the row
        layOutTall(page.rv_course_recommendation);
        settle();
        // findFirst().get() throws if no RecommendCourseSubFragment is attached, so the test fails
        // there rather than on a null.
        RecommendCourseSubFragment videos = (RecommendCourseSubFragment) school.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendCourseSubFragment).findFirst().get();
        assertEquals(3, videos.adapter.getData().size());
        // The click handler is called directly with a null view. Only the position is used here:
        // the second video leads to course 401.
        videos.onItemClick(videos.adapter, null, 1);
        Intent course = shadowOf(school).getNextStartedActivity();
        assertEquals(401, course.getLongExtra(ClassesCourseActivity.COURSE_ID_EXTRA, -1));
    }

    /**
     * No seeding is done here, yet the default account already has a staged order due: NS1003 with
     * 1200.00 to pay.
     */
    @Test
    public void theStagedPaymentDueOpensItsOrderWithTheInstallmentChosen() throws Exception {
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        MyCourseFragment page = school.myCourseFragment;
        assertEquals(View.VISIBLE, page.rlStagOrder.getVisibility());
        assertEquals("需付款：￥1200.00", page.mStagMoney.getText().toString());

        page.rlStagOrder.performClick();
        // This Intent is read from the application's shadow, not from the main activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
        // Running the pull-to-refresh is what loads the order's number, status and price into the
        // view.
        autoRefresh(order.mPtrClassicFrameLayout);
        assertEquals("订单编号：NS1003", order.mOrderNum.getText().toString());
        assertEquals("分期付款中", order.mOrderStatus.getText().toString());
        assertEquals("￥1200.00", order.mPrice.getText().toString());
    }

    /**
     * The guide is attached after a short delay, so 200 ms of main-looper time pass before the
     * decor view's last child is checked. startsWith accepts Guide itself and any of its nested
     * classes. The IsOpenGuideTwo flag, read with getNotClear, is true once the first guide has
     * shown.
     */
    @Test
    public void theFirstVisitGuidesToTheFirstClassThenToTheOneToOneTab() throws Exception {
        Purchases.ownClasses(server, "demo-token");
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewGroup decor = (ViewGroup) school.getWindow().getDecorView();
        View classGuide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(classGuide.getClass().getName().startsWith(Guide.class.getName()));
        assertEquals(true, SharedPreferenceUtil.getInstance().getNotClear("IsOpenGuideTwo", false));

        // Tapping the class guide detaches it, shown by its null parent. After another 200 ms, the
        // tab guide is the decor view's top child.
        classGuide.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View tabGuide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(classGuide.getParent() == null);
        assertTrue(tabGuide.getClass().getName().startsWith(Guide.class.getName()));
    }

    /**
     * With classes owned, the all-classes screen lists two running and two expired classes.
     * Tapping lengthen on the first expired one posts courseId 402 and moves that class to the
     * running list, so the counts become 3 and 1.
     */
    @Test
    public void allClassesListTheExpiredAndLengtheningOneBringsItBack() throws Exception {
        Purchases.ownClasses(server, "demo-token");
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        school.myCourseFragment.bt_all_classes.performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        AllMyCourseActivity all = Robolectric.buildActivity(AllMyCourseActivity.class, open).setup().get();
        settleRefresh();

        assertEquals(2, all.courseAdapter.getData().size());
        assertEquals(2, all.expiredCourseAdapter.getData().size());
        assertEquals(View.VISIBLE, all.ll_course_expired.getVisibility());

        // RecyclerView returns no view holder for a position that has not been laid out. So the
        // list is laid out tall before each findViewHolderForAdapterPosition call.
        layOutTall(all.sv_root);
        all.rv_course_expired.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_course).performClick();
        // This waits until the reloaded running list holds three classes, which happens only after
        // the lengthen request has been answered.
        settleUntil(() -> all.courseAdapter.getData().size() == 3);
        assertEquals("402", server.posted("/netschool/api/course/applyLengthenPeriod").get(0).get("courseId").getAsString());
        assertEquals(3, all.courseAdapter.getData().size());
        assertEquals(1, all.expiredCourseAdapter.getData().size());

        // no lengthening left for the other one
        layOutTall(all.sv_root);
        // The class now at position 0 has no lengthening left. The toast is shown, and the post
        // count staying at 1 shows that no second request was sent.
        all.rv_course_expired.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_course).performClick();
        settleUntil(() -> "该课程已不能再延期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该课程已不能再延期", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.posted("/netschool/api/course/applyLengthenPeriod").size());
    }

    @Test
    public void aContractOpensItsSigningOrSavesItsPicture() throws Exception {
        // Storage permissions are granted before the screen opens, because the second contract's
        // picture is written to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        MyCourseFragment page = school.myCourseFragment;

        // The first contract is unsigned: its button starts ContractsActivity with the int extra
        // sg set to 1.
        row(page.mContractList, 0).findViewById(R.id.bt_contract).performClick();
        Intent sign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContractsActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(1, sign.getIntExtra("sg", 0));

        // a signed contract's picture is saved by the main screen, with its progress dialog
        page.mContractList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_contract).performClick();
        // The progress dialog must already be showing right after the click, before any settling.
        // It then closes once the save ends with a toast giving the path.
        assertTrue(school.downloadDialog.isShowing());
        settleUntil(() -> !school.downloadDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("合同已保存至："));
        assertTrue(!school.downloadDialog.isShowing());
    }
}
