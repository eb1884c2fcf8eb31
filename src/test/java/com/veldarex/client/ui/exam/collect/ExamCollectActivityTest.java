/*
 * Covers the collected-questions list and practising those questions again, against the stub
 * server the base test case provides. The list screen's first row opens the practice screen in
 * collect mode. Uncollecting a question there shows up in the list once it is reloaded by hand.
 * The second test adds questions to the collection straight through the server, then checks that
 * the practice screen pages through them as it scrolls until the server has no more.
 */
package com.veldarex.client.ui.exam.collect;

import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.page;
import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest;
import com.veldarex.client.ui.exam.practice.ExamPracticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The collected questions, by question type as the server keeps them, practised again.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamCollectActivityTest extends AppTestCase {

    /**
     * Only the token is stored, so the list comes from whatever the stub server holds for that
     * account at start.
     */
    @Test
    public void collectedQuestionsAreListedByTypeAndPractisedAgain() throws Exception {
        signIn();
        ExamCollectActivity collect = Robolectric.buildActivity(ExamCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamCollectActivity.class)).setup().get();
        // settleRefresh waits out the list's refresh, so its rows exist before they are read.
        settleRefresh();

        assertEquals(2, collect.adapter.getData().size());
        assertEquals("听力能力", ((TextView) row(collect.mRecycleView, 0).findViewById(R.id.mTitle)).getText().toString());
        // The count label is the row's question count followed by "道", so one collected listening
        // question reads "1道".
        assertEquals("1道", ((TextView) row(collect.mRecycleView, 0).findViewById(R.id.mNum)).getText().toString());

        // Tapping the row does not open practice in place; it queues an intent, which is read back
        // and then started by hand.
        row(collect.mRecycleView, 0).findViewById(R.id.item_all).performClick();
        Intent again = shadowOf(collect).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(true, again.getBooleanExtra("collectMode", false));
        ExamPracticeActivity practice = Robolectric.buildActivity(ExamPracticeActivity.class, again).setup().get();
        settle();
        // mode is a static field on the practice activity, so it is read from the class; collect
        // mode sets it to -8.
        assertEquals(-8, ExamPracticeActivity.mode);
        assertEquals(1, practice.pagerAdapter.getCount());
        ExamPracticeFragment first = page(practice, 0);
        assertEquals(10102, first.question.getSubTitles().get(0).getId());
        // No option has been picked here, yet the page already carries one footer.
        assertEquals(1, first.questionAdapter.getFooterLayoutCount());
        // The filled star drawable marks the question as collected when the page opens.
        assertEquals(R.drawable.lx_icon_shoucang2, shadowOf(practice.mCollect.getDrawable()).getCreatedFromResId());

        // uncollecting it there takes it off the list
        practice.mCollect.performClick();
        // settle lets the uncollect request reach the server before the icon and list are checked.
        settle();
        assertEquals(R.drawable.lx_icon_shoucang, shadowOf(practice.mCollect.getDrawable()).getCreatedFromResId());
        // The list screen does not refresh on its own, so it is reloaded through its presenter
        // with argument 0.
        collect.presenter.loadCollectList(0);
        settle();
        // The type's row stays in the list; only its count drops from 1 to 0.
        assertEquals(0, collect.adapter.getData().get(0).getNum());
    }

    @Test
    public void collectedQuestionsComeAPageAtATimeUntilThereAreNoMore() throws Exception {
        signIn();
        // These subquestions are collected through the server directly, so they are in place
        // before the practice screen asks for them.
        for (int id : new int[]{10103, 102101, 102102, 102201, 20102, 30101}) {
            ExamPracticeActivityTest.getAs(server, "api/exam/addUserCollect?subQuestionId=" + id);
        }
        // the reading questions, as the list's row opens them (startCollectMode)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class)
                .putExtra("type", 0).putExtra("questionType", 1).putExtra("collectMode", true);
        // Opened with the same extras a list row passes, without going through the list screen.
        ExamPracticeActivity practice = Robolectric.buildActivity(ExamPracticeActivity.class, intent).setup().get();
        settle();
        // The first request brings five pages.
        assertEquals(5, practice.pagerAdapter.getCount());

        // Moving to item 3 of 5 fetches the next page, which adds two pages for seven in all.
        practice.mViewPager.setCurrentItem(3);
        settle();
        assertEquals(7, practice.pagerAdapter.getCount());
        // Reaching the last page asks again, but nothing new arrives, so the count stays 7 and
        // noMoreData is set.
        practice.mViewPager.setCurrentItem(6);
        settle();
        assertEquals(7, practice.pagerAdapter.getCount());
        assertEquals(true, practice.noMoreData);
    }
}
