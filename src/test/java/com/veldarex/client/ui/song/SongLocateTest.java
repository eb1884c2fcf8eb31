package com.veldarex.client.ui.song;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The songs list's locate button: its layout manager (ScrollToLinearLayoutManager) brings the
 * spread song's row to the top of the list, not just into view. A short screen, so that the
 * seed's few songs leave room below the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h300dp")
public class SongLocateTest extends AppTestCase {

    @Test
    public void locateScrollsTheSpreadSongToTheTopOfTheList() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SingSongActivity songs = Robolectric.buildActivity(SingSongActivity.class).setup().get();
        settle();
        // the seed's second song is the spread one
        int row = songs.adapter.getHeaderLayoutCount() + 1;

        songs.findViewById(R.id.bt_position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View spread = songs.rv_song.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(songs.rv_song.getPaddingTop(), spread.getTop());
        assertEquals(View.VISIBLE, spread.findViewById(R.id.ll_sections).getVisibility());
    }
}
