/*
 * Robolectric test for the classroom list of type 2 lessons: the rows load, are laid out by hand,
 * and a tapped row opens its stations with the row position as index.
 */
package com.veldarex.client.ui.dialogue.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dialogue.dialoguestation.DialogueStationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The classroom (opened by the dialogue index with a plain intent): the lessons of type 2; a row
 * opens its stations.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomActivityTest extends AppTestCase {

    @Test
    public void lessonsAreListedAndOneOpensItsStations() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        ClassRoomActivity activity = Robolectric.buildActivity(ClassRoomActivity.class).setup().get();
        settle();
        RecyclerView list = activity.rlClassRoom;
        // measure(0, 0) passes unspecified specs; with the layout that follows it makes the rows
        // exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, activity.adapter.getData().size());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("第二课  点餐", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        // tv_total shows "/1": the total, with the studied count shown elsewhere.
        assertEquals("/1", ((TextView) row.itemView.findViewById(R.id.tv_total)).getText().toString());

        row.itemView.findViewById(R.id.rl_item_all).performClick();

        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogueStationActivity.class.getName(), next.getComponent().getClassName());
        // Type 2 marks classroom lessons, against 1 for checkpoints.
        assertEquals(2, next.getIntExtra("type", -1));
        // The index is the tapped row's position, 1.
        assertEquals(1, next.getIntExtra("index", -1));
    }
}
