/*
 * Opens the welfare questionnaire through ARouter from the splash screen. It advances the main
 * looper in timed slices, so the delayed chat lines, page changes and the loading count all run.
 * answer() taps option rows by their laid-out child index and presses next; each question's answer
 * is then posted to the server. The main test follows the Intents from questions to loading, to
 * the receive screen and on to MainActivity. The static helpers share this flow with other tests
 * in the package.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.ui.welfare.load.LoadingActivity;
import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The welfare questionnaire at /Welfare/Welfare: questions one by one, then the loading screen,
 * then what the user receives, and on leaving the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest extends AppTestCase {

    /**
     * The token is stored before the splash screen is built. The routed Intent is read from the
     * splash activity's shadow, so PagePath.questionPath must resolve to QuestionActivity.
     */
    static QuestionActivity openQuestionnaire() throws InterruptedException {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SplashActivity from = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ARouter.getInstance().build(PagePath.questionPath).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        settle();
        playLines();
        return question;
    }

    /** Lets the chat lines play until the options show. */
    static void playLines() {
        // Five seconds of main-looper time let the timed chat lines finish and the options appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Taps the options at these positions, then next. */
    static void answer(QuestionActivity question, int... positions) throws InterruptedException {
        RecyclerView options = question.mOptions;
        // The options list is measured and laid out at 1080 by 1200 so that getChildAt returns
        // rows. Positions are indexes of laid-out children, so an option outside that area gives
        // null.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1200);
        for (int position : positions) {
            options.getChildAt(position).findViewById(R.id.mContent).performClick();
            settle();
        }
        // After next, 800 ms pass for the change to the next question. settle then runs the answer
        // request, and the next question's lines are played.
        question.mNext.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        settle();
        playLines();
    }

    @Test
    public void answersAreKeptAndTheGiftFollowsThemThroughLoadingToTheHomeScreen() throws Exception {
        QuestionActivity question = openQuestionnaire();
        assertEquals(View.VISIBLE, question.rlOption.getVisibility());
        assertEquals("你现在的韩语水平是？", question.replies.get(question.replies.size() - 1).getContent());

        // The options on the second question can be chosen together. Positions 0 and 2 are posted
        // as one content joined by a comma, and there is one post per question, three in all.
        answer(question, 1);
        assertEquals("可多选", question.mMult.getText().toString());
        answer(question, 0, 2);
        answer(question, 2);

        List<JsonObject> answers = server.posted("/api/welfare/submitAnswer");
        assertEquals("会四十音", answers.get(0).get("content").getAsString());
        assertEquals("追星看剧,旅游", answers.get(1).get("content").getAsString());
        assertEquals(3, answers.size());
        Intent loadingIntent = shadowOf(question).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loadingIntent.getComponent().getClassName());
        assertTrue(question.isFinishing());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, loadingIntent).setup().get();
        // Three hundred steps of 10 ms give three seconds of main-looper time, enough for the
        // percentage to reach 100% and start ReceiveDataActivity.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals("100%", loading.mPercentage.getText().toString());
        Intent receiveIntent = shadowOf(loading).getNextStartedActivity();
        assertEquals(ReceiveDataActivity.class.getName(), receiveIntent.getComponent().getClassName());

        ReceiveDataActivity receive = Robolectric.buildActivity(ReceiveDataActivity.class, receiveIntent).setup().get();
        settle();
        assertEquals("初级", receive.mScore.getText().toString());
        assertEquals(3, receive.adapter.getData().size());
        assertEquals("四十音七天速成", receive.adapter.getData().get(0).getTitle());
        assertTrue(receive.mPeople.getText().toString().contains("9999"));
        // Claiming the gift posts once to the receive endpoint.
        receive.mGet.performClick();
        settle();
        assertEquals(1, server.posted("/api/welfare/receive").size());

        // Leaving the receive screen finishes it and starts MainActivity. That Intent is read from
        // the application's shadow.
        receive.ivLeft.performClick();
        assertTrue(receive.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMultipleChoiceQuestionWantsAtLeastOneOption() throws Exception {
        QuestionActivity question = openQuestionnaire();
        // After the single-choice first question, next is pressed on the multiple-choice question
        // with nothing chosen. This shows the toast and posts nothing more, so only the first
        // answer is recorded.
        answer(question, 0);
        question.mNext.performClick();
        settle();

        assertEquals("至少选择一个~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.posted("/api/welfare/submitAnswer").size());
    }
}
