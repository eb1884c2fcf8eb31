/*
 * Covers the list of wrongly answered questions and practising them again in error mode. Picking
 * the right option on such a question removes it from the server's list, which the test sees after
 * reloading by hand. The same row then has no questions, so tapping it only shows a toast and
 * starts no screen.
 */
package com.veldarex.client.ui.exam.error;

import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.choose;
import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.page;
import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;
import com.veldarex.client.ui.exam.practice.ExamPracticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * The wrongly answered questions the server kept from handed-in papers, practised again: one
 * answered right leaves the list, and a type without any opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamErrorActivityTest extends AppTestCase {

    /**
     * Builds the error list screen and waits for its refresh, so callers can read its adapter
     * right away.
     */
    private ExamErrorActivity open() throws InterruptedException {
        ExamErrorActivity error = Robolectric.buildActivity(ExamErrorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamErrorActivity.class)).setup().get();
        settleRefresh();
        return error;
    }

    @Test
    public void wrongQuestionsArePractisedAgainAndARightAnswerTakesThemOff() throws Exception {
        signIn();
        ExamErrorActivity error = open();
        // Two question types, each with one wrong question.
        assertEquals(2, error.adapter.getData().size());
        assertEquals(1, error.adapter.getData().get(0).getNum());
        assertEquals(1, error.adapter.getData().get(1).getNum());

        row(error.mRecycleView, 0).findViewById(R.id.item_all).performClick();
        Intent again = shadowOf(error).getNextStartedActivity();
        assertEquals(true, again.getBooleanExtra("errorMode", false));
        ExamPracticeActivity practice = Robolectric.buildActivity(ExamPracticeActivity.class, again).setup().get();
        settle();
        // Error mode sets the static mode to -7.
        assertEquals(-7, ExamPracticeActivity.mode);
        ExamPracticeFragment first = page(practice, 0);
        assertEquals(10101, first.question.getSubTitles().get(0).getId());

        // Row 3 is option B, after the header and title rows; that is the right answer to 10101,
        // so answering it clears the question.
        choose(first, 3);
        settle();
        // the answer shows once picked
        assertEquals(1, first.questionAdapter.getFooterLayoutCount());
        // The list does not refresh itself; loadErrorList(1) fetches it again after the answer
        // reached the server.
        error.presenter.loadErrorList(1);
        settle();
        // The type's row remains, now with a count of 0.
        assertEquals(0, error.adapter.getData().get(0).getNum());

        // a type without wrong questions opens nothing
        row(error.mRecycleView, 0).findViewById(R.id.item_all).performClick();
        // With a count of 0, the row starts nothing.
        assertNull(shadowOf(error).getNextStartedActivity());
        assertEquals("该题型暂无错题", ShadowToast.getTextOfLatestToast());
    }
}
