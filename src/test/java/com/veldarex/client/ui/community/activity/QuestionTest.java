/*
 * Exercises the question form and a question's detail page end to end: the form posts to
 * saveQuestion, the detail page loads by id, and likes and collections are checked on the open
 * page and again on a page opened afresh, which shows what the server kept. Two helpers open each
 * activity the way the app does, through a static start on a bare opener whose fired intent is
 * captured and built into the real activity, then settled. Both helpers store the token first and
 * replace the shared opener field. One test clears the token after the page opens so that it acts
 * signed out.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndABaseBean;
import com.veldarex.client.ui.community.fragment.CommunityQASubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Asking a question and a question's page (its answer, like and collection), against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest extends AppTestCase {

    /**
     * Holds the latest bare activity used to start a page; each helper call replaces it.
     */
    private Activity opener;

    /**
     * Stores the token before the start, and settles after setup so whatever loads on setup is in
     * place before the test counts the type choices.
     */
    private QAndACommitActivity openAsk() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        opener = Robolectric.buildActivity(Activity.class).setup().get();
        QAndACommitActivity.start(opener);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        QAndACommitActivity ask = Robolectric.buildActivity(QAndACommitActivity.class, intent).setup().get();
        settle();
        return ask;
    }

    /**
     * Follows the same route as openAsk, for the detail page of the given id; an id the server
     * does not know still builds the page but leaves its question null.
     */
    private CommunityQADetailActivity openDetail(int id) throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        opener = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityQADetailActivity.start(opener, id);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        CommunityQADetailActivity detail = Robolectric.buildActivity(CommunityQADetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    @Test
    public void anAskedQuestionIsKeptAndListedUnderItsType() throws Exception {
        QAndACommitActivity ask = openAsk();
        // The form offers three types; clicking the second child picks the one that arrives as
        // typeId 2 in the posted body.
        assertEquals(3, ask.mFlowLayout.getChildCount());
        ask.mFlowLayout.getChildAt(1).performClick();
        ask.et.setText("하다 怎么变成过去时？");
        ask.findViewById(R.id.bt_commit).performClick();
        settle();

        // The first body posted to saveQuestion holds the typed text and the chosen type; after
        // it, the form shows its success toast and finishes.
        JsonObject kept = server.posted("/api/questionAnswering/saveQuestion").get(0);
        assertEquals("하다 怎么变成过去时？", kept.get("question").getAsString());
        assertEquals(2, kept.get("typeId").getAsInt());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());

        // The grammar tab's first sub-type lists it.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // A bare host holds a fresh list fragment, added with commitNow so its view exists before
        // the filter is set.
        CommunityQASubFragment list = CommunityQASubFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Its view's own first load (the collected questions) answers before the filter is set.
        settle();
        // With filter 21 set, resetList(true) reloads the list, and the new question comes first
        // of the two shown.
        list.setFilterType(21);
        list.resetList(true);
        settle();
        List<QAndABaseBean> shown = list.adapter.getData();
        assertEquals(2, shown.size());
        assertEquals("하다 怎么变成过去时？", shown.get(0).getQuestions());
    }

    @Test
    public void aBlankQuestionIsRefusedBeforeTheServer() throws Exception {
        QAndACommitActivity ask = openAsk();
        // Whitespace-only text counts as blank: the form shows its own toast, posts nothing to
        // saveQuestion and stays open.
        ask.et.setText("   ");
        ask.findViewById(R.id.bt_commit).performClick();
        settle();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.posted("/api/questionAnswering/saveQuestion").isEmpty());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void aQuestionShowsItsAnswerAndIsLikedAndCollected() throws Exception {
        CommunityQADetailActivity detail = openDetail(505);
        // The title, answer and asker line are compared as exact text, but the view count below
        // only by a pattern, since any digits may follow 5.4; the pattern check also passes the
        // actual text as its failure message.
        assertEquals("은/는 和 이/가 有什么区别？", detail.tv_title_2.getText().toString());
        assertEquals("은/는 表示话题或对比，이/가 表示主语或新信息。", detail.tv_answers.getText().toString());
        assertEquals("提问者：韩语学习者", detail.tv_createUserName.getText().toString());
        // 5401 views (this visit counted) show in thousands.
        assertTrue(detail.tv_views.getText().toString(), detail.tv_views.getText().toString().matches("5\\.4\\d*k 浏览"));

        // The like and collection flags are ints: 1 after a like or a collection, 0 before, and 2
        // once the dislike is pressed.
        detail.bt_like.performClick();
        settle();
        assertEquals(1, detail.question.getIsLikes());
        detail.bt_collection.performClick();
        settle();
        assertEquals(1, detail.question.getIsCollection());

        // Opened again, the server answers with the like and the collection kept.
        CommunityQADetailActivity again = openDetail(505);
        // This second page is built from the server's reply, not the first page's bean, and it
        // still has both flags set to 1.
        assertEquals(1, again.question.getIsLikes());
        assertEquals(1, again.question.getIsCollection());
        // The dislike replaces the like.
        again.bt_unlike.performClick();
        settle();
        // After the dislike, isLikes reads 2 on this page and on a third page opened afterwards,
        // so the server kept the dislike in place of the like.
        assertEquals(2, again.question.getIsLikes());
        assertEquals(2, openDetail(505).question.getIsLikes());
    }

    @Test
    public void anUnknownQuestionShowsTheServersMessage() throws Exception {
        // For id 999 the server's own message shows as a toast and the page holds no question.
        CommunityQADetailActivity detail = openDetail(999);
        assertEquals("问题不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, detail.question);
    }

    @Test
    public void likingSignedOutIsRefused() throws Exception {
        CommunityQADetailActivity detail = openDetail(501);
        // The token is cleared only after the page has loaded, so the page is on screen but the
        // like click is refused with 请先登录 and the flag stays 0.
        SharedPreferenceUtil.getInstance().put("token", "");
        detail.bt_like.performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail.question.getIsLikes());
    }
}
