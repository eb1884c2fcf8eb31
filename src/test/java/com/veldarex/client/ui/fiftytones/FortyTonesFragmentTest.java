/*
 * Checks the forty-tones tab inside MainActivity: the progress numbers it reads after study is
 * saved through FortyApiFactory, how its study card draws, the app config it stores, and which
 * screen each entry starts. Signed out, the tab shows no progress and the study card does not open
 * the study list. The last test drives the web page the quick-search entry opens, calling its
 * JavaScript bridge before and after a page of another address starts.
 */
package com.veldarex.client.ui.fiftytones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.databinding.FragmentFiftyTonesBinding;
import com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewActivity;
import com.veldarex.client.ui.fiftytones.FortyStudyList.FiftyStudyListActivity;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeIndexActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The forty-tones tab, MainActivity's second tab, on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FortyTonesFragmentTest extends FortyTestCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondTabShowsTheProgressTheServerKeepsAndOpensItsEntries() throws Exception {
        // With three tones studied the tab shows 3/40 and 37 left (40 minus 3), while the review
        // count stays at 0/40.
        FortyApiFactory.saveUserStudy(new int[]{1, 2, 3}).subscribe();
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.rbFiftyTones);
        settle();

        FortyTonesFragment tab = (FortyTonesFragment) main.tabFragments.get(MainActivity.TAB_FIFTY_TONES);
        assertEquals(MainActivity.TAB_FIFTY_TONES, main.currentTab);
        assertEquals(main.pages.indexOf(tab), main.mViewPager.getCurrentItem());
        assertEquals("3/40", tab.tvFortyNum.getText().toString());
        assertEquals("37", tab.tv_remian_num.getText().toString());
        assertEquals("复习进度 0/40", tab.tvReviewNum.getText().toString());
        // the study card draws in its own colour, its shadow under it
        Bitmap card = Bitmap.createBitmap(tab.fortyLearn.getWidth(), tab.fortyLearn.getHeight(), Bitmap.Config.ARGB_8888);
        tab.fortyLearn.draw(new Canvas(card));
        assertEquals(0xFF3F7CF5, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));
        // the app config the tab loads is kept
        assertTrue(((String) SharedPreferenceUtil.getInstance().get("APPCONFIG_ALLWINDOW", "")).contains("winType6"));

        // Each entry is clicked in turn and next() takes the intent it started, and the
        // quick-search entry passes its page address as webUrl.
        click(tab.fortyLearn);
        assertEquals(FiftyStudyListActivity.class.getName(), next().getComponent().getClassName());
        click(tab.rlReview);
        assertEquals(FiftyReviewActivity.class.getName(), next().getComponent().getClassName());
        click(tab.rlRuleTest);
        assertEquals(VoicePracticeIndexActivity.class.getName(), next().getComponent().getClassName());
        click(tab.tvQuickSearch);
        Intent page = next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").endsWith("page/quick-search.html"));

        // the tab's layout is its data-binding layout too
        FragmentFiftyTonesBinding binding = DataBindingUtil.bind(tab.getView());
        // Binding the tab's view must yield the same scroll view the fragment holds, so the
        // fragment's fields and the binding refer to one layout.
        assertEquals(tab.mScrollView, binding.scrollView);
    }

    @Test
    public void signedOutTheTabLoadsNoProgressAndStudyNeedsSignIn() throws Exception {
        // An empty token signs the user out before MainActivity is built, so the tab loads nothing
        // and shows 0/40.
        SharedPreferenceUtil.getInstance().put("token", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        FortyTonesFragment tab = (FortyTonesFragment) main.tabFragments.get(MainActivity.TAB_FIFTY_TONES);
        assertEquals("0/40", tab.tvFortyNum.getText().toString());

        click(tab.fortyLearn);
        Intent opened = next();
        // The card may start some other screen or none at all, and the test only requires that it
        // is not the study list.
        assertTrue(opened == null || !FiftyStudyListActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    @Test
    public void theQuickSearchPageOpensAToneButAPageOfAnotherSiteCannot() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.rbFiftyTones);
        click(((FortyTonesFragment) main.tabFragments.get(MainActivity.TAB_FIFTY_TONES)).tvQuickSearch);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        WebViewClient client = shadowOf(web.wvM).getWebViewClient();
        WebViewActivity.JsOperation bridge = (WebViewActivity.JsOperation) shadowOf(web.wvM).getJavascriptInterface("Android");

        // The page start is reported with the activity's own webUrl, after which the bridge's
        // fiftywordstudy call opens the study screen.
        client.onPageStarted(web.wvM, web.webUrl, null);
        bridge.fiftywordstudy(3, 2);
        assertEquals(FiftyWordStudyActivity.class.getName(), next().getComponent().getClassName());
        // a link on the page leads to another site, whose page calls the same
        client.onPageStarted(web.wvM, "https://example.org/", null);
        // After a page start with a different address is reported, next() is null, so the same
        // bridge call starts nothing.
        bridge.fiftywordstudy(3, 2);
        assertNull(next());
    }
}
