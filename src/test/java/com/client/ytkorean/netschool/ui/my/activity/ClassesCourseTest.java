/*
 * Checks the class-course screen: its lesson list, collecting and evaluating a lesson, the study
 * record sent on leaving, the contract prompt and saving the teacher's QR code. Two helpers build
 * ClassesCourseActivity. openFirstClass records owned classes on the server, passes through the
 * main screen and clicks the enter button of the first class. openCourse skips the main screen,
 * stores both tokens and puts the lesson and course ids on the intent itself. Tests then act on
 * the activity's fields, its schedule, collection and evaluate fragments and its dialogs, and
 * check the requests by reading what the server received.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import static com.client.ytkorean.netschool.ui.main.NetSchoolMainTest.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.client.ytkorean.netschool.Purchases;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainTest;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesEvaluateFragment;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A class course: its lessons, playing one (the player stand-in), collecting a lesson, evaluating
 * one, and the study record the lesson leaves on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassesCourseTest extends AppTestCase {

    /** The class course of the first class on my courses, as its enter button opens it. */
    private ClassesCourseActivity openFirstClass() throws Exception {
        // Ownership is recorded before the main screen opens, so the my-courses list already has a
        // first class row when row 0 is clicked.
        Purchases.ownClasses(server, "demo-token");
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        row(school.myCourseFragment.rv_my_class, 0).findViewById(R.id.bt_course).performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        ClassesCourseActivity course = Robolectric.buildActivity(ClassesCourseActivity.class, open).setup().get();
        settle();
        return course;
    }

    /** A course the user has not bought, as a course of all courses opens it. */
    private ClassesCourseActivity openCourse(long courseId, long lessonId) throws Exception {
        // Both tokens are stored here because this path does not go through openFromMyTab, which
        // stores only the app token.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "school-demo-token");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClassesCourseActivity.class)
                .putExtra(ClassesCourseActivity.LESSON_ID_EXTRA, lessonId)
                .putExtra(ClassesCourseActivity.COURSE_ID_EXTRA, courseId);
        ClassesCourseActivity course = Robolectric.buildActivity(ClassesCourseActivity.class, open).setup().get();
        settle();
        return course;
    }

    @Test
    public void aClassCourseListsItsLessonsAndPlaysTheOneItWasOpenedAt() throws Exception {
        ClassesCourseActivity course = openFirstClass();

        assertEquals(2, course.vp_classes.getAdapter().getCount());
        assertEquals("课程表", course.vp_classes.getAdapter().getPageTitle(0).toString());
        // the first section is open with its three lessons, the second closed
        assertEquals(5, course.scheduleFragment.adapter.getData().size());
        assertEquals(3011, course.currentLesson.getId());
        assertEquals("元音", course.tv_video_title.getText().toString());
        // The player's URL is built from the server's base URL and a path naming lesson 3011, the
        // same lesson held in currentLesson.
        assertEquals(server.url() + "videos/lesson-3011.mp4", course.videoPlayer.getUrl());

        // the second section's row opens it
        row(course.scheduleFragment.rv_course, 4).performClick();
        // Row 4 is the last row, the closed second section. After the click the list holds four
        // rows and the unit title names the second unit.
        assertEquals(4, course.scheduleFragment.adapter.getData().size());
        assertEquals("第二单元 问候", course.scheduleFragment.tv_unit.getText().toString());
    }

    @Test
    public void collectingTheLessonKeepsItAndTheCollectionTabListsIt() throws Exception {
        ClassesCourseActivity course = openFirstClass();

        course.bt_collection.performClick();
        // The wait ends once the collection tab holds one item. The checks that follow read the
        // posted lessonId, the button text and the tab title's count.
        settleUntil(() -> course.collectionFragment.adapter.getData().size() == 1);
        // The lesson id is posted as the string "3011" and is read here with getAsString.
        assertEquals("3011", server.posted("/netschool/api/course/collectLesson").get(0).get("lessonId").getAsString());
        assertEquals("已收藏", course.bt_collection.getText().toString());
        assertEquals("收藏（1）", course.tab_layout.getTitleView(1).getText().toString());
        assertTrue(readableTabs(course.tab_layout, Color.WHITE));
        assertEquals(1, course.collectionFragment.adapter.getData().size());
        assertEquals("元音", course.collectionFragment.adapter.getData().get(0).getSubTitle());

        // collecting it again takes it out
        course.bt_collection.performClick();
        settleUntil(() -> course.collectionFragment.adapter.getData().isEmpty());
        assertEquals("收藏", course.bt_collection.getText().toString());
        assertEquals(0, course.collectionFragment.adapter.getData().size());
    }

    @Test
    public void evaluatingALessonPostsItAndTheEvaluateTabShowsIt() throws Exception {
        // Course 302 at lesson 3021 is opened directly, and the evaluation posted below carries
        // lesson id 3021.
        ClassesCourseActivity course = openCourse(302, 3021);
        assertEquals("评价", course.vp_classes.getAdapter().getPageTitle(1).toString());
        // the evaluate tab has been seen before: no evaluations yet
        course.vp_classes.setCurrentItem(1);
        settleRefresh();
        assertEquals(0, course.evaluateFragment.adapter.getData().size());
        course.vp_classes.setCurrentItem(0);
        row(course.scheduleFragment.rv_course, 0).findViewById(R.id.bt_evaluate).performClick();
        RatingBar stars = course.scheduleFragment.evaluateDialog.ratingBar;
        EditText words = course.scheduleFragment.evaluateDialog.etContent;

        // no stars: the dialog asks for them and posts nothing
        words.setText("老师讲得真好");
        // The text is filled in but the rating is not, so this submit checks that a missing star
        // rating alone blocks the post.
        course.scheduleFragment.evaluateDialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("请先选择星级", ShadowToast.getTextOfLatestToast());
        assertTrue(server.posted("/netschool/api/course/evaluate").isEmpty());

        // With 4 stars set, the post carries star 4, the typed content and lessonId 3021 as a
        // number.
        stars.setRating(4);
        course.scheduleFragment.evaluateDialog.findViewById(R.id.bt_submit).performClick();
        settleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject posted = server.posted("/netschool/api/course/evaluate").get(0);
        assertEquals(4, posted.get("star").getAsInt());
        assertEquals("老师讲得真好", posted.get("content").getAsString());
        assertEquals(3021, posted.get("lessonId").getAsInt());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        course.vp_classes.setCurrentItem(1);
        settleRefresh();
        ClassesEvaluateFragment evaluations = course.evaluateFragment;
        assertEquals("老师讲得真好", evaluations.adapter.getData().get(0).getContent());
        assertEquals("韩语学习者", evaluations.adapter.getData().get(0).getUserNickName());
    }

    @Test
    public void leavingTheClassUploadsTheLessonsStudyRecord() throws Exception {
        ClassesCourseActivity course = openFirstClass();
        // the video has loaded: ten minutes long; the lesson plays on a few seconds
        course.videoPlayer.onPrepared(600_000L);
        // Each of the three rounds moves the system clock on one second and runs the main looper's
        // due tasks, for 3000 ms in all. The check below asks only for at least 2000 ms of play
        // time.
        for (int second = 0; second < 3; second++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            shadowOf(Looper.getMainLooper()).idle();
            settle();
        }

        course.onBackPressed();
        // Waits until the back press has finished the activity; the record is read only after
        // that.
        settleUntil(course::isFinishing);
        JsonObject record = server.posted("/netschool/api/course/uploadStudyRecord").get(0);
        assertEquals(3011, record.get("videoId").getAsLong());
        assertEquals(600_000L, record.get("duration").getAsLong());
        assertTrue(record.get("playTime").getAsLong() >= 2000);
        assertTrue(course.isFinishing());

        // the server now knows where the lesson stopped
        ClassesCourseActivity again = openCourse(301, 3012);
        MyCourseDetailBean.DataBean detail = again.courseDetail.getData();
        assertEquals(3011, detail.getLastLessonId());
    }

    @Test
    public void aClassWithoutItsContractAsksForItAndTheSigningOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Purchases.ownClasses(server, "demo-token");
        // Course 401 is opened with the classes owned, and its contract dialog is expected to be
        // showing as soon as the screen is built.
        ClassesCourseActivity course = openCourse(401, 4011);

        assertTrue(course.contractDialog.isShowing());
        course.contractDialog.findViewById(R.id.dialog_currency_confirm).performClick();
        Intent sign = shadowOf(course).getNextStartedActivity();
        assertEquals(ContractsActivity.class.getName(), sign.getComponent().getClassName());
        // The signing screen gets 2 under "exit"; the default of 0 makes a missing extra fail the
        // check.
        assertEquals(2, sign.getIntExtra("exit", 0));
    }

    @Test
    public void theTeachersQrCodeSavesWithItsProgress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ClassesCourseActivity course = openFirstClass();

        // The path runs from the feedback button to the feedback dialog, then its confirm button,
        // then the download dialog. The test waits for the download dialog to close and then
        // checks the toast's saved-to prefix.
        course.bt_feedback.performClick();
        assertTrue(course.feedbackDialog.isShowing());
        course.feedbackDialog.findViewById(R.id.dialog_currency_confirm).performClick();
        assertTrue(course.downloadDialog.isShowing());
        settleUntil(() -> !course.downloadDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存至："));
        assertTrue(!course.downloadDialog.isShowing());
    }
}
