/*
 * Drives OnlineTransActivity by typing into etInput and clicking tvSubmit, then reads the
 * translation in tvResult or the latest toast. The reading becomes playable by registering a media
 * info for trans.audioUrl with ShadowMediaPlayer before the play click. The swap button changes
 * the direction for the next submit.
 */
package com.veldarex.client.ui.recommend.onlinetrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;

import com.veldarex.client.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Online translation: Chinese to Korean with its reading, Korean to Chinese, and the text the
 * server can't translate.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTransTest extends AppTestCase {

    @Test
    public void typedTextIsTranslatedBothWaysAndItsReadingPlays() throws Exception {
        OnlineTransActivity trans = Robolectric.buildActivity(OnlineTransActivity.class).setup().get();
        trans.etInput.setText("你好 朋友");
        trans.tvSubmit.performClick();
        settle();
        assertEquals("안녕하세요 친구", trans.tvResult.getText().toString());
        assertEquals(View.VISIBLE, trans.bt_play.getVisibility());
        // Registers a media info for the reading's URL with a duration of 1000 ms and no
        // preparation delay, so the shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(trans.audioUrl), new ShadowMediaPlayer.MediaInfo(1000, 0));
        trans.bt_play.performClick();
        AnimationDrawable playing = (AnimationDrawable) trans.iv_play.getDrawable();
        assertTrue(playing.isRunning());
        // Idling the main looper for 2 s, past the 1 s duration, ends playback, and the animation
        // must stop with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(playing.isRunning());

        // The swap button flips the direction and changes the input hint to Korean.
        // Korean-to-Chinese results show no play button.
        trans.ivExchange.performClick();
        assertEquals("请输入韩文", trans.tvInputSign.getText().toString());
        settle();
        trans.etInput.setText("감사합니다");
        trans.tvSubmit.performClick();
        settle();
        assertEquals("谢谢", trans.tvResult.getText().toString());
        assertEquals(View.GONE, trans.bt_play.getVisibility());
    }

    @Test
    public void blankTextSendsNothingAndUnknownTextShowsTheServersMessage() throws Exception {
        OnlineTransActivity trans = Robolectric.buildActivity(OnlineTransActivity.class).setup().get();
        trans.etInput.setText("   ");
        trans.tvSubmit.performClick();
        settle();
        // Blank input sends nothing: the result stays empty and no toast is shown at all.
        assertEquals("", trans.tvResult.getText().toString());
        assertEquals(null, ShadowToast.getLatestToast());

        trans.etInput.setText("飞机");
        trans.tvSubmit.performClick();
        settle();
        // Text the server cannot translate comes back as a toast with the server's message naming
        // that text.
        assertEquals("无法翻译：飞机", ShadowToast.getTextOfLatestToast());
    }
}
