/*
 * Hosts the questions fragment in a bare FragmentActivity built by Robolectric, so it runs without
 * the main screen around it. open() stores a token, adds the fragment with commitNow and settles
 * twice around a 200 ms looper advance, letting the types and then the first sub-type's questions
 * arrive. The controller is kept in a field so closeHost can pause, stop and destroy the host
 * after every test and then settle any request still pending. Tests read the first sub fragment's
 * adapter, click tags in the flow layout and check which activities get started.
 */
package com.veldarex.client.ui.community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndABaseBean;
import com.veldarex.client.ui.community.activity.CommunityQADetailActivity;
import com.veldarex.client.ui.community.activity.QAndACommitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The questions tab as the community's main page hosts it: question types as tabs, the questions
 * of the first sub-type, a question opened, the ask button.
 */
@RunWith(RobolectricTestRunner.class)
public class QAndAFragmentTest extends AppTestCase {

    private FragmentActivity host;
    /**
     * Kept so that closeHost can run the host's lifecycle to its end after each test.
     */
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The tab ends with its page, and nothing it asked for is left in flight for the next test. */
    @org.junit.After
    public void closeHost() throws Exception {
        if (controller != null) {
            // Pause, stop and destroy in Android's own order; the settle that follows drains
            // answers to anything the fragment asked for before it ended.
            controller.pause().stop().destroy();
        }
        settle();
    }

    private QAndAFragment open() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        QAndAFragment fragment = QAndAFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view and first requests exist
        // before settle() waits.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        // Advancing 200 ms runs work the fragment posted with a delay, and the second settle waits
        // for any request that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
        return fragment;
    }

    @Test
    public void theFirstSubTypesQuestionsAreListedAndOpen() throws Exception {
        QAndAFragment fragment = open();
        assertEquals(3, fragment.tabNames.size());
        assertEquals("发音", fragment.tabNames.get(0));
        CommunityQASubFragment first = (CommunityQASubFragment) fragment.subFragments.get(0);
        List<QAndABaseBean> shown = first.adapter.getData();
        assertEquals(3, shown.size());
        assertEquals("双收音ㄺ读哪一个？", shown.get(0).getQuestions());
        // on the phone's screen: the questions under the banner and the types; drawn up, the
        // list first scrolls the banner away
        RecyclerView list = first.getView().findViewById(R.id.rv);
        assertTrue(onScreen(list.getChildAt(0)));
        swipeUp(list, 200);
        assertFalse(onScreen(fragment.mBannerForeground));
        assertTrue(onScreen(fragment.tab_layout));
        assertTrue(readableTabs(fragment.tab_layout, Color.WHITE));

        // Called with a null view, which the listener tolerates here because it opens the question
        // from the adapter and position.
        first.adapter.getOnItemClickListener().onItemClick(first.adapter, null, 0);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CommunityQADetailActivity.class.getName(), opened.getComponent().getClassName());
        // The question's id travels under the extra name tId; the -1 default makes a missing extra
        // fail the check instead of matching.
        assertEquals(503, opened.getIntExtra("tId", -1));
    }

    @Test
    public void aSubTypePicksItsQuestionsAndTheButtonAsks() throws Exception {
        QAndAFragment fragment = open();
        // The second tag picks the second sub-type, whose list holds a single question.
        fragment.mFlowLayout.getChildAt(1).performClick();
        settle();
        // the picked tag reads on its background, as the others do
        TextView picked = (TextView) fragment.mFlowLayout.getChildAt(1);
        // The picked tag's text and fill are checked for contrast, as is an unpicked one below.
        assertTrue(readable(picked.getCurrentTextColor(), fill(picked)));
        TextView other = (TextView) fragment.mFlowLayout.getChildAt(0);
        assertTrue(readable(other.getCurrentTextColor(), fill(other)));
        // Sub fragment 0 is reloaded for the picked sub-type, and it now holds one question.
        List<QAndABaseBean> shown = ((CommunityQASubFragment) fragment.subFragments.get(0)).adapter.getData();
        assertEquals(1, shown.size());
        assertEquals("连音是什么？", shown.get(0).getQuestions());

        fragment.getView().findViewById(R.id.bt_add_q).performClick();
        // The ask button starts the question-commit screen.
        assertEquals(QAndACommitActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
