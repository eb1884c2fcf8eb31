/*
 * Covers the grid of mastered tones that the review page opens. A review result is first posted
 * through the same API factory the app uses, then the grid shows which tones are marked as
 * mastered. The right-hand icon opens a dialog explaining the marks.
 */
package com.veldarex.client.ui.fiftytones.FortyMastered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldarex.client.R;
import com.veldarex.client.module.fifty.MasteredTone;
import com.veldarex.client.module.netBody.SaveReviewResultsBody;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;
import com.veldarex.client.ui.fiftytones.FortyTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mastered grid the review page opens, and its explanation sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class FiftyMasteredTest extends FortyTestCase {

    @Test
    public void gridMarksTheTonesAnsweredRightAndTheSheetExplains() throws Exception {
        // The review result must reach the server before the grid asks for it, so settle runs
        // after subscribing.
        FortyApiFactory.saveReviewResults(new SaveReviewResultsBody(true, 1, 1, 7L)).subscribe();
        settle();
        FiftyMasteredActivity mastered = Robolectric.buildActivity(FiftyMasteredActivity.class).setup().get();
        settle();

        // 6 titles and 40 tones
        assertEquals(46, mastered.masteredAdapter.getData().size());
        // Index 0 is a title, so index 1 is the first tone, marked mastered, and index 2 the next,
        // which is not.
        assertEquals(1, ((MasteredTone) mastered.masteredAdapter.getData().get(1)).getTone().getIsMaster());
        assertEquals(0, ((MasteredTone) mastered.masteredAdapter.getData().get(2)).getTone().getIsMaster());
        // The label reads "已掌握" for a mastered tone and "未掌握" for one that is not.
        assertEquals("已掌握", text(row(mastered.rv_mastered, 1), R.id.tv_master));
        assertEquals("未掌握", text(row(mastered.rv_mastered, 2), R.id.tv_master));

        click(mastered.ivRight);
        settle();
        // The explanation dialog is showing, and its tip mentions "已掌握".
        assertTrue(mastered.optionDialog.isShowing());
        assertTrue(textOf(R.id.tv_tip).contains("已掌握"));
    }
}
