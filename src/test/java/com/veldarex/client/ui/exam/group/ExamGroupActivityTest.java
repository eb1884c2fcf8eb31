/*
 * Covers the screen that lists a paper's sets and starts practice on one of them. It is opened
 * with the same bundle the exam tab passes: the paper's id and the paper object, read from the
 * stub server's seed data. A saved answer record for set 1021 decides the start button's label.
 * Tapping a set both selects it and opens practice for it, and the start button then opens that
 * same set.
 */
package com.veldarex.client.ui.exam.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamListBean;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A paper's sets (its groups) and starting one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamGroupActivityTest extends AppTestCase {

    @Test
    public void aPapersSetsAreListedAndOneIsStarted() throws Exception {
        // Takes the second paper in the seed data, which has the two sets checked below.
        ExamListBean.DataBean paper = new Gson().fromJson(
                server.seed().getAsJsonObject("exam").getAsJsonArray("papers").get(1), ExamListBean.DataBean.class);
        // Saved progress for set 1021 is what makes the start button read "继续练习" (continue) when
        // the screen opens.
        SharedPreferenceUtil.getInstance().addOrReplaceExamData(1021, "{\"examId\":1021}");
        // the bundle the exam tab hands over
        Bundle bundle = new Bundle();
        bundle.putInt("examId", paper.getId());
        bundle.putSerializable("data", paper);
        ExamGroupActivity group = Robolectric.buildActivity(ExamGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamGroupActivity.class).putExtras(bundle)).setup().get();

        assertEquals("初级真题", group.mTitle.getText().toString());
        // The people label is the paper's done-count followed by "人做过".
        assertEquals("30人做过", group.mPeople.getText().toString());
        assertEquals(2, group.adapter.getData().size());
        assertEquals("继续练习", group.mStart.getText().toString());

        row(group.mGroup, 1).findViewById(R.id.item_all).performClick();
        // Set 1022 has no saved data, so choosing it switches the label back to "开始练习" (start).
        assertEquals("开始练习", group.mStart.getText().toString());
        Intent practice = shadowOf(group).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), practice.getComponent().getClassName());
        // Selecting the row also starts practice for that set right away.
        assertEquals(1022, practice.getIntExtra("examId", -1));

        group.mStart.performClick();
        // The start button then opens the set chosen last, not 1021.
        assertEquals(1022, shadowOf(group).getNextStartedActivity().getIntExtra("examId", -1));
    }
}
