/*
 * Covers the answer card of a paper in practice and the result screen of a handed-in paper. The
 * card's adapter mixes section titles and question cells, so cells are found by question id and
 * their state is read from the background resource. Tapping a cell moves the practice screen to
 * that question after a delay and closes the card. The result shows the server's score, opens the
 * wrong answers for review, and returns from the review to the same report.
 */
package com.veldarex.client.ui.exam.result;

import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.choose;
import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.page;
import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.practise;
import static com.veldarex.client.ui.exam.practice.ExamPracticeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.AnswerCardQuestionBean;
import com.veldarex.client.ui.exam.answercard.AnswerCardActivity;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The answer card of a paper being practised (answered and open questions, a jump to one) and the
 * result of a handed-in paper as the server scored it, with its wrong answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerCardAndResultTest extends AppTestCase {

    /**
     * Returns the adapter position of the cell for questionId, skipping title items; throws
     * AssertionError when no cell matches.
     */
    private static int cellOf(AnswerCardActivity card, int questionId) {
        for (int i = 0; i < card.adapter.getData().size(); i++) {
            Object item = card.adapter.getData().get(i);
            if (item instanceof AnswerCardQuestionBean && ((AnswerCardQuestionBean) item).getId() == questionId) {
                return i;
            }
        }
        throw new AssertionError("no cell " + questionId);
    }

    /**
     * Reads which drawable resource the cell's index background was created from, which tells an
     * answered cell from an open one.
     */
    private static int backgroundOf(View cell) {
        return shadowOf(cell.findViewById(R.id.mIndex).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theCardShowsAnsweredAndOpenQuestionsAndJumpsToOne() throws Exception {
        signIn();
        ExamPracticeActivity practice = practise(101);
        choose(page(practice, 0), 3);

        practice.mChoose.performClick();
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class,
                shadowOf(practice).getNextStartedActivity()).setup().get();
        // The card opens with the "听力" section title at position 0.
        assertEquals("听力", ((com.veldarex.client.module.exam.AnswerCardTitleBean) card.adapter.getData().get(0)).getTitle());
        // Only 10101 was answered, so only it has the selected background.
        assertEquals(R.drawable.bg_question_select_ovl, backgroundOf(row(card.mRecycleView, cellOf(card, 10101))));
        assertEquals(R.drawable.bg_question_normal_ovl, backgroundOf(row(card.mRecycleView, cellOf(card, 10104))));

        // the reading passage's second question: page 2, its second sub-question
        row(card.mRecycleView, cellOf(card, 10104)).findViewById(R.id.item_all).performClick();
        // The jump runs after a delay; 400 ms of main-looper time lets it happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, practice.mViewPager.getCurrentItem());
        // 10104 is the second sub-question of page 2, so the inner pager moves to index 1.
        assertEquals(1, page(practice, 2).mContent.getCurrentItem());
        // The card brings the practice screen back to the front and finishes.
        assertEquals(ExamPracticeActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertTrue(card.isFinishing());
    }

    @Test
    public void theResultShowsTheServersScoreAndOpensTheWrongAnswersAndComesBack() throws Exception {
        signIn();
        ExamPracticeActivity practice = practise(101);
        choose(page(practice, 0), 3);
        // Row 2 on page 1 picks a different option than on page 0.
        choose(page(practice, 1), 2);
        practice.mChoose.performClick();
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class,
                shadowOf(practice).getNextStartedActivity()).setup().get();
        DoubleClickUtils.lastClickTime = 0;
        card.mPost.performClick();
        settle();

        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        settle();
        // 5 out of 25 shows as 20%, with the highest score 20 and the average 12 taken from the
        // server.
        assertEquals("5", result.mScore.getText().toString());
        assertEquals("总分25", result.mOverAll.getText().toString());
        assertEquals("20%", result.mRightPoint.getText().toString());
        assertEquals("20", result.mMaxScore.getText().toString());
        assertEquals("12", result.mAvgScore.getText().toString());
        assertEquals("练习类型：初级模拟卷一", result.mPracticeType.getText().toString());
        int right = 0;
        for (Object item : result.answerCardAdapter.getData()) {
            if (item instanceof AnswerCardQuestionBean) {
                AnswerCardQuestionBean cell = (AnswerCardQuestionBean) item;
                // A cell counts as right when its answer matches the user's answer; only one of
                // the answered cells does.
                right += cell.getAnswer().equals(cell.getUserAnswer()) ? 1 : 0;
            }
        }
        assertEquals(1, right);

        result.mErrorMark.performClick();
        Intent wrong = shadowOf(result).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), wrong.getComponent().getClassName());
        practice.finish();
        ExamPracticeActivity review = Robolectric.buildActivity(ExamPracticeActivity.class, wrong).setup().get();
        settle();
        // Reviewing wrong answers uses mode -5.
        assertEquals(-5, ExamPracticeActivity.mode);
        // Three pages hold the wrong or unanswered questions, beginning with 10102.
        assertEquals(3, review.pagerAdapter.getCount());
        assertEquals(10102, page(review, 0).question.getSubTitles().get(0).getId());
        // The answer card button is hidden in review.
        assertEquals(View.GONE, review.mChoose.getVisibility());

        // back from the analysis: the report of the same paper
        review.onBackPressed();
        ExamResultActivity again = Robolectric.buildActivity(ExamResultActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("5", again.mScore.getText().toString());
    }
}
