/*
 * Drives the review screen through its two pages, review and errors, each a FiftyReviewFragment,
 * against progress saved first through FortyApiFactory and settled before the activity is built.
 * The tests read the intents the screen starts, the question list it hands to the error practice,
 * and what that practice posts back. The errors page's counts refresh when the activity resumes.
 * One test walks the practice end to end, idling the main looper and sleeping through the screen's
 * answer delay.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.widgets.SignatureView;
import com.google.gson.JsonObject;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.netBody.SaveReviewResultsBody;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;
import com.veldarex.client.ui.fiftytones.FortyMastered.FiftyMasteredActivity;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordErrorPracticeActivity;
import com.veldarex.client.ui.fiftytones.FortyPractice.NumShareActivity;
import com.veldarex.client.ui.fiftytones.FortyTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The review the tab opens: its two pages and the drawer of types, the review and error tests,
 * and the error practice whose answers the server keeps and the review then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FiftyReviewTest extends FortyTestCase {

    @Test
    public void buildsItsTwoPagesAndTheDrawerOfTypesAndStartsTheReviewTest() throws Exception {
        // Three tones are studied before the screen loads, so the learned share is 3 of 40, which
        // is 7.5% and is shown rounded as 8%.
        FortyApiFactory.saveUserStudy(new int[]{1, 2, 3}).subscribe();
        settle();
        FiftyReviewActivity review = Robolectric.buildActivity(FiftyReviewActivity.class).setup().get();
        settle();

        assertEquals(2, review.fragments.size());
        assertEquals(2, review.rvRightTop.getAdapter().getItemCount());
        assertEquals(1, review.getPracticeType());
        FiftyReviewFragment page = (FiftyReviewFragment) review.fragments.get(0);
        assertEquals("已学习(8%)", page.tvLearnNum.getText().toString());

        // Row 1 of the drawer switches the practice type from 1 to 2 and retitles the bar, and the
        // commit below then builds questions of that type.
        click(row(review.rvRightTop, 1).findViewById(R.id.tv_content));
        assertEquals(2, review.getPracticeType());
        assertEquals("看字选音", review.tvRight.getText().toString());

        click(page.tvCommit);
        settle();
        // With three tones studied the list holds six questions, and the first pair is a choosing
        // question (type 2, with options) followed by a writing one (type 5, with no options and
        // its data in ext).
        Intent test = next();
        assertEquals(FiftyWordErrorPracticeActivity.class.getName(), test.getComponent().getClassName());
        List<FiftyWordPracticeBean.DataBean> questions = test.getParcelableArrayListExtra("errorDataList");
        assertEquals(6, questions.size());
        // 看字选音: the tone shows and its sound is chosen; then the tone is written
        assertEquals(2, questions.get(0).getType());
        assertEquals("看字选音", questions.get(0).getTitle());
        assertEquals("ㅏ", questions.get(0).getTopic());
        assertEquals("a", questions.get(0).getOptions().get(0).getOption());
        assertEquals(5, questions.get(1).getType());
        assertTrue(questions.get(1).getOptions() == null && questions.get(1).getExt() != null);

        // The mastered link opens its own screen, and the switch button turns the pager to page 1,
        // the errors page.
        click(page.getView().findViewById(R.id.tv_mastered));
        assertEquals(FiftyMasteredActivity.class.getName(), next().getComponent().getClassName());
        click(review.tvChangeError);
        assertEquals(1, review.vpReview.getCurrentItem());
    }

    @Test
    public void theErrorPracticeSavesEachAnswerAndTheReviewShowsThem() throws Exception {
        FortyApiFactory.saveUserStudy(new int[]{1, 2}).subscribe();
        // Tone 2 is saved as one wrong review answer, so before any practice the errors page reads
        // 1 wrong out of 1 answer, which is 100%.
        FortyApiFactory.saveReviewResults(new SaveReviewResultsBody(false, 1, 2, 7L)).subscribe();
        settle();
        ActivityController<FiftyReviewActivity> controller = Robolectric.buildActivity(FiftyReviewActivity.class).setup();
        FiftyReviewActivity review = controller.get();
        settle();
        FiftyReviewFragment errors = (FiftyReviewFragment) review.fragments.get(1);
        assertEquals("错题数1(100%)", errors.tvFinishNum.getText().toString());

        click(errors.tvCommit);
        settle();
        Intent opened = next();
        assertEquals(FiftyWordErrorPracticeActivity.class.getName(), opened.getComponent().getClassName());

        // The practice is built from the intent the errors page started, so it holds the questions
        // that page sent.
        FiftyWordErrorPracticeActivity practice = Robolectric.buildActivity(FiftyWordErrorPracticeActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // ㅓ is chosen, then written stroke by stroke along the guide, each a second after its
        // question showed (the screen drops faster answers)
        Thread.sleep(1100);
        click(row(row(practice.findViewById(R.id.mRecycle), 1).findViewById(R.id.mChooseRecycle), 1).findViewById(R.id.rl_options_all));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SignatureView pad = row(practice.findViewById(R.id.mRecycle), 1).findViewById(R.id.sign_write);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The guide for ㅓ has two strokes, and guideEnds holds each one as x1, y1, x2, y2. Tracing
        // each stroke from its start to its end leaves two accepted paths.
        assertEquals(2, pad.guidePaths.size());
        Thread.sleep(1100);
        for (float[] ends : pad.guideEnds) {
            stroke(pad, ends[0], ends[1], ends[2], ends[3]);
        }
        assertEquals(2, pad.paths.size());
        settle();
        // Posts 1 and 2 to saveOneTest are read, and each must name tone 2 and be marked correct.
        for (int i = 1; i <= 2; i++) {
            JsonObject saved = server.posted("/api/syllable/saveOneTest").get(i);
            assertEquals("2", saved.get("id").getAsString());
            assertEquals("true", saved.get("correct").getAsString());
        }
        assertEquals(NumShareActivity.class.getName(), next().getComponent().getClassName());

        // Pausing and resuming makes the page reload with three answers, one wrong and two right,
        // so 1/3 shows as 33% and 2/3 as 67%.
        controller.pause().resume();
        settle();
        assertEquals("错题数1(33%)", errors.tvFinishNum.getText().toString());
        assertEquals("正确题数2(67%)", errors.tvLearnNum.getText().toString());
    }

    @Test
    public void withNothingStudiedTheReviewStartsNoTest() throws Exception {
        // With no progress saved, commit on the review page neither starts a screen nor posts an
        // answer.
        FiftyReviewActivity review = Robolectric.buildActivity(FiftyReviewActivity.class).setup().get();
        settle();
        FiftyReviewFragment page = (FiftyReviewFragment) review.fragments.get(0);
        click(page.tvCommit);
        settle();
        assertTrue(next() == null);
        assertEquals(0, server.posted("/api/syllable/saveOneTest").size());
    }

    @Test
    public void afterReviewingAllFortyTheReviewRecordCanBeCleared() throws Exception {
        // Each of the forty tones gets a correct review answer, which the review page counts as
        // 40.
        for (int id = 1; id <= 40; id++) {
            FortyApiFactory.saveReviewResults(new SaveReviewResultsBody(true, 1, id, 7L)).subscribe();
        }
        settle();
        FiftyReviewActivity review = Robolectric.buildActivity(FiftyReviewActivity.class).setup().get();
        settle();
        FiftyReviewFragment page = (FiftyReviewFragment) review.fragments.get(0);
        assertEquals(40, page.userPracticeNum.getData().getReview());

        // With the count at 40, commit brings up a dialog, and its right button resets the count
        // to 0.
        click(page.tvCommit);
        settle();
        click(findInWindows(R.id.dialog_right));
        settle();
        assertEquals(0, page.userPracticeNum.getData().getReview());
    }
}
