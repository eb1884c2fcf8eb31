/*
 * Robolectric tests for the dialogue index: its scene, song and book parts, where each of them
 * leads, and how a learnt scene feeds back into its progress. The index finds the user's idol
 * through the static Constants.User.idol, so the first test sets it and the second leaves it unset
 * to reach the idol choice. Lists are laid out by hand before rows are tapped. The progress check
 * borrows DialogueListActivityTest.sectionIntent to learn a scene and then pauses and resumes the
 * index. The last test stops the server first.
 */
package com.veldarex.client.ui.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dialogue.checkpoint.CheckPointActivity;
import com.veldarex.client.ui.dialogue.classroom.ClassRoomActivity;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivityTest;
import com.veldarex.client.ui.main.chooseidol.ChooseIdolActivity;
import com.veldarex.client.ui.song.SingSongActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The dialogue index (opened with a plain intent by the home feed and the sex choice): the
 * travel scenes with their progress, the classroom, songs and TOPIK books, and the idol.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogueIndexActivityTest extends AppTestCase {

    @Test
    public void theIndexShowsScenesSongsAndBooksAndOpensThem() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // An idol must be set for a scene tap to open the checkpoints instead of the idol choice.
        Constants.User.idol = new IdolBean.DataBean();
        ActivityController<DialogueIndexActivity> controller = Robolectric.buildActivity(DialogueIndexActivity.class).setup();
        DialogueIndexActivity index = controller.get();
        settle();
        // No scene has been learnt yet: 0 of 3 stations.
        assertEquals("0/3", index.tv_station.getText().toString());
        assertEquals("TOPIK真题", index.tv_book_name.getText().toString());
        assertEquals("2.3k人在学", index.tv_learn_count.getText().toString());
        assertEquals(3, index.songAdapter.getCount());
        // Two index rows: the travel scenes at 0 and the classroom at 1.
        assertEquals(2, index.indexAdapter.getData().size());
        RecyclerView list = index.rvDialogueIndex;
        // Rows exist only once the list is laid out.
        list.layout(0, 0, 1080, 3000);
        // Row 0 opens the checkpoint map.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(CheckPointActivity.class.getName(), nextStarted(index));
        // Row 1 opens the classroom.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(ClassRoomActivity.class.getName(), nextStarted(index));
        index.findViewById(R.id.rl_idol).performClick();
        settle();
        assertEquals(ChooseIdolActivity.class.getName(), nextStarted(index));
        index.findViewById(R.id.rl_item_book).performClick();
        settle();
        assertEquals(YanShiBookActivity.class.getName(), nextStarted(index));
        // The song pager's first page opens singing.
        index.vp_song.getChildAt(0).performClick();
        settle();
        Intent song = shadowOf(index).getNextStartedActivity();
        assertEquals(SingSongActivity.class.getName(), song.getComponent().getClassName());
        // The first song carries section id 201 under the dialogue list's section key; -1 would
        // mean it is missing.
        assertEquals(201, song.getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, -1));

        // a scene learnt to its end shows in the index's progress on return
        DialogueListActivity scene = Robolectric.buildActivity(DialogueListActivity.class, DialogueListActivityTest.sectionIntent(102)).setup().get();
        // Section 102 has two lines.
        settle();
        // the line the scene starts at comes from the study records off the main thread: go on
        // until the scene is done (two lines)
        for (int i = 0; i < 5 && !scene.complete; i++) {
            // Each tap goes to the next line; capped at 5 taps so the test ends even if complete
            // is never set, since the starting line is only known after the records load.
            scene.findViewById(R.id.iv_no_record_next).performClick();
            settle();
        }
        // Pausing and resuming the index makes it load its progress again.
        controller.pause().resume();
        settle();
        // Laid out again so the reloaded row exists before it is read.
        list.layout(0, 0, 1080, 3000);
        // One learnt scene raises the station count from 0/3 to 1/3.
        assertEquals("1/3", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_station)).getText().toString());
    }

    @Test
    public void withoutAnIdolAScenePointsToTheIdolChoice() throws Exception {
        // No idol is set here, unlike the first test.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        DialogueIndexActivity index = Robolectric.buildActivity(DialogueIndexActivity.class).setup().get();
        settle();
        RecyclerView list = index.rvDialogueIndex;
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(ChooseIdolActivity.class.getName(), nextStarted(index));
        // The toast mentions the missing idol.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("IDOL"));

        // with an idol chosen the scene opens
        ChooseIdolActivity choose = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        // Picks the first idol in the list; tv_love_idol confirms the choice.
        choose.onItemClick(null, 0);
        choose.findViewById(R.id.tv_love_idol).performClick();
        settle();
        // The same index row now opens the checkpoints.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(CheckPointActivity.class.getName(), nextStarted(index));
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // Stopped before the activity is built, so its first load fails.
        server.stop();
        DialogueIndexActivity index = Robolectric.buildActivity(DialogueIndexActivity.class).setup().get();
        settle();
        assertEquals(0, index.indexAdapter.getData().size());
        // The list stays empty and the toast shows the connection failure text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
