/*
 * Tests a teacher's booking screen, reached by the same card tap the exclusive course page uses.
 * The account has 80 course points before each test. Each test opens the screen on next week's
 * Monday, taps the first free time, submits and confirms the dialog. It then checks what the
 * server recorded, the statuses shown after the reload, the booked lessons page and the points
 * page. Free times have status 1 and booked ones 3. Other tests cover an empty choice, a time
 * dropped in the dialog, a time another screen booked first, not enough points, and the teacher's
 * video.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.Purchases;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseContentFragment;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseFragment;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseTest;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyOneByOneCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.CoursePointsActivity;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.veldarex.client.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A teacher's booking screen, opened from a teacher card of the exclusive course: the free times
 * of a week day, booking some (the server keeps the booking, spends its course points and the
 * times show as taken), and the teacher's video.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherReserveTest extends AppTestCase {

    /** Lessons cost course points: the account has bought some. */
    @Before
    public void buyPoints() {
        // The account key is the token value openExclusiveCourse stores, so the points belong to
        // the user the screen signs in as.
        Purchases.buyPoints(server, "demo-token", 80);
    }

    /** The booking screen of the n-th teacher of the first project, as its card opens it. */
    private ActivityController<TeacherReserveActivity> openReserve(int teacher) throws Exception {
        // Each call builds a fresh exclusive course page and host. Two calls in one test give two
        // independent booking screens.
        ExclusiveCourseFragment page = ExclusiveCourseTest.openExclusiveCourse();
        ExclusiveCourseContentFragment beginners = (ExclusiveCourseContentFragment) page.fragments.get(0);
        // The item child listener is called directly with a null view, so the position alone picks
        // the teacher.
        beginners.adapter.getOnItemChildClickListener().onItemChildClick(beginners.adapter, null, teacher);
        Intent intent = shadowOf(beginners.getActivity()).getNextStartedActivity();
        ActivityController<TeacherReserveActivity> controller = Robolectric.buildActivity(TeacherReserveActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Next week's Monday: all its times lie ahead whatever the day the test runs. */
    private static void showNextMonday(TeacherReserveActivity reserve) throws Exception {
        reserve.mNextWeek.performClick();
        settle();
    }

    /**
     * Status 1 marks a free time; booked times read 3 after a reload. If the day has no free time,
     * the test fails here.
     */
    private static int firstFree(TeacherReserveActivity reserve) {
        for (int i = 0; i < reserve.timeAdapter.getData().size(); i++) {
            if (reserve.timeAdapter.getItem(i).getStatus() == 1) {
                return i;
            }
        }
        throw new AssertionError("no free time");
    }

    /**
     * Like the card tap, only the position reaches the listener, with a null view.
     */
    private static void tap(TeacherReserveActivity reserve, int position) {
        reserve.timeAdapter.getOnItemChildClickListener().onItemChildClick(reserve.timeAdapter, null, position);
    }

    @Test
    public void bookingATimeSpendsThePointsKeepsItAndShowsItTaken() throws Exception {
        TeacherReserveActivity reserve = openReserve(0).get();
        assertEquals("金老师", reserve.mTeacherName.getText().toString());
        assertEquals(2, reserve.mTagView.getAdapter().getItemCount());
        showNextMonday(reserve);
        // The week strip holds seven days, and the first one, Monday, is selected.
        assertEquals(7, reserve.weekAdapter.getData().size());
        assertEquals(0, reserve.weekAdapter.selectedPosition);

        int free = firstFree(reserve);
        TeacherTimeBean.DataBean slot = reserve.timeAdapter.getItem(free);
        tap(reserve, free);
        assertTrue(reserve.timeAdapter.isSelected(slot));

        // Submit with a choice opens the confirm dialog, which is looked up across the windows
        // rather than in the activity's view tree.
        reserve.mSubmit.performClick();
        findInWindows(R.id.reserve_confirm).performClick();
        settle();

        assertEquals(1, server.posted("/netschool/api/teacherTime/submitSelete").size());
        // The booking posts the chosen slot ids as an array, and the teacher's id as a string.
        assertEquals(slot.getId(), server.posted("/netschool/api/teacherTime/submitSelete").get(0)
                .getAsJsonArray("ids").get(0).getAsInt());
        assertEquals("501", server.posted("/netschool/api/teacherTime/submitSelete").get(0).get("teacherId").getAsString());
        // the day is reloaded: the booked time is taken now and the choice is cleared
        assertTrue(reserve.timeAdapter.getSelectedBeans().isEmpty());
        // The same position now reads status 3, so the day was reloaded from the server after the
        // booking.
        assertEquals(3, reserve.timeAdapter.getItem(free).getStatus());

        // the success dialog leads to the booked lessons, where the booking shows at its time
        findInWindows(R.id.reserve_success_bt).performClick();
        // The success dialog's button starts the booked lessons screen, which is built from that
        // intent to check the booking.
        Intent mine = shadowOf(reserve).getNextStartedActivity();
        assertEquals(AllMyOneByOneCourseActivity.class.getName(), mine.getComponent().getClassName());
        AllMyOneByOneCourseActivity lessons = Robolectric.buildActivity(AllMyOneByOneCourseActivity.class, mine).setup().get();
        autoRefresh(lessons.mPtrClassicFrameLayout);
        layOutTall(lessons.rv_my_class);
        // The time line is the start as yyyy/MM/dd HH:mm, a tilde, then the end as HH:mm only, so
        // a lesson from 09:00 to 09:30 ends in 09:00~09:30.
        assertEquals(TimeUtil.longToString(slot.getStartTime(), "yyyy/MM/dd HH:mm") + "~" + TimeUtil.longToString(slot.getEndTime(), "HH:mm"),
                ((TextView) lessons.rv_my_class.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());

        // the lesson cost the teacher's 30 points: the points page shows what is left
        CoursePointsActivity points = Robolectric.buildActivity(CoursePointsActivity.class,
                new Intent(reserve, CoursePointsActivity.class)).setup().get();
        autoRefresh(points.mPtrClassicFrameLayout);
        // 80 bought minus 30 for the lesson leaves 50, and the newest record, first in the list,
        // is the -30 spent.
        assertEquals("50", points.tv_consumption_balance.getText().toString());
        assertEquals("-30", points.recordsAdapter.getData().get(0).getConsumptionCount());

        // two more lessons cost more than is left: refused, nothing booked
        tap(reserve, firstFree(reserve));
        tap(reserve, firstFree(reserve) + 1);
        reserve.mSubmit.performClick();
        findInWindows(R.id.reserve_confirm).performClick();
        settle();
        // Two lessons cost 60 against 50 left, so the toast appears and the recorded submit posts
        // stay at one.
        assertEquals("课程点不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.posted("/netschool/api/teacherTime/submitSelete").size());
    }

    @Test
    public void submittingWithNoTimeChosenShowsTheMessageAndBooksNothing() throws Exception {
        TeacherReserveActivity reserve = openReserve(0).get();
        showNextMonday(reserve);

        reserve.mSubmit.performClick();
        settle();

        // With nothing chosen the toast appears, no confirm dialog opens and nothing is posted.
        assertEquals("请先选择上课时间", ShadowToast.getTextOfLatestToast());
        assertNull(findInWindows(R.id.reserve_confirm));
        assertTrue(server.posted("/netschool/api/teacherTime/submitSelete").isEmpty());
    }

    @Test
    public void aTakenTimeCantBeChosenAndATimeLeftOutOfTheChoiceIsNotBooked() throws Exception {
        TeacherReserveActivity first = openReserve(0).get();
        showNextMonday(first);
        int free = firstFree(first);
        tap(first, free);
        tap(first, free + 1);
        first.mSubmit.performClick();
        // the second time is taken out of the choice in the dialog
        ((com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeSelectAdapter)
                ((androidx.recyclerview.widget.RecyclerView) findInWindows(R.id.reserve_list)).getAdapter())
                .getOnItemChildClickListener().onItemChildClick(null, null, 1);
        findInWindows(R.id.reserve_confirm).performClick();
        settle();
        // Only the time left in the dialog is posted, and the dropped one still reads free after
        // the reload.
        assertEquals(1, server.posted("/netschool/api/teacherTime/submitSelete").get(0).getAsJsonArray("ids").size());
        assertEquals(1, first.timeAdapter.getItem(free + 1).getStatus());

        // another visit sees the booked time as taken, and a tap on it chooses nothing
        TeacherReserveActivity second = openReserve(0).get();
        showNextMonday(second);
        assertEquals(3, second.timeAdapter.getItem(free).getStatus());
        tap(second, free);
        assertFalse(second.timeAdapter.isSelected(second.timeAdapter.getItem(free)));
    }

    @Test
    public void aTimeBookedMeanwhileIsRefusedWithTheServersMessage() throws Exception {
        // The late screen loads its times before the early one books, so it still shows the time
        // as free.
        TeacherReserveActivity late = openReserve(0).get();
        showNextMonday(late);
        TeacherReserveActivity early = openReserve(0).get();
        showNextMonday(early);
        int free = firstFree(early);

        tap(early, free);
        early.mSubmit.performClick();
        findInWindows(R.id.reserve_confirm).performClick();
        settle();

        // the late screen still shows the time free
        tap(late, free);
        late.mSubmit.performClick();
        findInWindows(R.id.reserve_confirm).performClick();
        settle();
        // The server refuses the late booking and the screen shows its message, while the recorded
        // submit posts stay at one.
        assertEquals("该时间已被预约", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.posted("/netschool/api/teacherTime/submitSelete").size());
    }

    @Test
    public void theTeachersVideoPlaysWithItsTitle() throws Exception {
        // The controller is kept so the test can drive the player's lifecycle.
        ActivityController<TeacherReserveActivity> reserve = openReserve(0);
        assertEquals(View.VISIBLE, reserve.get().mVideo.getVisibility());
        reserve.get().mVideo.performClick();
        Intent play = shadowOf(reserve.get()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());

        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup();
        PlayVideoActivity video = player.get();
        // The player opens on the teacher's video, titled and already playing. The thumbnail is
        // hidden once it plays.
        assertEquals("老师介绍", video.videoPlayer.titleTextView.getText().toString());
        assertEquals(server.url() + "videos/teacher-501.mp4", video.videoPlayer.url);
        assertEquals(Jzvd.STATE_PLAYING, video.videoPlayer.state);
        // the thumbnail gives way to the picture that plays
        assertEquals(View.GONE, video.videoPlayer.thumbImageView.getVisibility());

        // Pausing the activity pauses the player and resuming restarts it. Destroying the activity
        // puts the player back to idle.
        player.pause();
        assertEquals(Jzvd.STATE_PAUSE, video.videoPlayer.state);
        player.resume();
        assertEquals(Jzvd.STATE_PLAYING, video.videoPlayer.state);
        player.pause().stop().destroy();
        assertEquals(Jzvd.STATE_IDLE, video.videoPlayer.state);
    }

    @Test
    public void aTeacherWithNoVideoHasNoVideoButton() throws Exception {
        // The second teacher has no video, so the video button is hidden. The tip states this
        // teacher's own price, 25 points, not 30.
        TeacherReserveActivity reserve = openReserve(1).get();
        assertEquals("朴老师", reserve.mTeacherName.getText().toString());
        assertEquals(View.GONE, reserve.mVideo.getVisibility());
        assertEquals("每节课消耗25课程点，预约成功后老师会按时上课", ((TextView) reserve.tv_tip).getText().toString());
    }
}
