/*
 * Covers the word practice screen. The first extra that is set decides its mode: lineId for a line
 * test, otherwise knowId for a unit. It loads the questions from the server, takes one answer per
 * question, moves on by itself after a right answer and waits for next after a wrong one. At the
 * end it submits the result and opens the score page. answer() picks options by their isCorrect
 * flag, so the tests never depend on option order.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.veldarex.client.ui.fiftytones.FortyTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeIndexActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.finish.NumShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The word practice screen: its mode from the first extra that is set, its questions from the
 * server, the answers and what it submits, and the score page it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class FiftyWordPracticeTest extends FortyTestCase {

    /**
     * The tappable area of the option at that row.
     */
    private static View option(FiftyWordPracticeActivity practice, int position) {
        return row(practice.rvOptions, position).findViewById(R.id.rl_options_all);
    }

    /** Answers the question shown with its right option, or a wrong one. */
    private static void answer(FiftyWordPracticeActivity practice, boolean right) throws InterruptedException {
        // Clicks the first option whose flag matches right; if no option matches, nothing is
        // clicked and the test carries on.
        for (int i = 0; i < practice.adapter.getItemCount(); i++) {
            if (practice.adapter.getDataList().get(i).isIsCorrect() == right) {
                click(option(practice, i));
                return;
            }
        }
    }

    @Test
    public void practiceOfAVoiceUnitRunsItsQuestionsAndEndsOnTheScorePage() throws Exception {
        VoicePracticeIndexActivity index = Robolectric.buildActivity(VoicePracticeIndexActivity.class).setup().get();
        settle();
        click(row(index.rvNumIndex, 0).findViewById(R.id.tv_practice));
        Intent opened = next();
        assertEquals(FiftyWordPracticeActivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 of the index passes unit knowId 1.
        assertEquals(1, opened.getIntExtra("knowId", -1));

        FiftyWordPracticeActivity practice = Robolectric.buildActivity(FiftyWordPracticeActivity.class, opened).setup().get();
        settle();
        // unit 1 reads line 1: five tones
        assertEquals(5, practice.errorData.getData().size());
        // A wrong answer stops on the question and shows the next button.
        answer(practice, false);
        assertEquals(View.VISIBLE, practice.tvNext.getVisibility());
        click(practice.tvNext);
        for (int i = 1; i < 5; i++) {
            answer(practice, true);
            // A right answer moves on by itself after a delay, so one second of looper time passes
            // after each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // One more second lets the last question finish and open the score page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent result = next();
        assertEquals(NumShareActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(5, result.getIntExtra("allCount", -1));
        // Five questions with one wrong gives 4 of 5, which the score page shows as "4/5".
        assertEquals(4, result.getIntExtra("rightCount", -1));
        NumShareActivity share = Robolectric.buildActivity(NumShareActivity.class, result).setup().get();
        settle();
        assertEquals("4/5", ((TextView) share.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("单元音朗读测试", ((TextView) share.findViewById(R.id.tv_test_name)).getText().toString());
        // the score is kept for the unit
        assertEquals(1, server.posted("/api/syllableKnowledge/saveWordPractice").get(0).get("groupId").getAsInt());
    }

    @Test
    public void lineModeTakesPrecedenceAndSubmitsTheLineResult() throws Exception {
        // knowId is also set, but lineId decides: the questions start at ㄱ and the result goes to
        // the line endpoint.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiftyWordPracticeActivity.class)
                .putExtra("lineId", 4).putExtra("knowId", 1).putExtra("title", "辅音-松音");
        FiftyWordPracticeActivity practice = Robolectric.buildActivity(FiftyWordPracticeActivity.class, intent).setup().get();
        settle();
        assertEquals("ㄱ", practice.errorData.getData().get(0).getTopic());
        for (int i = 0; i < 10; i++) {
            if (practice.errorData.getData().get(i).getType() == 5) {
                // a writing question of the line test: this screen has no board for it, only an
                // option without an answer, which counts wrong; tapped again, it plays
                click(option(practice, 0));
                click(option(practice, 0));
                click(practice.tvNext);
            } else {
                answer(practice, true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        settle();
        assertEquals("4", server.posted("/api/syllable/saveUserTestResults").get(0).get("lineNum").getAsString());
        assertEquals("10", server.posted("/api/syllable/saveUserTestResults").get(0).get("count").getAsString());
        // Every non-writing question was answered right and every writing one counts wrong, so
        // five of the ten were writing questions.
        assertEquals("5", server.posted("/api/syllable/saveUserTestResults").get(0).get("correct").getAsString());
    }

    @Test
    public void aQuestionTakesOneAnswerAndAFailedLoadSaysSo() throws Exception {
        // Unit 99 does not load, which leaves errorData null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiftyWordPracticeActivity.class).putExtra("knowId", 99);
        org.robolectric.android.controller.ActivityController<FiftyWordPracticeActivity> missing = Robolectric.buildActivity(FiftyWordPracticeActivity.class, intent).setup();
        settle();
        assertNull(missing.get().errorData);
        // answers go to every open practice screen through the event bus
        missing.pause().stop().destroy();

        Intent line = new Intent(RuntimeEnvironment.getApplication(), FiftyWordPracticeActivity.class).putExtra("lineId", 1);
        org.robolectric.android.controller.ActivityController<FiftyWordPracticeActivity> controller = Robolectric.buildActivity(FiftyWordPracticeActivity.class, line).setup();
        FiftyWordPracticeActivity practice = controller.get();
        settle();
        // The wrong answer is taken; the right one that follows is ignored, so one answer is
        // counted and none is right.
        answer(practice, false);
        answer(practice, true);
        assertEquals(1, practice.allCount);
        assertEquals(0, practice.rightCount);
        // tvFailed shows once a wrong answer has been given.
        assertTrue(practice.tvFailed.getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
    }
}
