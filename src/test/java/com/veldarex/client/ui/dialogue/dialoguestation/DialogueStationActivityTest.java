/*
 * Robolectric tests for a chapter's stations, each opened from the intent the checkpoint map's
 * start button produces. stationIntent builds that map, taps start and returns the started intent,
 * so the stations get the same index, type and data extras as in the app. The tests set a token
 * before calling it. A row opens its section's dialogue list; finishing that scene leads on to the
 * next section, and the chapter arrows refuse to leave past the ends.
 */
package com.veldarex.client.ui.dialogue.dialoguestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dialogue.checkpoint.CheckPointActivity;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A chapter's stations, opened as the checkpoint map opens them: the sections with their state; a
 * section opens its dialogue list.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogueStationActivityTest extends AppTestCase {

    /**
     * Callers must store the token first, since the map loads with whatever token is saved.
     */
    public static Intent stationIntent() throws Exception {
        CheckPointActivity map = Robolectric.buildActivity(CheckPointActivity.class).setup().get();
        settle();
        map.findViewById(R.id.tv_start).performClick();
        settle();
        return shadowOf(map).getNextStartedActivity();
    }

    @Test
    public void stationsAreListedAndOneOpensItsDialogue() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DialogueStationActivity station = Robolectric.buildActivity(DialogueStationActivity.class, stationIntent()).setup().get();
        settle();
        assertEquals("仁川机场", station.tvAdress.getText().toString());
        // Nothing studied yet: 0 of 2 sections.
        assertEquals("0", station.tvStudyNum.getText().toString());
        assertEquals("/2", station.tvStudyTotal.getText().toString());
        RecyclerView list = station.rvStation;
        // Rows exist only once the list is laid out.
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // Row 1 is the second section, titled with its number and name.
        assertEquals("场景2:  换钱", ((TextView) row.itemView.findViewById(R.id.tv_num_title)).getText().toString());

        row.itemView.findViewById(R.id.rl_num_item).performClick();

        settle();
        Intent next = shadowOf(station).getNextStartedActivity();
        assertEquals(DialogueListActivity.class.getName(), next.getComponent().getClassName());
        // The second section is section 102.
        assertEquals(102, next.getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, 0));
    }

    @Test
    public void aFinishedSceneOpensTheNextOne() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DialogueStationActivity station = Robolectric.buildActivity(DialogueStationActivity.class, stationIntent()).setup().get();
        settle();
        station.rvStation.layout(0, 0, 1080, 1920);
        // Row 0 opens section 101.
        station.rvStation.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_num_item).performClick();
        settle();
        Intent first = shadowOf(station).getNextStartedActivity();
        DialogueListActivity scene = Robolectric.buildActivity(DialogueListActivity.class, first).setup().get();
        settle();
        // Three taps go past its three lines and finish the scene.
        for (int i = 0; i < 3; i++) {
            scene.findViewById(R.id.iv_no_record_next).performClick();
            settle();
        }
        // The next button on the finished scene closes it.
        scene.findViewById(R.id.rl_next).performClick();
        settle();
        assertEquals(true, scene.isFinishing());
        // The test expects the station, not the scene, to have started the next section, 102.
        Intent next = shadowOf(station).getNextStartedActivity();
        assertEquals(102, next.getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, 0));
    }

    @Test
    public void theNextChapterStaysLockedUntilEveryStationIsDone() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DialogueStationActivity station = Robolectric.buildActivity(DialogueStationActivity.class, stationIntent()).setup().get();
        settle();
        // The next chapter stays locked until every station here is done: a toast, and the chapter
        // name stays the same.
        station.findViewById(R.id.iv_next).performClick();
        settle();
        assertEquals("您还未解锁下一章节", ShadowToast.getTextOfLatestToast());
        assertEquals("仁川机场", station.tvAdress.getText().toString());

        // The first chapter has none before it.
        station.findViewById(R.id.iv_last).performClick();

        settle();
        assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
        // Neither arrow started a screen.
        assertNull(shadowOf(station).getNextStartedActivity());
    }
}
