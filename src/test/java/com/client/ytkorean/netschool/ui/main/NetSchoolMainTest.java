/*
 * Opens the net school's main screen the way a user reaches it, then checks its three pages, page
 * switching from my courses, and the upload of a study record left on the device. openFromMyTab is
 * public and static so that the other net school tests begin from the same place. It stores the
 * app token, clicks MainActivity's My tab, taps the first menu item and builds
 * NetSchoolMainActivity from the intent that tap started. settleUntil and onDatabase let tests
 * wait for asynchronous work: the first polls a condition, and the second runs a DAO query on a
 * worker thread and hands its result back.
 */
package com.client.ytkorean.netschool.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.db.dao.CourseStudyRecordDao;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseFragment;
import com.client.ytkorean.netschool.ui.center.fragment.NewCourseCenterFragment;
import com.client.ytkorean.netschool.ui.my.fragment.MyCourseFragment;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The net school's main screen, opened from the My tab's web class entry with the school token:
 * its pages of my courses, the exclusive course and the course centre.
 */
@RunWith(RobolectricTestRunner.class)
public class NetSchoolMainTest extends AppTestCase {

    /** The main screen as the My tab's entry opens it, once the school token is in. */
    public static NetSchoolMainActivity openFromMyTab() throws Exception {
        // Only the app token is stored here; every screen built after this line finds it already
        // in place.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
        // The item-click handler is called directly with position 0 and a null view, with no touch
        // on a list row.
        my.onItemClick(my.menuAdapter, null, 0);
        settle();
        // The started intent is read from the application's shadow and passed unchanged to
        // buildActivity, so the school screen gets exactly the extras the menu tap put in.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetSchoolMainActivity.class.getName(), open.getComponent().getClassName());
        NetSchoolMainActivity school = Robolectric.buildActivity(NetSchoolMainActivity.class, open).setup().get();
        settle();
        return school;
    }

    /** Settles until the condition holds (the machine may be slow to start a request), 20 rounds at most. */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, and the loop stops at the first true answer
        // or after 20 rounds. It never fails by itself on a timeout, so the caller's assertion
        // that follows reports any failure.
        for (int round = 0; round < 20 && !done.getAsBoolean(); round++) {
            settle();
        }
        // This settle always runs after the loop. A condition already true on entry still gets one
        // settle, and one that turns true after n rounds gets n + 1.
        settle();
    }

    @Test
    public void theMyTabOpensTheSchoolWithItsThreePages() throws Exception {
        NetSchoolMainActivity school = openFromMyTab();

        // The pager's indices are 0 for my courses, 1 for the exclusive course and 2 for the
        // course centre; the radio-button clicks below are checked against these indices.
        assertEquals(3, school.mViewPager.getAdapter().getCount());
        assertTrue(school.myCourseFragment.isAdded());
        assertEquals(0, school.mViewPager.getCurrentItem());
        assertEquals("韩语学习者", school.myCourseFragment.tv_name.getText().toString());

        school.rb_my_1v1.performClick();
        settle();
        assertEquals(1, school.mViewPager.getCurrentItem());
        // The exclusive course page is found by its type among the fragment manager's fragments,
        // because the activity exposes no field for it.
        assertTrue(school.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExclusiveCourseFragment));

        school.rb_curriculum_center.performClick();
        settle();
        assertEquals(2, school.mViewPager.getCurrentItem());
        NewCourseCenterFragment center = school.courseCenterFragment;
        assertEquals(2, center.vpCourse.getAdapter().getCount());
        assertEquals("韩语入门", center.vpCourse.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void theMyCoursesPageSwitchesToTheCourseCentre() throws Exception {
        NetSchoolMainActivity school = openFromMyTab();
        MyCourseFragment myCourses = school.myCourseFragment;

        myCourses.btCourseCenter.performClick();
        settle();
        // The button moves the pager and also checks the matching radio button, so both the page
        // and the tab bar agree on index 2.
        assertEquals(2, school.mViewPager.getCurrentItem());
        assertTrue(school.rb_curriculum_center.isChecked());

        myCourses.btPre.performClick();
        settle();
        assertEquals(1, school.mViewPager.getCurrentItem());
    }

    @Test
    public void aStudyRecordLeftOnTheDeviceIsUploadedWhenTheSchoolOpens() throws Exception {
        // The record says the video is 600000 ms long (ten minutes) and was left at 300000 ms,
        // half way. Of these fields, only videoId 3012 is compared in the upload.
        CourseStudyRecord record = new CourseStudyRecord();
        record.videoId = 3012;
        record.lessonsIndex = 2;
        record.duration = 600_000L;
        record.currentPositionWhenPlaying = 300_000L;
        record.playTime = 5000;
        // The record is inserted before the school opens, so it is already on the device when
        // openFromMyTab runs.
        onDatabase(dao -> dao.insert(record));

        openFromMyTab();
        settleUntil(() -> !server.posted("/netschool/api/course/uploadStudyRecord").isEmpty());
        assertEquals(3012, server.posted("/netschool/api/course/uploadStudyRecord").get(0).get("videoId").getAsLong());
        // the server has it: the device lets it go and does not send it again
        settleUntil(() -> onDatabase(dao -> dao.getAll().blockingGet()).isEmpty());
        assertTrue(onDatabase(dao -> dao.getAll().blockingGet()).isEmpty());
        assertEquals(1, server.posted("/netschool/api/course/uploadStudyRecord").size());
    }

    /** Runs a query of the study records off the main thread, as the database asks, and waits for it. */
    private static <T> T onDatabase(java.util.function.Function<CourseStudyRecordDao, T> query) {
        // An AtomicReference carries the query's result from the worker thread back to the calling
        // thread.
        java.util.concurrent.atomic.AtomicReference<T> result = new java.util.concurrent.atomic.AtomicReference<>();
        Thread thread = new Thread(() -> result.set(query.apply(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCourseStudyRecordDao())));
        thread.start();
        try {
            // The join waits at most 10 seconds. If the query is still running then, result.get()
            // returns null and this helper does not fail.
            thread.join(10_000);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked because this helper is called inside
            // BooleanSupplier lambdas, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
        return result.get();
    }
}
