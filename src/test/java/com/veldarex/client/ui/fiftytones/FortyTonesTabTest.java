package com.veldarex.client.ui.fiftytones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.fiftytones.FortyMastered.FiftyMasteredActivity;
import com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewActivity;
import com.veldarex.client.ui.fiftytones.FortyStudyList.FiftyStudyListActivity;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.ui.fiftytones.spelling.FortySpellActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeIndexActivity;
import com.veldarex.client.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The forty-tones tab and the screens it opens, on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FortyTonesTabTest extends AppTestCase {

    private static void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent next(android.app.Activity activity) {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** ButterKnife's click debounce is static and re-enabled by a post that a test's end may drop. */
    @org.junit.Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void secondTabShowsTheProgressTheServerKeeps() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.rbFiftyTones);
        settle();

        FortyTonesFragment tab = (FortyTonesFragment) main.tabFragments.get(MainActivity.TAB_FIFTY_TONES);
        assertEquals(MainActivity.TAB_FIFTY_TONES, main.currentTab);
        assertEquals("0/30", tab.tvFortyNum.getText().toString());
        assertEquals("30", tab.tv_remian_num.getText().toString());

        click(tab.fortyLearn);
        assertEquals(FiftyStudyListActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.rlReview);
        assertEquals(FiftyReviewActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.rlRuleTest);
        assertEquals(VoicePracticeIndexActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.tvQuickSearch);
        Intent page = next(main);
        assertEquals(com.veldarex.client.ui.web.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").endsWith("page/quick-search.html"));
    }

    @Test
    public void studyEntriesNeedSignIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        FortyTonesFragment tab = (FortyTonesFragment) main.tabFragments.get(MainActivity.TAB_FIFTY_TONES);
        click(tab.fortyLearn);
        Intent opened = next(main);
        assertTrue(opened == null || !FiftyStudyListActivity.class.getName().equals(opened.getComponent().getClassName()));
        // signed out, the tab asks for no progress and keeps the layout's text
        assertEquals("0/40", tab.tvFortyNum.getText().toString());
    }

    @Test
    public void studyListShowsLinesWithTheirStateAndRowsOpenStudyOrSpelling() throws Exception {
        signIn();
        FiftyStudyListActivity list = Robolectric.buildActivity(FiftyStudyListActivity.class).setup().get();
        settle();

        // 7 lines of the seed and the closing spelling row
        assertEquals(8, list.adapter.getItemCount());
        RecyclerView rv = list.rvStudyList;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("ㅏ ㅓ ㅗ ㅜ ㅡ", text(first, R.id.tv_word));
        assertEquals("第1行", text(first, R.id.tv_line_num));

        click(first.findViewById(R.id.tv_go_learn));
        Intent study = next(list);
        assertEquals(FiftyWordStudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(1, study.getIntExtra("id", -1));

        // nothing of line 1 learned yet: practice is refused with a tip
        click(first.findViewById(R.id.tv_go_practice));
        assertEquals(null, next(list));

        View spelling = rv.getLayoutManager().findViewByPosition(7);
        click(spelling.findViewById(R.id.tv_go_learn));
        assertEquals(FortySpellActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void studyListMarksWhatTheUserStudied() throws Exception {
        signIn();
        FortyApiFactory.saveUserStudy(new int[]{1, 2, 3, 4, 5}).subscribe();
        settle();
        FiftyStudyListActivity list = Robolectric.buildActivity(FiftyStudyListActivity.class).setup().get();
        settle();

        assertEquals(1, list.doubleBeans.get(0).getItems().get(0).getIsLearn());
        assertEquals(0, list.doubleBeans.get(1).getItems().get(0).getIsLearn());
    }

    @Test
    public void spellingShowsEachLessonsPiecesAndOpensItsPractice() throws Exception {
        signIn();
        FortySpellActivity spell = Robolectric.buildActivity(FortySpellActivity.class).setup().get();
        settle();
        assertEquals(3, spell.piecesAdapter.getData().size());
        assertEquals("가", spell.piecesAdapter.getData().get(0).getWord());

        click(spell.tvType2);
        settle();
        assertEquals(2, spell.piecesAdapter.getData().size());
        click(spell.findViewById(R.id.tv_practice));
        Intent practice = next(spell);
        assertEquals(2, practice.getIntExtra("spellType", -1));
        click(spell.findViewById(R.id.tv_test));
        assertEquals(0, next(spell).getIntExtra("spellType", -1));
    }

    @Test
    public void reviewBuildsItsTwoPagesAndTheDrawerOfTypes() throws Exception {
        signIn();
        FortyApiFactory.saveUserStudy(new int[]{1, 2, 3}).subscribe();
        settle();
        FiftyReviewActivity review = Robolectric.buildActivity(FiftyReviewActivity.class).setup().get();
        settle();

        assertEquals(2, review.fragments.size());
        assertEquals(1, review.getPracticeType());
        assertEquals(2, review.rvRightTop.getAdapter().getItemCount());
        com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewFragment page =
                (com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewFragment) review.fragments.get(0);
        assertEquals("已学习(8%)", page.tvLearnNum.getText().toString());

        click(review.tvChangeError);
        assertEquals(1, review.vpReview.getCurrentItem());
    }

    @Test
    public void reviewAnswersAreKeptAndMistakesMakeTheErrorTest() throws Exception {
        signIn();
        FortyApiFactory.saveUserStudy(new int[]{1, 2}).subscribe();
        FortyApiFactory.saveReviewResults(new com.veldarex.client.module.netBody.SaveReviewResultsBody(false, 1, 2, 7L)).subscribe();
        settle();
        FiftyReviewActivity review = Robolectric.buildActivity(FiftyReviewActivity.class).setup().get();
        settle();
        com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewFragment errors =
                (com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewFragment) review.fragments.get(1);
        assertEquals("错题数1(100%)", errors.tvFinishNum.getText().toString());

        click(errors.tvCommit);
        settle();
        Intent practice = next(review);
        assertEquals(com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordErrorPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(1, practice.getParcelableArrayListExtra("errorDataList").size());
        assertEquals("2", server.posted("/api/syllable/saveOneTest").get(0).get("id").getAsString());
    }

    @Test
    public void masteredGridMarksTonesAndTheSheetExplains() throws Exception {
        signIn();
        FortyApiFactory.saveReviewResults(new com.veldarex.client.module.netBody.SaveReviewResultsBody(true, 1, 1, 7L)).subscribe();
        settle();
        FiftyMasteredActivity mastered = Robolectric.buildActivity(FiftyMasteredActivity.class).setup().get();
        settle();

        // 6 titles and 30 tones
        assertEquals(36, mastered.masteredAdapter.getData().size());
        com.veldarex.client.module.fifty.MasteredTone first = (com.veldarex.client.module.fifty.MasteredTone) mastered.masteredAdapter.getData().get(1);
        assertEquals(1, first.getTone().getIsMaster());

        click(mastered.ivRight);
        settle();
        assertTrue(mastered.optionDialog.isShowing());
        assertTrue(textOf(R.id.tv_tip).contains("已掌握"));
    }

    @Test
    public void voicePracticeListsTheUnits() throws Exception {
        signIn();
        VoicePracticeIndexActivity index = Robolectric.buildActivity(VoicePracticeIndexActivity.class).setup().get();
        settle();
        assertEquals(3, index.indexAdapter.getData().size());
        assertEquals("单元音朗读", index.indexAdapter.getData().get(0));
    }
}
