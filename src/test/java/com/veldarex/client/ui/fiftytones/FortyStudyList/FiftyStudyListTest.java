package com.veldarex.client.ui.fiftytones.FortyStudyList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.widgets.SignatureView;
import com.veldarex.client.R;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordLinePracticeActivity;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordSinglePracticeActivity;
import com.veldarex.client.ui.fiftytones.FortyTestCase;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.ui.fiftytones.spelling.FortySpellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The study list the tab opens: lines with their study state, and where a row leads.
 */
@RunWith(RobolectricTestRunner.class)
public class FiftyStudyListTest extends FortyTestCase {

    @Test
    public void listsTheLinesAndRowsOpenStudyOrSpelling() throws Exception {
        FiftyStudyListActivity list = Robolectric.buildActivity(FiftyStudyListActivity.class).setup().get();
        settle();

        // 9 lines of the seed and the closing spelling row
        assertEquals(10, list.adapter.getItemCount());
        View first = row(list.rvStudyList, 0);
        assertEquals("ㅏ ㅓ ㅗ ㅜ ㅡ", text(first, R.id.tv_word));
        assertEquals("第1行", text(first, R.id.tv_line_num));

        click(first.findViewById(R.id.tv_go_learn));
        Intent study = next();
        assertEquals(FiftyWordStudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(1, study.getIntExtra("id", -1));

        // nothing of line 1 learned yet: practice is refused with a tip
        click(first.findViewById(R.id.tv_go_practice));
        assertNull(next());

        click(row(list.rvStudyList, 9).findViewById(R.id.tv_go_learn));
        assertEquals(FortySpellActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aLearnedLineOpensItsPractice() throws Exception {
        FiftyStudyListActivity list = Robolectric.buildActivity(FiftyStudyListActivity.class).setup().get();
        settle();
        click(row(list.rvStudyList, 0).findViewById(R.id.tv_go_learn));
        FiftyWordStudyActivity study = Robolectric.buildActivity(FiftyWordStudyActivity.class, next()).setup().get();
        settle();
        // the writing board shows the tone's strokes (ㅏ: two) as a guide and takes a stroke
        click(study.findViewById(R.id.iv_writing));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SignatureView board = (SignatureView) findInWindows(R.id.write_sign);
        assertEquals(2, board.guidePaths.size());
        float[] ends = board.guideEnds.get(0);
        stroke(board, ends[0], ends[1], ends[2], ends[3]);
        assertEquals(1, board.paths.size());
        click(findInWindows(R.id.iv_close));
        // the line's tabs read on the app bar's blue
        assertTrue(readableTabs(study.findViewById(R.id.tabLayout), ContextCompat.getColor(study, R.color.colorPrimary)));
        // the line's five tones, each looked at, then back: the study is saved
        ViewPager words = study.findViewById(R.id.vp_input);
        assertEquals(5, words.getAdapter().getCount());
        for (int i = 1; i < 5; i++) {
            words.setCurrentItem(i);
        }
        // 练习 from ㅓ (id 2, on line 1): a choosing and a writing question of ㅓ; a wrong choice
        // shows 下一题 and opens ㅓ's study page
        words.setCurrentItem(1);
        click(study.findViewById(R.id.iv_go_preactice));
        FiftyWordSinglePracticeActivity single = open(FiftyWordSinglePracticeActivity.class, next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView rows = single.findViewById(R.id.mRecycle);
        View choice = row(row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.mChooseRecycle), 0);
        assertEquals("ㅏ", text(choice, R.id.tv_options));
        click(choice.findViewById(R.id.rl_options_all));
        Intent again = next();
        assertEquals(FiftyWordStudyActivity.class.getName(), again == null ? null : again.getComponent().getClassName());
        assertEquals(2, again.getIntExtra("wordId", -1));
        assertEquals("下一题", text(row(rows, 2), R.id.mSubmit));
        // the answer is taken a second after the question showed (the screen drops faster ones)
        Thread.sleep(1100);
        click(row(rows, 2).findViewById(R.id.mSubmit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // writing ㅓ along its guide ends the practice
        SignatureView written = row(rows, 1).findViewById(R.id.sign_write);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(1100);
        for (float[] stroke : written.guideEnds) {
            stroke(written, stroke[0], stroke[1], stroke[2], stroke[3]);
        }
        settle();
        assertEquals("2", server.posted("/api/syllable/saveUserPractice").get(0).get("id").getAsString());
        assertTrue(single.isFinishing());
        click(study.findViewById(R.id.iv_left));
        settle();

        list = Robolectric.buildActivity(FiftyStudyListActivity.class).setup().get();
        settle();
        assertEquals(1, list.doubleBeans.get(0).getItems().get(0).getIsLearn());
        assertEquals(0, list.doubleBeans.get(1).getItems().get(0).getIsLearn());

        click(row(list.rvStudyList, 0).findViewById(R.id.tv_go_practice));
        Intent practice = next();
        assertEquals(FiftyWordLinePracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(1, practice.getIntExtra("lineId", -1));
        assertEquals("单元音", practice.getStringExtra("title"));

        // each tone has a choosing question, a wrong choice shows 下一题 and 去巩固 (ㅏ's study
        // page), then a writing question; a wrong stroke answers it wrong
        FiftyWordLinePracticeActivity linePractice = open(FiftyWordLinePracticeActivity.class, practice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(row(row(linePractice.mRecycle, 1).findViewById(R.id.mChooseRecycle), 1).findViewById(R.id.rl_options_all));
        assertEquals("下一题", text(row(linePractice.mRecycle, 2), R.id.mSubmit));
        click(row(linePractice.mRecycle, 2).findViewById(R.id.tv_failed));
        Intent consolidate = next();
        assertEquals(FiftyWordStudyActivity.class.getName(), consolidate.getComponent().getClassName());
        assertEquals(1, consolidate.getIntExtra("wordId", -1));
        Thread.sleep(1100);
        click(row(linePractice.mRecycle, 2).findViewById(R.id.mSubmit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SignatureView pad = row(linePractice.mRecycle, 1).findViewById(R.id.sign_write);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, pad.guidePaths.size());
        // the answer is taken a second after the question showed (the screen drops faster ones)
        Thread.sleep(1100);
        ends = pad.guideEnds.get(0);
        stroke(pad, ends[2], ends[3], ends[0], ends[1]);
        assertEquals(0, pad.paths.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3, linePractice.questionIndex);
        assertEquals(0, linePractice.rightCount);
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        com.client.ytkorean.library_base.utils.SharedPreferenceUtil.getInstance().put("token", "unknown-token");
        FiftyStudyListActivity list = Robolectric.buildActivity(FiftyStudyListActivity.class).setup().get();
        settle();
        assertEquals(0, list.adapter.getItemCount());
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
