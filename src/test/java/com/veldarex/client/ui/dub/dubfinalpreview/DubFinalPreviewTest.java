/*
 * Drives the dubbing screen through recording a role's two lines, then the final preview through
 * seeking, volume changes, saving and publishing, and checks what the stub server holds
 * afterwards. dubbed() signs in, writes a cached clip and opens the dubbing screen through a plain
 * opener activity; openFrom() presses the compound button and builds the preview from the intent
 * that screen starts. The showController field links the tests to reset(), which destroys the
 * screen so its timer stops. Waits go through waitFor(), because that timer keeps the main looper
 * from ever running empty.
 */
package com.veldarex.client.ui.dub.dubfinalpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.ui.dub.DubScreens;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The final preview as the dubbing screen opens it once every line of the role has a take: the
 * clip and its lines, the volume page, and publishing (mix, upload, commit), which the server
 * keeps among the clip's and the user's works.
 */
@RunWith(RobolectricTestRunner.class)
public class DubFinalPreviewTest extends AppTestCase {

    /**
     * Controller of the dubbing screen most recently opened. It stays null in tests that launch
     * the preview directly, and the first test replaces it, so reset() always destroys the latest
     * one.
     */
    ActivityController<DubShowActivity> showController;

    @After
    public void reset() {
        // the dubbing screen's scroll timer runs until the screen is destroyed
        if (showController != null) {
            showController.destroy();
        }
        // Runs whatever the destroy posted before the image loading state is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        DubScreens.resetImageLoading();
    }

    /**
     * Runs the main looper until the condition holds (the dubbing screen's timer keeps the looper
     * busy, so settle() would wait its longest).
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds of wall time. It returns quietly if the
        // condition never holds, so the caller's next assertion reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Idles once more, so work posted in the last round still runs even when the condition
        // held at the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dubbing screen for role 1 of clip 1001 with both of the role's lines recorded. */
    DubShowActivity dubbed() throws Exception {
        // Signs in as the stub server's demo-token user, whose dub count the first test reads.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // The four bytes written here come back in the first test as the first part of the
        // expected mix.
        File clip = new File(Constants.getVideoCacheDir() + "video_1001.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        DubShowActivity.launch(opener, 1001, "第1集 片段", clip.getAbsolutePath(), server.url() + "cover.jpg",
                server.url() + "files/dub/erasure_1.mp3", 1, null);
        // Granted before setup(), so the screen finds both permissions already held when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dubbing screen is built from the intent that launch() started on the opener.
        showController = Robolectric.buildActivity(DubShowActivity.class, shadowOf(opener).getNextStartedActivity()).setup();
        DubShowActivity show = showController.get();
        // The role's lines are in the pool once the adapter holds three rows.
        waitFor(() -> show.subtitlePoolAdapter.getData().size() == 3);
        // Only rows 0 and 2 are recorded. The preview's subtitleList is later read at those same
        // two indexes.
        for (int line : new int[]{0, 2}) {
            row(show.rv_dub_subtitle_pool, line).findViewById(R.id.iv_dub_record).performClick();
            // The stop button is looked up through a fresh view holder after the record click, not
            // kept from the row found before.
            show.rv_dub_subtitle_pool.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.iv_dub_record_stop).performClick();
            // Advances the looper clock 600 ms, then waits until the bean is marked finished
            // before the next line is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            waitFor(() -> ((DubSubtitleBean.DataBean.DataSubBean) show.subtitlePoolAdapter.getData().get(line)).isRecordFinish());
        }
        return show;
    }

    /**
     * The started intent is polled because it appears only after the compound button's work has
     * run. The one-slot array lets the lambda store the intent it finds.
     */
    static DubFinalPreviewActivity openFrom(DubShowActivity show) throws Exception {
        show.footerView.findViewById(R.id.btn_dub_compound).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(show).getNextStartedActivity()) != null);
        DubFinalPreviewActivity preview = Robolectric.buildActivity(DubFinalPreviewActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    /**
     * Taps a slider at a fraction of its track, excluding padding. For example, width 500, padding
     * 25 on each side and fraction 0.4 give x = 25 + 0.4 × 450 = 205. The down and up events fall
     * at the same x and mid-height, 50 ms apart.
     */
    static void tap(View slider, float fraction) {
        long now = SystemClock.uptimeMillis();
        float x = slider.getPaddingLeft() + fraction * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, slider.getHeight() / 2f, 0));
    }

    @Test
    public void playsTheDubAdjustsTheVoiceAndPublishesTheWork() throws Exception {
        DubShowActivity show = dubbed();
        // the dub started is one of the account's three trial dubs: the app reads the count the server holds
        assertEquals(2, server.user("demo-token").get("dubEnergy").getAsInt());
        // The app's cached count matches the server's after the dub starts.
        assertEquals(2, Constants.User.dubEnergy);
        DubFinalPreviewActivity preview = openFrom(show);
        // what the microphone took for the two lines (the host's recorder leaves the files empty)
        java.nio.file.Files.write(new File(preview.subtitleList.get(0).getRecordFilePath()).toPath(), new byte[]{5, 6});
        java.nio.file.Files.write(new File(preview.subtitleList.get(2).getRecordFilePath()).toPath(), new byte[]{7, 8});

        // The preview plays the cached clip that dubbed() wrote.
        assertTrue(preview.ivvDubVideo.getUrl().endsWith("video_1001.mp4"));
        assertEquals(2, preview.tab_dub_finalpreview_adjust.getTabCount());
        assertEquals(3, preview.subtitleShowFragment.subtitleAdapter.getData().size());
        // choosing a line seeks the clip to it
        row(preview.subtitleShowFragment.rv_dub_finalpreview_subtitle, 2).findViewById(R.id.rl_dub_finalpreview_subtitle).performClick();
        // Clicking row 2 puts the player at 6000 ms and makes that row the selected one.
        assertEquals(6000, preview.ivvDubVideo.getCurrentPositionWhenPlaying());
        assertEquals(2, preview.subtitleShowFragment.subtitleAdapter.selectedPosition);

        // Page 1 of the adjust pager holds the volume controls.
        preview.vp_dub_finalpreview_adjust.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The last click time is cleared so the double-click guard doesn't drop the tap that
        // follows.
        DoubleClickUtils.lastClickTime = 0;
        tap(preview.voiceAdjustFragment.vpVoiceAdjustPeople, 0.4f);
        // A delta of 2 allows for the pixel rounding between the touch x and the volume, so 0.4 of
        // the track comes out near 40.
        assertEquals(40, preview.personVolume, 2);
        DoubleClickUtils.lastClickTime = 0;
        preview.voiceAdjustFragment.tvDubBackgroudMute.performClick();
        // Mute sets the background volume to exactly zero, hence a delta of 0.
        assertEquals(0, preview.backgroundVolume, 0);
        shadowOf(Looper.getMainLooper()).idle();

        preview.ll_save_local.performClick();
        assertTrue(preview.saveLocal);
        shadowOf(Looper.getMainLooper()).idle();
        // Upload runs the mix, the upload and the commit. The test waits until the preview
        // finishes itself.
        preview.btn_upload_work.performClick();
        waitFor(preview::isFinishing);

        assertTrue(preview.isFinishing());
        // the dubbing screen closes on the committed work
        assertTrue(show.isFinishing());
        // The body of the first pushWork post names the clip, the role, the title and the uploaded
        // file.
        JsonObject pushed = server.posted("/api/videoUserWork/pushWork").get(0);
        assertEquals(1001, pushed.get("videoId").getAsInt());
        assertEquals(1, pushed.get("roleId").getAsInt());
        assertEquals("第1集 片段", pushed.get("title").getAsString());
        assertTrue(pushed.get("userVideoUrl").getAsString().startsWith(server.url() + "files/dub"));
        // its trial was used as it started
        assertEquals(2, server.user("demo-token").get("dubEnergy").getAsInt());
        // the work the server keeps is mixed from the clip, the background audio and the two takes
        java.io.ByteArrayOutputStream mix = new java.io.ByteArrayOutputStream();
        // Expected bytes are the four files joined in this order: the clip (1,2,3,4), the
        // background audio, take 0 (5,6) and take 2 (7,8).
        for (String input : new String[]{Constants.getVideoCacheDir() + "video_1001.mp4", preview.audioPath,
                preview.subtitleList.get(0).getRecordFilePath(), preview.subtitleList.get(2).getRecordFilePath()}) {
            mix.write(java.nio.file.Files.readAllBytes(new File(input).toPath()));
        }
        org.junit.Assert.assertArrayEquals(mix.toByteArray(), served(pushed.get("userVideoUrl").getAsString()));
        // Because saveLocal was set, a local copy of the work remains at workPath.
        assertTrue(new File(preview.workPath).exists());
        // The newest of the user's works comes first in the seed's "my" list.
        JsonObject newest = server.seed().getAsJsonObject("my").getAsJsonArray("works").get(0).getAsJsonObject();
        assertEquals("10001", newest.get("owner").getAsString());
        assertEquals("第1集 片段", newest.get("title").getAsString());
        // The loop ORs a match over every entry of dubWorks, so the new work may sit anywhere in
        // that list.
        boolean inRack = false;
        for (JsonElement work : server.seed("dubWorks").getAsJsonArray()) {
            inRack |= work.getAsJsonObject().get("id").getAsInt() == newest.get("id").getAsInt();
        }
        assertTrue(inRack);

        // the trials spent, a dub doesn't start: the dubbing screen gets no lines
        server.user("demo-token").addProperty("dubEnergy", 0);
        // Destroys the old screen before reopening it with the same intent. reset() then destroys
        // the new one.
        showController.destroy();
        showController = Robolectric.buildActivity(DubShowActivity.class, show.getIntent()).setup();
        settle();
        assertEquals(0, showController.get().subtitlePoolAdapter.getData().size());
        // The refusal leaves the count at zero; it does not go negative.
        assertEquals(0, server.user("demo-token").get("dubEnergy").getAsInt());
    }

    @Test
    public void aClipTheServerDoesNotHaveIsRefusedAndTheScreenStays() throws Exception {
        // Opens the preview directly for a clip id the stub doesn't know, with an empty line list,
        // a one-byte audio file, an empty cover and the clip as a file URL.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        File clip = new File(Constants.getVideoCacheDir() + "video_999.mp4");
        File audio = new File(Constants.getDubFileDir() + "audio_1.mp3");
        java.nio.file.Files.write(clip.toPath(), new byte[]{1});
        java.nio.file.Files.write(audio.toPath(), new byte[]{2});
        DubFinalPreviewActivity.launch(opener, 999, 1, "不存在的片段", audio.getAbsolutePath(), "", "file://" + clip.getAbsolutePath(), new ArrayList<>());
        DubFinalPreviewActivity preview = Robolectric.buildActivity(DubFinalPreviewActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        settle();

        preview.btn_upload_work.performClick();
        settle();

        // The server's refusal message reaches the user as a toast, the preview stays open and no
        // work is committed.
        assertEquals("没有这个视频", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
        assertTrue(server.posted("/api/videoUserWork/pushWork").isEmpty());
    }

    @Test
    public void aMissingTakeFailsTheMixAndNothingIsUploaded() throws Exception {
        DubShowActivity show = dubbed();
        DubFinalPreviewActivity preview = openFrom(show);
        // Deleting take 0 makes the mix fail before anything is uploaded.
        new File(preview.subtitleList.get(0).getRecordFilePath()).delete();

        preview.btn_upload_work.performClick();
        // The compose dialog closes when the mix fails. The toast ends with the system's
        // missing-file message.
        waitFor(() -> !preview.composeDialog.isShowing());

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("No such file or directory"));
        assertFalse(preview.composeDialog.isShowing());
        assertFalse(preview.isFinishing());
        assertTrue(server.posted("/api/videoUserWork/pushWork").isEmpty());
    }
}
