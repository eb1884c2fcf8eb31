/*
 * Drives the net school's course centre through its screens and checks what they show against the
 * server's answers. The first test opens the main screen through NetSchoolMainTest.openFromMyTab
 * and switches to the course-centre page. It reads the first project tab's rows in order, clicks
 * the system course to check the class intent, then makes the project-courses endpoint answer with
 * no data and refreshes. The second test calls openAllCourse(2) on the my-courses page, builds
 * AllCourseActivity from the intent it started, checks the kinds on its second page and clicks one
 * system course.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseTitleBean;
import com.client.ytkorean.netschool.module.my.NewInterestCourseBean;
import com.client.ytkorean.netschool.module.my.SupervisionCourseBean;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainTest;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.veldarex.client.AppTestCase;
import com.veldarex.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The course centre: a tab a project with its system course, interest courses and open courses;
 * and all the courses of a tag, opened from a recommended tag of my courses.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCenterTest extends AppTestCase {

    @Test
    public void aProjectTabListsItsCoursesAndTheSystemCourseOpensItsClass() throws Exception {
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        school.rb_curriculum_center.performClick();
        settleRefresh();
        CourseDetailFragment beginners = (CourseDetailFragment) school.courseCenterFragment.fragments.get(0);
        assertTrue(readableTabs(school.courseCenterFragment.tabLayout, Color.WHITE));

        // The five rows have a fixed order: the system course at 0, the interest-course title at
        // 1, one row holding both interest courses at 2, and the open-course title at 3. The row
        // at 4 is counted but its type is not checked.
        assertEquals(5, beginners.adapter.getData().size());
        SupervisionCourseBean system = (SupervisionCourseBean) beginners.adapter.getData().get(0);
        assertEquals("韩语入门", system.getTitle());
        assertEquals("兴趣课", ((CourseTitleBean) beginners.adapter.getData().get(1)).getTitle());
        assertEquals(2, ((NewInterestCourseBean) beginners.adapter.getData().get(2)).getInterestCourses().size());
        assertEquals("体验公开课", ((CourseTitleBean) beginners.adapter.getData().get(3)).getTitle());
        // The system course row holds a RecyclerView of its own. The item_all view of that list's
        // first child is what starts the class screen.
        RecyclerView courses = row(beginners.mRecycleView, 0).findViewById(R.id.mRecycleView);
        row(courses, 0).findViewById(R.id.item_all).performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        assertEquals(ClassesCourseActivity.class.getName(), open.getComponent().getClassName());
        // Goods id 301 must arrive under GOODS_ID_EXTRA; the default of -1 makes a missing extra
        // fail the check rather than pass silently.
        assertEquals(301, open.getLongExtra(ClassesCourseActivity.GOODS_ID_EXTRA, -1));

        // a refresh answered without courses leaves the list empty, not its old rows
        server.on("/netschool/api/projectCourse/projectCourses", request -> StubServer.success(null));
        beginners.mPtrFrame.autoRefresh();
        settleRefresh();
        assertEquals(0, beginners.mRecycleView.getChildCount());
    }

    @Test
    public void aRecommendedTagOpensAllItsCoursesByKind() throws Exception {
        NetSchoolMainActivity school = NetSchoolMainTest.openFromMyTab();
        // The argument 2 ends on page 1 of a two-page pager, so the value passed is not itself the
        // page index.
        school.myCourseFragment.openAllCourse(2);
        Intent open = shadowOf(school).getNextStartedActivity();
        AllCourseActivity all = Robolectric.buildActivity(AllCourseActivity.class, open).setup().get();
        settleRefresh();

        assertEquals(2, all.mVpBottom.getAdapter().getCount());
        assertEquals(1, all.mVpBottom.getCurrentItem());
        assertTrue(readableTabs(all.mTabLayout, Color.WHITE));
        AllCourseSubFragment topik = (AllCourseSubFragment) all.fragments.get(1);
        assertEquals(View.VISIBLE, topik.rl_course_all_1.getVisibility());
        assertEquals("系统课", topik.tv_1.getText().toString());
        assertEquals(1, topik.rv_course_all_1.getAdapter().getItemCount());
        assertEquals(1, topik.rv_course_all_2.getAdapter().getItemCount());
        assertEquals(1, topik.rv_course_all_3.getAdapter().getItemCount());

        // Lays out the scroll root first because findViewHolderForAdapterPosition returns null for
        // rows that have not been laid out, and the click below would then have no view to hit.
        layOutTall(topik.sv_root);
        topik.rv_course_all_1.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(all).getNextStartedActivity();
        assertEquals(ClassesCourseActivity.class.getName(), course.getComponent().getClassName());
        // Course id 302 is checked by value; for the lesson id only the presence of
        // LESSON_ID_EXTRA is checked, not its value.
        assertEquals(302, course.getLongExtra(ClassesCourseActivity.COURSE_ID_EXTRA, -1));
        assertTrue(course.hasExtra(ClassesCourseActivity.LESSON_ID_EXTRA));
    }
}
