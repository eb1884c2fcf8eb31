/*
 * Tests the net school's exclusive course page, built from its ARouter route and hosted in a plain
 * AppCompatActivity. openExclusiveCourse sets the login tokens, attaches the fragment and settles.
 * TeacherReserveTest reuses it to reach a teacher card. The pager holds one content fragment per
 * project type, reached by index through contentPage. Each content page lists that project's
 * teachers from the server. Subject buttons filter the list and toggle off on a second tap, and a
 * card opens the booking screen with the teacher's bean.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail.TeacherReserveActivity;
import com.veldarex.client.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exclusive course page of the net school: the project types as tabs, each with its teachers
 * from the net school's server, filtered by subject and opening a teacher's booking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveCourseTest extends AppTestCase {

    /** The page as the net school's pager holds it: built at its route, in an activity. */
    public static ExclusiveCourseFragment openExclusiveCourse() throws InterruptedException {
        // The same token values are what TeacherReserveTest's purchase seeding keys the account
        // by, so they must stay in step.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "school-demo-token");
        // navigation() on a fragment route returns a new fragment instance rather than starting an
        // activity, hence the cast.
        ExclusiveCourseFragment page = (ExclusiveCourseFragment) ARouter.getInstance().build("/NetSchool/ExclusiveCourse").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the refresh is
        // settled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settleRefresh();
        return page;
    }

    /**
     * The index follows the pager's page order: 0 for the first project's tab, 1 for the second.
     */
    static ExclusiveCourseContentFragment contentPage(ExclusiveCourseFragment page, int index) {
        return (ExclusiveCourseContentFragment) page.fragments.get(index);
    }

    @Test
    public void projectTabsListTheirTeachersAndASubjectFiltersThem() throws Exception {
        ExclusiveCourseFragment page = openExclusiveCourse();

        // The server has two project types, which become two tabs titled by their names.
        assertEquals(2, page.mViewPager.getAdapter().getCount());
        assertEquals("韩语入门", page.mViewPager.getAdapter().getPageTitle(0).toString());
        assertEquals("TOPIK备考", page.mViewPager.getAdapter().getPageTitle(1).toString());
        assertTrue(readableTabs(page.mTabView, Color.WHITE));

        ExclusiveCourseContentFragment beginners = contentPage(page, 0);
        // Before any subject is chosen, the first project lists both its teachers in server order.
        assertEquals(2, beginners.adapter.getData().size());
        assertEquals("金老师", beginners.adapter.getData().get(0).getUsername());
        assertEquals("朴老师", beginners.adapter.getData().get(1).getUsername());
        assertEquals("发音", beginners.rbType1.getText().toString());
        // On this tab the third subject button is hidden.
        assertEquals(View.GONE, beginners.rbType3.getVisibility());

        // Choosing a subject marks the button selected and reloads the list, which settleRefresh
        // waits for. Only one teacher is left.
        beginners.rbType1.performClick();
        settleRefresh();
        assertTrue(beginners.rbType1.isSelected());
        assertEquals(1, beginners.adapter.getData().size());
        assertEquals("金老师", beginners.adapter.getData().get(0).getUsername());

        // tapping the chosen subject again drops the filter
        beginners.rbType1.performClick();
        // The second tap deselects the button and reloads the full list of two.
        settleRefresh();
        assertFalse(beginners.rbType1.isSelected());
        assertEquals(2, beginners.adapter.getData().size());
    }

    @Test
    public void aTeacherCardShowsItsTagsAndOpensTheBookingScreen() throws Exception {
        ExclusiveCourseFragment page = openExclusiveCourse();
        ExclusiveCourseContentFragment beginners = contentPage(page, 0);
        View card = row(beginners.mRecycle, 0);

        // The name line joins the teacher's name and the per-lesson price in course points, 30 for
        // this teacher.
        assertEquals("金老师30课程点", ((android.widget.TextView) card.findViewById(R.id.mName)).getText().toString());
        // Each tag of the teacher becomes one item of the card's tag list, two here.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) card.findViewById(R.id.mTagRecycle)).getAdapter().getItemCount());

        card.findViewById(R.id.all_item).performClick();
        android.content.Intent reserve = shadowOf(beginners.getActivity()).getNextStartedActivity();
        assertEquals(TeacherReserveActivity.class.getName(), reserve.getComponent().getClassName());
        // The booking screen gets the whole teacher bean as a serializable data extra, not just an
        // id. The first teacher's user id is 501.
        assertEquals(501, ((com.client.ytkorean.netschool.module.exclusive.TeachersListBean.DataBean)
                reserve.getSerializableExtra("data")).getUserId());
    }

    @Test
    public void aProjectWithNoTeacherOfTheSubjectShowsTheEmptyView() throws Exception {
        ExclusiveCourseFragment page = openExclusiveCourse();
        // The second tab's list is read only after switching to it and settling.
        page.mViewPager.setCurrentItem(1);
        settleRefresh();
        ExclusiveCourseContentFragment topik = contentPage(page, 1);
        assertEquals(1, topik.adapter.getData().size());

        // nobody teaches writing
        topik.rbType3.performClick();
        settleRefresh();
        // An empty filtered result shows tv_empty_view and hides the list, rather than showing an
        // empty list.
        assertEquals(View.VISIBLE, topik.tv_empty_view.getVisibility());
        assertEquals(View.GONE, topik.mRecycle.getVisibility());
    }
}
