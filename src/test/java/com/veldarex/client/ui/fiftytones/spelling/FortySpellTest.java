/*
 * Opens the spelling lessons and checks that switching lessons swaps the pieces list, and that the
 * practice and test buttons pass different spellType extras.
 */
package com.veldarex.client.ui.fiftytones.spelling;

import static org.junit.Assert.assertEquals;

import com.veldarex.client.R;
import com.veldarex.client.ui.fiftytones.FortyTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The spelling lessons the study list's last row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FortySpellTest extends FortyTestCase {

    @Test
    public void eachLessonShowsItsPiecesAndOpensItsPractice() throws Exception {
        FortySpellActivity spell = Robolectric.buildActivity(FortySpellActivity.class).setup().get();
        settle();
        assertEquals(3, spell.piecesAdapter.getData().size());
        assertEquals("가", text(row(spell.rvPieces, 0), R.id.tv_word));

        // The second lesson shows two pieces instead of three. Its practice button passes
        // spellType 2, while the test button passes 0.
        click(spell.tvType2);
        settle();
        assertEquals(2, spell.piecesAdapter.getData().size());
        click(spell.findViewById(R.id.tv_practice));
        assertEquals(2, next().getIntExtra("spellType", -1));
        click(spell.findViewById(R.id.tv_test));
        assertEquals(0, next().getIntExtra("spellType", -1));
    }
}
