/*
 * Checks the course-points screen's balance, its list of records and its empty and signed-out
 * states. The open helper stores the app token and a school token formed by prefixing "school-".
 * It then builds CoursePointsActivity from a plain intent and triggers its pull-to-refresh, so
 * each test reads the screen after one load. When Purchases.buyPoints(100) runs first, the account
 * shows a balance of 100 with one purchase record. The token "nobody" gets the server's message
 * instead of data.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.Purchases;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.veldarex.client.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The school's course points: the balance and the records of their use, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePointsTest extends AppTestCase {

    /** The screen as the school's settings open it (openActivity, no extras). */
    private CoursePointsActivity open(String token) throws Exception {
        SharedPreferenceUtil.getInstance().put("token", token);
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "school-" + token);
        CoursePointsActivity points = Robolectric.buildActivity(CoursePointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursePointsActivity.class)).setup().get();
        // The refresh is triggered here, so every test reads the screen after its load rather than
        // before it.
        autoRefresh(points.mPtrClassicFrameLayout);
        return points;
    }

    @Test
    public void theBalanceAndTheRecordsShow() throws Exception {
        Purchases.buyPoints(server, "demo-token", 100);
        CoursePointsActivity points = open("demo-token");
        // The balance is shown as plain text "100", while the record's count carries its sign as
        // "+100".
        assertEquals("100", points.tv_consumption_balance.getText().toString());
        assertEquals(1, points.recordsAdapter.getData().size());
        BalanceBean.DataBean.Record newest = points.recordsAdapter.getData().get(0);
        assertEquals("购买课程点", newest.getConsumptionWayStr());
        assertEquals("+100", newest.getConsumptionCount());
        // With one record the list is shown and the empty view hidden; the next test checks the
        // reverse for an account with a balance of 0.
        assertEquals(View.VISIBLE, points.rv_records.getVisibility());
        assertEquals(View.GONE, points.tv_empty_view.getVisibility());
    }

    @Test
    public void anAccountWithNoRecordsSeesTheEmptyView() throws Exception {
        CoursePointsActivity points = open("demo-token");
        assertEquals("0", points.tv_consumption_balance.getText().toString());
        assertEquals(View.VISIBLE, points.tv_empty_view.getVisibility());
        assertEquals(View.GONE, points.rv_records.getVisibility());
    }

    @Test
    public void aSignedOutSchoolShowsTheServersMessage() throws Exception {
        CoursePointsActivity points = open("nobody");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A refused load leaves the adapter with no records while the toast shows the server's
        // message.
        assertEquals(0, points.recordsAdapter.getData().size());
    }
}
