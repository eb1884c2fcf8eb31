/*
 * Covers the screen of papers the user has handed in, with one tab per exam category. Each tab is
 * a fragment holding its category's list, found through the fragment manager by categoryId. A
 * category with no papers shows an empty-view row. The look button on a row opens that paper's
 * result by paperId.
 */
package com.veldarex.client.ui.exam.paper;

import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.exam.result.ExamResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The papers the user has done, a tab per exam category, each reopening its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamWorkedActivityTest extends AppTestCase {

    /**
     * Finds the tab's fragment by its categoryId rather than its position; returns null if the
     * pager has not created that fragment.
     */
    private static ExamWorkedFragment tab(ExamWorkedActivity activity, int category) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExamWorkedFragment && ((ExamWorkedFragment) fragment).categoryId == category) {
                return (ExamWorkedFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void donePapersAreListedByCategoryAndReopened() throws Exception {
        signIn();
        ExamWorkedActivity worked = Robolectric.buildActivity(ExamWorkedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamWorkedActivity.class)).setup().get();
        // settle lets the categories load, which create the tabs; settleRefresh then waits for
        // each tab's list.
        settle();
        settleRefresh();

        // Three categories from the server, one tab each.
        assertEquals(3, worked.mViewPager.getAdapter().getCount());
        assertEquals("初级", worked.mTabLayout.getTitleView(0).getText().toString());
        // readableTabs comes from the base test case and is checked here against white.
        assertTrue(readableTabs(worked.mTabLayout, Color.WHITE));
        ExamWorkedFragment first = tab(worked, 0);
        assertEquals(2, first.adapter.getData().size());
        assertEquals("初级真题-第一套", ((TextView) row(first.mRecycleView, 0).findViewById(R.id.mTitle)).getText().toString());
        assertEquals("初级模拟卷一", ((TextView) row(first.mRecycleView, 1).findViewById(R.id.mTitle)).getText().toString());
        // a category without done papers shows the empty view
        assertEquals(0, tab(worked, 1).adapter.getData().size());
        // With no data, the list's only row is the empty view, so row 0 holds the empty image.
        assertNotNull(row(tab(worked, 1).mRecycleView, 0).findViewById(R.id.mEmptyImage));

        // Row 1's look button opens the result of that paper, passed as paperId 9001.
        row(first.mRecycleView, 1).findViewById(R.id.mLook).performClick();
        Intent result = shadowOf(worked).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(9001, result.getIntExtra("paperId", -1));
    }
}
