/*
 * Robolectric tests that walk the custom course booking through its screens. signedInAfterStart
 * stores a token and privacy consent, launches the app so its configuration is saved, then empties
 * the queue of started activities. Each later screen is built from the intent the one before
 * started, so the tests also check what passes between them. server.posted exposes the bodies sent
 * to addCourseRefuel, which is how the booking type and start time are checked. Changing the seed
 * before the start, as the countdown test does, changes the configuration every screen then reads.
 */
package com.veldarex.client.ui.courserefuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.courserefuel.CourseRefuelListData;
import com.veldarex.client.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking a custom course: the level choice, the booking the server keeps and the booked list
 * with its advisor dialog, the advanced course page, and the checks on a missing choice.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseRefuelTest extends AppTestCase {

    /** Signed in, with the app configuration that the start saves. */
    private void signedInAfterStart() throws InterruptedException {
        // A stored token is what the later screens take as signed in.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        // launch() starts the app, which saves the app configuration the booking screens read.
        launch();
        // Pops every pending started intent until none is left; without this, a later
        // getNextStartedActivity or nextStarted could return a screen the launch opened instead of
        // one the test caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start opened
        }
    }

    @Test
    public void aChosenLevelAndDaysAreBookedAndShowInTheBookedList() throws Exception {
        signedInAfterStart();
        ReferenceBasisA basis = Robolectric.buildActivity(ReferenceBasisA.class).setup().get();
        // The next button stays unclickable until a level is chosen.
        assertFalse(basis.tvNext.isClickable());
        ((RadioButton) basis.findViewById(R.id.rb_basis_2)).performClick();
        // Choosing the second level makes the button clickable.
        assertTrue(basis.tvNext.isClickable());
        basis.tvNext.performClick();
        Intent next = shadowOf(basis).getNextStartedActivity();
        assertEquals(CustomCourseActivity.class.getName(), next.getComponent().getClassName());

        CustomCourseActivity custom = Robolectric.buildActivity(CustomCourseActivity.class, next).setup().get();
        settle();
        // With the seed's default configuration the button offers a time choice; compare "免费领取"
        // when appointmentSwitch is 1.
        assertEquals("选择上课时间", custom.tvNext.getText().toString());
        custom.tvNext.performClick();
        settle();
        // The day list and the commit button are looked up through findInWindows rather than the
        // activity's views; the list is laid out so its rows exist before committing.
        layOutTall((RecyclerView) findInWindows(R.id.mRecyclerView));
        findInWindows(R.id.tv_commit).performClick();
        settle();
        JsonObject booked = server.posted("/api/courseRefuel/addCourseRefuel").get(0);
        // A booking made by choosing days is sent with type 1.
        assertEquals(1, booked.get("type").getAsInt());
        // A start time above 0 shows that a day was taken from the list.
        assertTrue(booked.get("startTime").getAsLong() > 0);

        Intent book = shadowOf(custom).getNextStartedActivity();
        assertEquals(BookCourseActivity.class.getName(), book.getComponent().getClassName());
        BookCourseActivity bookCourse = Robolectric.buildActivity(BookCourseActivity.class, book).setup().get();
        settle();
        // The advisor code appears in tv_wx_num and is also kept in weChatCode.
        assertTrue(textOf(R.id.tv_wx_num).contains("korean_advisor"));
        assertEquals("korean_advisor", bookCourse.weChatCode);
        // The list mixes header Title items and CourseRefuelsBean rows, hence the casts: 5
        // entries, a header first and a booking second.
        assertEquals(5, bookCourse.adapter.getData().size());
        assertEquals("我的预约", ((CourseRefuelListData.DataBean.Title) bookCourse.adapter.getData().get(0)).getTitle());
        assertEquals("发音精讲课", ((CourseRefuelListData.DataBean.CourseRefuelsBean) bookCourse.adapter.getData().get(1)).getTitle());
    }

    @Test
    public void anEmptyBookedListOffersTheAdvancedPageAndAFreeBooking() throws Exception {
        signedInAfterStart();
        BookCourseActivity book = Robolectric.buildActivity(BookCourseActivity.class).setup().get();
        settle();
        // With no bookings the empty layout is visible.
        assertEquals(View.VISIBLE, book.llEmpty.getVisibility());

        book.tvBookAdvance.performClick();
        Intent web = shadowOf(book).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The advanced page address is server.url() plus "pages/advanced.html", passed as
        // "webUrl".
        assertEquals(server.url() + "pages/advanced.html", web.getStringExtra("webUrl"));

        book.tvBookFree.performClick();
        assertEquals(ReferenceBasisA.class.getName(), nextStarted(book));
        // Asking for a free booking restarts at the level choice and finishes this screen.
        assertTrue(book.isFinishing());
    }

    @Test
    public void whenTheServerBooksAtOnceTheBookingCountsDown() throws Exception {
        // Set in the seed before signedInAfterStart, because the configuration is saved during the
        // start; changing it afterwards would not reach the screens.
        server.seed().getAsJsonObject("appConfig").getAsJsonObject("courseRefuel").addProperty("appointmentSwitch", 1);
        signedInAfterStart();
        CustomCourseActivity custom = Robolectric.buildActivity(CustomCourseActivity.class).setup().get();
        settle();
        // With appointmentSwitch 1 the button offers the free booking at once.
        assertEquals("免费领取", custom.tvNext.getText().toString());
        custom.tvNext.performClick();
        settle();
        // Booking at once is sent with type 2.
        assertEquals(2, server.posted("/api/courseRefuel/addCourseRefuel").get(0).get("type").getAsInt());

        BookCourseActivity book = Robolectric.buildActivity(BookCourseActivity.class, shadowOf(custom).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(2, book.adapter.appointmentType);
        // A type 2 booking gets an expiry in the future for the countdown.
        assertTrue(book.adapter.expireMillis > System.currentTimeMillis());
    }

    @Test
    public void aBookingWhoseDaysHavePassedIsListedAsEnded() throws Exception {
        signedInAfterStart();
        CustomCourseActivity custom = Robolectric.buildActivity(CustomCourseActivity.class).setup().get();
        settle();
        // One day is 86,400,000 ms.
        long day = 24 * 60 * 60 * 1000L;
        long threeDaysAgo = System.currentTimeMillis() - 3 * day;
        // Books from three days ago to two days ago, both past, by calling submitAppointment
        // directly with start and end.
        custom.submitAppointment(threeDaysAgo, threeDaysAgo + day);
        settle();

        BookCourseActivity book = Robolectric.buildActivity(BookCourseActivity.class, shadowOf(custom).getNextStartedActivity()).setup().get();
        settle();
        // The past booking adds an expired header at index 2 and its row at 3, making 7 entries.
        assertEquals(7, book.adapter.getData().size());
        assertEquals("已过期", ((CourseRefuelListData.DataBean.Title) book.adapter.getData().get(2)).getTitle());
        TextView ended = row(book.mRecyclerView, 3).findViewById(R.id.tv_btn);
        assertEquals("已结束", ended.getText().toString());
        // An ended booking's button shows its ended text and cannot be tapped.
        assertFalse(ended.isClickable());
    }

    @Test
    public void missingChoicesAreRefusedWithTheirMessages() throws Exception {
        // Built before any sign-in, since only the refusals of this screen are checked.
        ReferenceBasisA basis = Robolectric.buildActivity(ReferenceBasisA.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // The tap is sent as raw touch events, as a user's finger reaches a button that is not
        // clickable.
        basis.tvNext.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        basis.tvNext.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        // No level chosen, so nothing is started.
        assertEquals(null, nextStarted(basis));
        basis.onBackPressed();
        assertEquals("就差一步预约成功，不要放弃啊~", textOf(R.id.dialog_tv));
        // Back shows a dialog that urges the user to finish instead of leaving, so the screen is
        // not finishing.
        assertFalse(basis.isFinishing());

        signedInAfterStart();
        CustomCourseActivity custom = Robolectric.buildActivity(CustomCourseActivity.class).setup().get();
        settle();
        // Start and end of 0 count as no time chosen: a toast and nothing posted.
        custom.submitAppointment(0, 0);
        settle();
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        assertTrue(server.posted("/api/courseRefuel/addCourseRefuel").isEmpty());
    }
}
