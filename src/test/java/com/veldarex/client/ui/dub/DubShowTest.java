/*
 * Opens the dubbing screen for one role and drives it with synthetic touches and a moved clock.
 * open creates an empty file at the clip's cache path and launches DubShowActivity with that path,
 * the cover, the role's erasure audio from the stub server and the role id. It then grants
 * record-audio and storage permissions and builds the screen. tap and drag send touch events in
 * the subtitle list's coordinates; record taps record then stop on one line and moves the clock
 * 600 ms so the take completes. topLine returns the first visible line and asserts its top is 0,
 * so each check after a drag also checks that the list snapped to a whole line.
 */
package com.veldarex.client.ui.dub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.ui.dub.dubfinalpreview.DubFinalPreviewActivity;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Dubbing a clip, as the preview page opens it for a role: the clip's lines, one to a page, the
 * line the list settles on played; recording the role's lines one by one, and on to the final
 * preview once every line of the role has a take.
 */
@RunWith(RobolectricTestRunner.class)
public class DubShowTest extends AppTestCase {

    @After
    public void reset() {
        DubScreens.resetImageLoading();
    }

    /**
     * Each test opens video 1001 for role 1 through this.
     */
    DubShowActivity open(int videoId, int roleId) throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        File clip = new File(Constants.getVideoCacheDir() + "video_" + videoId + ".mp4");
        // An empty file at the clip's cache path gives the launch a local video path without any
        // download.
        clip.createNewFile();
        ArrayList<Integer> group = new ArrayList<>();
        group.add(roleId);
        DubShowActivity.launch(opener, videoId, "第1集 片段", clip.getAbsolutePath(), server.url() + "cover.jpg",
                server.url() + "files/dub/erasure_" + roleId + ".mp3", roleId, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        // The permissions are granted before setup, so the screen starts with recording and
        // storage allowed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DubShowActivity show = Robolectric.buildActivity(DubShowActivity.class, intent).setup().get();
        settle();
        return show;
    }

    /** A finger's tap at the middle of the line's view, where the list shows it. */
    static void tap(RecyclerView list, int line, int id) {
        // x and y start at the view's centre and add the left and top of each ancestor up to the
        // list, giving that centre in the list's coordinates: a 40×40 button at left 900 in a row
        // at top 0 yields x 920, y 20.
        View view = row(list, line).findViewById(id);
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (View v = view; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // The events go to the list, not the view, so the list's own touch handling decides what
        // the tap does, as a finger's would.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void record(DubShowActivity show, int line) throws Exception {
        tap(show.rv_dub_subtitle_pool, line, R.id.iv_dub_record);
        // The first tap starts recording the line, as the recording flag shows before the stop
        // tap.
        assertTrue(show.recording);
        tap(show.rv_dub_subtitle_pool, line, R.id.iv_dub_record_stop);
        // Moving the clock 600 ms lets the stopped take be written; settle then runs what follows
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
    }

    @Test
    public void recordsTheRolesLinesAndGoesOnToTheFinalPreview() throws Exception {
        DubShowActivity show = open(1001, 1);
        @SuppressWarnings("unchecked") List<DubSubtitleBean.DataBean.DataSubBean> lines = show.subtitlePoolAdapter.getData();
        assertEquals(3, lines.size());
        assertEquals("안녕하세요", lines.get(0).getJpSentence());
        for (int i = 0; i < lines.size(); i++) {
            View line = row(show.rv_dub_subtitle_pool, i);
            android.widget.TextView role = line.findViewById(R.id.tv_dub_subtitle_role);
            // Each role label must read on its background and be narrower than its row.
            assertTrue(readable(role.getCurrentTextColor(), fill(role)) && role.getWidth() < line.getWidth());
            // the record button shows on the role's lines only (line 1 is another role's)
            assertEquals(i != 1, line.findViewById(R.id.iv_dub_record).isShown());
        }
        // a tap on a line's text plays the line from its start
        show.ivv_dub_video_show.seekTo(1200);
        tap(show.rv_dub_subtitle_pool, 0, R.id.tv_dub_subtitle_chinese);
        // Seeking to 1200 ms first shows that the tap restarts the line, rather than leaving the
        // clip where it was.
        assertEquals(0, show.ivv_dub_video_show.getCurrentPositionWhenPlaying());

        show.footerView.findViewById(R.id.btn_dub_compound).performClick();
        // The compound button refuses while any of the role's lines lacks a take.
        assertEquals("请先完成全部台词的配音", ShadowToast.getTextOfLatestToast());

        record(show, 0);
        assertTrue(lines.get(0).isRecordFinish());
        // a line can be recorded again: the new take replaces the old one
        record(show, 0);
        assertTrue(new File(lines.get(0).getRecordFilePath()).exists());
        record(show, 2);

        show.footerView.findViewById(R.id.btn_dub_compound).performClick();
        Intent next = null;
        // The merge takes several rounds; the loop settles and polls for a started intent,
        // stopping at the first one or after 30 rounds.
        for (int i = 0; i < 30 && next == null; i++) {
            settle();
            next = shadowOf(show).getNextStartedActivity();
        }
        assertEquals(DubFinalPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("videoId", 0));
        assertEquals(1, next.getIntExtra("roleId", 0));
        assertTrue(new File(next.getStringExtra("audioPath")).exists());
        // subtitleList carries all 3 lines, not just the role's 2, and audioPath names a file that
        // exists.
        assertEquals(3, ((List<?>) next.getSerializableExtra("subtitleList")).size());
    }

    /** A finger drags the list up by dy pixels over the given time and lets go; the list settles. */
    static void drag(RecyclerView list, int dy, long millis) {
        // The drag starts 10 px above the list's bottom and moves up in 10 equal steps, each after
        // millis/10 on the clock, so the release speed is dy over millis: dy 300 over 100 ms moves
        // to y-30, y-60 … y-300, 10 ms apart, a flick; the same drag over 3000 ms is slow.
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - dy * step / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - dy, 0));
        // The last 1500 ms let the list finish snapping after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    static View topLine(DubShowActivity show) {
        RecyclerView list = show.rv_dub_subtitle_pool;
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        View row = list.getLayoutManager().findViewByPosition(first);
        // A top of 0 means the list has snapped to a whole line, not stopped part way.
        assertEquals(0, row.getTop());
        return row;
    }

    @Test
    public void aFlickUpShowsTheNextLineAsItsPageAndPlaysTheClipFromIt() throws Exception {
        DubShowActivity show = open(1001, 1);
        assertEquals("안녕하세요", text(topLine(show), R.id.tv_dub_subtitle_japanese));

        // A third of a line in 100 ms is a flick; it moves on a line though less than half was
        // dragged.
        drag(show.rv_dub_subtitle_pool, show.rv_dub_subtitle_pool.getChildAt(0).getHeight() / 3, 100);

        View line = topLine(show);
        assertEquals("2/3", text(line, R.id.tv_dub_subtitle_num));
        assertEquals("반가워요", text(line, R.id.tv_dub_subtitle_japanese));
        // playingIndex follows the settled line, and the clip jumps to the second line's start,
        // 3000 ms.
        assertEquals(1, show.playingIndex);
        assertEquals(3000, show.ivv_dub_video_show.getCurrentPositionWhenPlaying());
    }

    @Test
    public void aSlowDragPagesOnlyPastHalfALineAndNotWhileALineRecords() throws Exception {
        DubShowActivity show = open(1001, 1);
        RecyclerView list = show.rv_dub_subtitle_pool;
        int height = list.getChildAt(0).getHeight();
        // A position inside the first line, so a snap back, which keeps it, can be told from a
        // restart, which resets it.
        show.ivv_dub_video_show.seekTo(1200);

        // less than half a line: back to the same line, which goes on where it was
        drag(list, height / 3, 3000);
        assertEquals("1/3", text(topLine(show), R.id.tv_dub_subtitle_num));
        assertEquals(1200, show.ivv_dub_video_show.getCurrentPositionWhenPlaying());

        // more than half: on to the next line, played from its start
        drag(list, height * 2 / 3, 3000);
        assertEquals("2/3", text(topLine(show), R.id.tv_dub_subtitle_num));
        assertEquals(3000, show.ivv_dub_video_show.getCurrentPositionWhenPlaying());

        // while a line records the list stays where it is
        drag(list, height * 2 / 3, 3000);
        topLine(show).findViewById(R.id.iv_dub_record).performClick();
        assertTrue(show.recording);
        // A fast flick of a third of a line, which moved on a line in the flick test, leaves the
        // list on 3/3 while recording.
        drag(list, height / 3, 100);
        assertEquals("3/3", text(topLine(show), R.id.tv_dub_subtitle_num));
        assertEquals(2, show.playingIndex);
    }
}
