/*
 * Robolectric tests for the checkpoint map, each built with a token and a settled load. The map
 * shows each chapter as a child view of pointMap, labelled "name  done/total". The start button
 * opens the stations for the chosen chapter, or for the first unfinished one when none is chosen,
 * with index, type and data extras. A chapter with no sections and a map that failed to load both
 * start nothing.
 */
package com.veldarex.client.ui.dialogue.checkpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.ui.dialogue.dialoguestation.DialogueStationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkpoint map (opened by the dialogue index with a plain intent): the chapters of type 1
 * with the user's progress; start opens the chosen chapter's stations.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPointActivityTest extends AppTestCase {

    @Test
    public void checkpointsShowProgressAndStartOpensTheFirstUnfinishedChapter() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        CheckPointActivity activity = Robolectric.buildActivity(CheckPointActivity.class).setup().get();
        settle();
        // Three chapters, each a child view of pointMap.
        assertEquals(3, activity.pointMap.getChildCount());
        assertEquals("仁川机场  0/2", ((TextView) activity.pointMap.getChildAt(0)).getText().toString());
        // The third chapter has no sections: 0/0.
        assertEquals("济州岛  0/0", ((TextView) activity.pointMap.getChildAt(2)).getText().toString());

        // No chapter has been tapped, so start takes the first unfinished one.
        activity.findViewById(R.id.tv_start).performClick();

        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogueStationActivity.class.getName(), next.getComponent().getClassName());
        // Index 0 is the first chapter; type 1 marks travel checkpoints.
        assertEquals(0, next.getIntExtra("index", -1));
        assertEquals(1, next.getIntExtra("type", -1));
        // The whole map is passed as "data"; its first chapter has id 1.
        assertEquals(1, ((PointMapBean) next.getSerializableExtra("data")).getData().get(0).getId());
    }

    @Test
    public void aChapterWithoutContentOpensNothing() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        CheckPointActivity activity = Robolectric.buildActivity(CheckPointActivity.class).setup().get();
        settle();
        // first tap chooses the chapter, the second opens it
        activity.pointMap.getChildAt(2).performClick();
        // The first tap only selects the third chapter.
        settle();
        // The second tap on it tries to open it.
        activity.pointMap.getChildAt(2).performClick();
        settle();
        activity.findViewById(R.id.tv_start).performClick();
        settle();
        // A chapter with no sections starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        // Stopped before the activity is built, so no chapters load.
        server.stop();
        CheckPointActivity activity = Robolectric.buildActivity(CheckPointActivity.class).setup().get();
        settle();
        assertEquals(0, activity.pointMap.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        activity.findViewById(R.id.tv_start).performClick();
        settle();
        // With no chapter loaded, start only asks for a region to be chosen.
        assertEquals("请先选择一个地区", ShadowToast.getTextOfLatestToast());
    }
}
