/*
 * Covers practising a paper: the questions are shown one per page, answers are kept in a static
 * map and saved on the device, and a question can be collected. Answers are handed in through the
 * answer card, which can also be opened by dragging up. Leaving the screen keeps or drops the
 * saved answers, and a listening question plays its recording. The static helpers (signIn,
 * practise, page, choose, getAs) are also used by the other exam tests, which read the server's
 * view with the same token the app was given.
 */
package com.veldarex.client.ui.exam.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.exam.answercard.AnswerCardActivity;
import com.veldarex.client.ui.exam.result.ExamResultActivity;
import com.veldarex.client.widgets.DragToActionLayout;
import com.veldarex.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Practising a paper: its questions one per page from the server, answering, collecting a
 * question and handing the answers in through the answer card, which the server scores.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPracticeActivityTest extends AppTestCase {

    /**
     * Stores the same token that getAs sends, so the app's requests and the test's direct requests
     * act as one account.
     */
    public static void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    /** Starts the practice screen as the exam tab does for a paper, and lets its questions come. */
    public static ExamPracticeActivity practise(int examId) throws InterruptedException {
        // the intent ExamPracticeActivity.startWithExam builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class).putExtra("examId", examId);
        ExamPracticeActivity activity = Robolectric.buildActivity(ExamPracticeActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Finds a page by practiceIndex among the fragments attached; returns null if the pager has
     * not created that page yet.
     */
    public static ExamPracticeFragment page(ExamPracticeActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExamPracticeFragment && ((ExamPracticeFragment) fragment).practiceIndex == index) {
                return (ExamPracticeFragment) fragment;
            }
        }
        return null;
    }

    /** Picks the option at row position (the header and the question's title come first). */
    public static void choose(ExamPracticeFragment page, int position) {
        // Taps the row's whole item view, as a user tap on the option would.
        row(page.mRecycleView, position).findViewById(R.id.item_all).performClick();
    }

    public JsonObject get(String path) throws Exception {
        return getAs(server, path);
    }

    /** What the server answers the signed-in account at path. */
    public static JsonObject getAs(StubServer server, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestProperty("token", "demo-token");
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    public void aPaperIsPractisedCollectedAndHandedIn() throws Exception {
        signIn();
        ExamPracticeActivity activity = practise(101);

        // Paper 101 has four pages; the third has two sub-questions.
        assertEquals(4, activity.pagerAdapter.getCount());
        assertEquals(View.VISIBLE, activity.mTime.getVisibility());
        // The countdown shows mm:ss while the paper is practised from scratch.
        assertTrue(activity.mTime.getText().toString().matches("\\d\\d:\\d\\d"));
        ExamPracticeFragment first = page(activity, 0);
        assertEquals("听录音，选择正确的回答", first.question.getTitle());
        assertEquals(View.VISIBLE, first.createHeadView().findViewById(R.id.rl_sound).getVisibility());

        choose(first, 3);
        // subjectiveAnswers is a static map keyed by sub-question id; row 3 is option B.
        assertEquals("B", ExamPracticeActivity.subjectiveAnswers.get(10101).getUanswer());
        // Each answer is also saved under the paper's id at once, which is what the
        // leave-and-resume test relies on.
        assertTrue(SharedPreferenceUtil.getInstance().getUserExamData(101).contains("\"uAnswer\":\"B\""));

        activity.mCollect.performClick();
        settle();
        assertEquals(R.drawable.lx_icon_shoucang2, shadowOf(activity.mCollect.getDrawable()).getCreatedFromResId());
        // The server's collect list for type 0, question type 0, page 1 of size 5 now holds 10101.
        assertTrue(get("api/exam/favoriteOrWrongDetailList?questionType=0&type=0&pageSize=5&pageNum=1")
                .toString().contains("\"id\":10101"));

        activity.mChoose.performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerCardActivity.class.getName(), card.getComponent().getClassName());
        AnswerCardActivity answerCard = Robolectric.buildActivity(AnswerCardActivity.class, card).setup().get();
        // The post button guards against double clicks through this static time; resetting it to 0
        // keeps the click from being dropped as too soon after the earlier ones.
        DoubleClickUtils.lastClickTime = 0;
        answerCard.mPost.performClick();
        settle();

        Intent result = shadowOf(answerCard).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(answerCard.isFinishing());
        // Exactly one submission, for paper 101.
        assertEquals(1, server.posted("/api/exam/submitExam").size());
        assertEquals(101, server.posted("/api/exam/submitExam").get(0).get("examId").getAsInt());
        // The result intent carries the new paper id, and the server's scored record is read back
        // with it.
        JsonObject scored = get("api/exam/getQuestion?id=" + result.getIntExtra("paperId", -1)).getAsJsonObject("data");
        // 5 points out of a total of 25.
        assertEquals(5, scored.get("score").getAsInt());
        assertEquals(25, scored.get("overall").getAsInt());
        // Handing in clears the answers saved on the device.
        assertEquals("", SharedPreferenceUtil.getInstance().getUserExamData(101));
    }

    @Test
    public void draggingTheQuestionUpOpensTheAnswerCard() throws Exception {
        signIn();
        ExamPracticeActivity activity = practise(101);
        DragToActionLayout drag = activity.mDrag;
        // the third question has two parts: the drag is allowed only on its last part
        activity.mViewPager.setCurrentItem(2);
        settle();
        // On the first of page 2's two parts, the drag layout is disabled.
        assertFalse(drag.isEnabled());
        page(activity, 2).mContent.setCurrentItem(1);
        settle();
        assertTrue(drag.isEnabled());
        // The layout is given a 1080 by 1800 size so that the touch points below fall inside it.
        drag.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        drag.layout(0, 0, 1080, 1800);
        // An upward swipe from y 1700 to 600, 1100 px in all, over four events 20 ms apart at x
        // 540.
        float[] ys = {1700, 1400, 1000, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The arguments are down time 0, event time i*20 ms, the action, x, y and no meta
            // state.
            MotionEvent event = MotionEvent.obtain(0, i * 20L, actions[i], 540, ys[i], 0);
            drag.dispatchTouchEvent(event);
            event.recycle();
        }
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerCardActivity.class.getName(), card.getComponent().getClassName());
        // The card opens for the paper being practised.
        assertEquals(101, card.getIntExtra("examId", -1));
    }

    @Test
    public void leavingKeepsOrDropsTheAnswersAndAKeptPaperGoesOnWhereItWas() throws Exception {
        // No sign-in is needed to keep answers on the device.
        ExamPracticeActivity activity = practise(101);
        choose(page(activity, 0), 3);
        // Back opens a dialog rather than leaving; tv_sure keeps the answers.
        activity.onBackPressed();
        // keep: the answers stay on the device
        findInWindows(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(SharedPreferenceUtil.getInstance().getUserExamData(101).contains("\"uAnswer\":\"B\""));
        // onDestroy is called by hand so that the next screen starts without the first one still
        // alive.
        activity.onDestroy();

        ExamPracticeActivity again = practise(101);
        // A paper with kept answers opens in mode -6 and restores them into the static map.
        assertEquals(-6, ExamPracticeActivity.mode);
        assertEquals("B", ExamPracticeActivity.subjectiveAnswers.get(10101).getUanswer());
        // A resumed paper shows no countdown.
        assertEquals("", again.mTime.getText().toString());
        // The left button opens the same dialog; tv_cancel drops the kept answers.
        again.mLeft.performClick();
        // drop: nothing is kept
        findInWindows(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals("", SharedPreferenceUtil.getInstance().getUserExamData(101));
    }

    @Test
    public void aListeningQuestionPlaysItsRecording() throws Exception {
        // Registers a 3000 ms recording with no preparation delay at the URL the page will
        // request, so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "media/exam-10101.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        ExamPracticeActivity activity = practise(101);
        ExamPracticeFragment first = page(activity, 0);
        settle();

        // After settle the recording is already playing, without any tap.
        assertTrue(MyMediaPlayerUtil.getInstance().getPlayStatus());
        assertEquals(R.drawable.zanting, shadowOf(first.playButton.getDrawable()).getCreatedFromResId());
        // 3000 ms shows as "00:03".
        assertEquals("00:03", first.totalTimeText.getText().toString());
        // A tap while playing pauses and switches the icon to play.
        first.playButton.performClick();
        assertFalse(MyMediaPlayerUtil.getInstance().getPlayStatus());
        assertEquals(R.drawable.bofang, shadowOf(first.playButton.getDrawable()).getCreatedFromResId());
    }
}
