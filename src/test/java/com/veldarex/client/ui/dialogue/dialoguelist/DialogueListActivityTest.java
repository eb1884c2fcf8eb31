/*
 * Robolectric tests for one section's dialogue. sectionIntent builds the intent the stations use,
 * and the index test reuses it. Learning a section moves current forward line by line; the record
 * button sends a recording, the next buttons advance, and complete with the finish view marks the
 * end. Progress is stored locally as a SceneStudyRecord per token and section, so a new activity
 * on the same section starts where the user stopped, and the checkpoint map shows the finished
 * section. recordsKept reloads the section to see which lines the server kept audio for.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dialogue.checkpoint.CheckPointActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A section's dialogue, opened as the stations open it (section id and "complete"): learning it
 * line by line records the reading, keeps where the user got to and reports the finished section.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogueListActivityTest extends AppTestCase {

    /**
     * Public and static so other tests can open a section exactly as the stations do: by section
     * id, with "complete" false.
     */
    public static Intent sectionIntent(int sectionId) {
        return new Intent(RuntimeEnvironment.getApplication(), DialogueListActivity.class)
                .putExtra(DialogueListActivity.SECTION_ID_EXTRA, sectionId)
                .putExtra("complete", false);
    }

    @Test
    public void learningASceneRecordsEachLineAndReportsItFinished() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DialogueListActivity activity = Robolectric.buildActivity(DialogueListActivity.class, sectionIntent(101)).setup().get();
        settle();
        // Section 101 has 3 lines and shows 2 knowledge points.
        assertEquals(3, activity.adapter.getData().size());
        assertEquals("여권 보여 주세요.", activity.adapter.getItem(0).getKorean());
        assertEquals("2", activity.tvKnowNum.getText().toString());
        assertNotNull(activity.knowledgeList);

        // the user reads the first line
        activity.findViewById(R.id.iv_record).performClick();
        settle();
        // The second tap ends the recording that the first began.
        activity.findViewById(R.id.iv_record).performClick();
        settle();
        assertEquals("[0]", recordsKept());
        assertEquals(View.VISIBLE, activity.rlUserRecord.getVisibility());

        activity.findViewById(R.id.iv_next).performClick();
        settle();
        assertEquals(1, activity.current);
        // Read through Schedulers.io with blockingGet to get the stored record for this token and
        // section 101.
        SceneStudyRecord record = AppDatabase.getInstance(activity).getSceneStudyRecordDao().findByWorkId("demo-token", 101)
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, record.chapterId);
        // The record holds chapter 1 and section 10101 as stored, not the 101 it was looked up by.
        assertEquals(10101, record.sectionId);

        activity.findViewById(R.id.iv_no_record_next).performClick();
        settle();
        activity.findViewById(R.id.iv_no_record_next).performClick();
        settle();
        assertTrue(activity.complete);
        assertEquals(View.VISIBLE, activity.rlFinish.getVisibility());

        // the map now shows the finished section
        CheckPointActivity map = Robolectric.buildActivity(CheckPointActivity.class).setup().get();
        settle();
        // The first chapter's count rises from 0/2 to 1/2.
        assertEquals("仁川机场  1/2", ((TextView) map.pointMap.getChildAt(0)).getText().toString());
    }

    /** The lines the server kept a recording for, as a new load of the section shows them. */
    private String recordsKept() throws Exception {
        // A fresh activity reloads the section from the server, so only recordings the server kept
        // are seen.
        DialogueListActivity again = Robolectric.buildActivity(DialogueListActivity.class, sectionIntent(101)).setup().get();
        settle();
        java.util.List<Integer> kept = new java.util.ArrayList<>();
        for (int i = 0; i < again.adapter.getData().size(); i++) {
            // A line counts as kept when it has user audio.
            if (again.adapter.getItem(i).getUserAudio() != null) {
                kept.add(i);
            }
        }
        // List.toString gives the form "[0]" that the test compares.
        return kept.toString();
    }

    @Test
    public void aReturningUserGoesOnWhereTheyStopped() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DialogueListActivity first = Robolectric.buildActivity(DialogueListActivity.class, sectionIntent(102)).setup().get();
        settle();
        // One tap past the first line of section 102 is saved as progress.
        first.findViewById(R.id.iv_no_record_next).performClick();
        settle();

        DialogueListActivity again = Robolectric.buildActivity(DialogueListActivity.class, sectionIntent(102)).setup().get();
        settle();
        assertEquals(1, again.current);
    }

    @Test
    public void anUnknownSectionShowsTheServersMessage() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // Section 999 is not in the seed.
        DialogueListActivity activity = Robolectric.buildActivity(DialogueListActivity.class, sectionIntent(999)).setup().get();
        settle();
        assertEquals(0, activity.adapter.getData().size());
        // The list stays empty and the server's message is shown as a toast.
        assertTrue(ShadowToast.showedToast("没有这个场景"));
    }
}
