/*
 * Checks the exam tab of the main screen. After the categories load, three rows of papers are
 * shown. Starting a paper opens practice or its groups depending on whether the paper has sets,
 * and the three entries open wrong, collected and done questions. openExamTab() selects the tab
 * and confirms it is current. textIn() reads a view's text from a bound row, so lists are laid out
 * before rows are read.
 */
package com.veldarex.client.ui.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamListBean;
import com.veldarex.client.ui.exam.collect.ExamCollectActivity;
import com.veldarex.client.ui.exam.error.ExamErrorActivity;
import com.veldarex.client.ui.exam.group.ExamGroupActivity;
import com.veldarex.client.ui.exam.paper.ExamWorkedActivity;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The exam tab of the home screen: a row of papers per exam category from the server, and the
 * entries to wrong questions, collected questions and done papers.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamIndexFragmentTest extends AppTestCase {

    private MainActivity openExamTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbExam.performClick();
        settle();
        // The tab click must have made the exam tab current before the fragment is looked up.
        assertEquals(MainActivity.TAB_EXAM, main.currentTab);
        return main;
    }

    @Test
    public void examTabShowsEachCategorysPapersAndOpensThem() throws Exception {
        // Stores saved data for exam 201. The second category's first row then shows a different
        // start label from the first category's.
        SharedPreferenceUtil.getInstance().addOrReplaceExamData(201, "{\"examId\":201}");
        MainActivity main = openExamTab();
        ExamIndexFragment index = (ExamIndexFragment) main.tabFragments.get(MainActivity.TAB_EXAM);

        assertEquals(View.VISIBLE, index.llExam1.getVisibility());
        assertEquals(View.VISIBLE, index.llExam2.getVisibility());
        assertEquals(View.VISIBLE, index.llExam3.getVisibility());
        assertEquals(2, index.n1Adapter.getData().size());
        assertEquals("初级模拟卷一", index.n1Adapter.getData().get(0).getExamName());
        assertEquals("中级模拟卷一", index.n2Adapter.getData().get(0).getExamName());
        assertEquals("高级模拟卷一", index.n3Adapter.getData().get(0).getExamName());

        // Lays both lists out so their rows have bound view holders for textIn() and the clicks
        // below.
        layOutTall(index.mN1Recycle);
        layOutTall(index.mN2Recycle);
        assertEquals("12做过", textIn(index.mN1Recycle, 0, R.id.mChecked));
        assertEquals("开始练习", textIn(index.mN1Recycle, 0, R.id.mStart));
        assertEquals("继续练习", textIn(index.mN2Recycle, 0, R.id.mStart));

        // a paper without sets goes to practice, a paper with sets to its groups
        index.mN1Recycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mStart).performClick();
        Intent practice = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), practice.getComponent().getClassName());
        // The intent carries the paper's id as examId.
        assertEquals(101, practice.getIntExtra("examId", -1));
        // Clears the last click time so the double-click guard doesn't drop the second start
        // click.
        DoubleClickUtils.lastClickTime = 0;
        index.mN1Recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mStart).performClick();
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(102, group.getIntExtra("examId", -1));
        // The group screen gets the whole paper as a serializable extra, including its two sets.
        assertEquals(2, ((ExamListBean.DataBean) group.getSerializableExtra("data")).getExamDetail().size());

        // Each entry starts its own screen. nextStarted() reads the start that each click makes.
        index.mError.performClick();
        assertEquals(ExamErrorActivity.class.getName(), nextStarted(main));
        index.mCollect.performClick();
        assertEquals(ExamCollectActivity.class.getName(), nextStarted(main));
        index.mWorked.performClick();
        assertEquals(ExamWorkedActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aFailedAnswerIsToldAndLeavesTheRowsHidden() throws Exception {
        server.on("/api/exam/examCategorys", request -> StubServer.failure("题库维护中"));
        MainActivity main = openExamTab();
        ExamIndexFragment index = (ExamIndexFragment) main.tabFragments.get(MainActivity.TAB_EXAM);

        // A failed categories answer shows the server's message as a toast, keeps the first row
        // hidden and leaves its adapter empty.
        assertEquals("题库维护中", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, index.llExam1.getVisibility());
        assertEquals(0, index.n1Adapter.getData().size());
    }

    /**
     * Returns the text of the view with the given id in the row at that position. The row must be
     * bound, or the view holder lookup returns null.
     */
    static String textIn(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
