package com.veldarex.client.ui.dub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
 * Dubbing a clip, as the preview page opens it for a role: the clip's lines, recording the role's
 * lines one by one, and on to the final preview once every line of the role has a take.
 */
@RunWith(RobolectricTestRunner.class)
public class DubShowTest extends AppTestCase {

    @After
    public void reset() {
        DubScreens.resetImageLoading();
    }

    DubShowActivity open(int videoId, int roleId) throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        File clip = new File(Constants.getVideoCacheDir() + "video_" + videoId + ".mp4");
        clip.createNewFile();
        ArrayList<Integer> group = new ArrayList<>();
        group.add(roleId);
        DubShowActivity.launch(opener, videoId, "第1集 片段", clip.getAbsolutePath(), server.url() + "cover.jpg",
                server.url() + "files/dub/erasure_" + roleId + ".mp3", roleId, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DubShowActivity show = Robolectric.buildActivity(DubShowActivity.class, intent).setup().get();
        settle();
        return show;
    }

    static void record(DubShowActivity show, int line) throws Exception {
        DubScreens.showAll(show.rv_dub_subtitle_pool);
        show.rv_dub_subtitle_pool.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.iv_dub_record).performClick();
        assertTrue(show.recording);
        show.rv_dub_subtitle_pool.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.iv_dub_record_stop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
    }

    @Test
    public void recordsTheRolesLinesAndGoesOnToTheFinalPreview() throws Exception {
        DubShowActivity show = open(1001, 1);
        @SuppressWarnings("unchecked") List<DubSubtitleBean.DataBean.DataSubBean> lines = show.subtitlePoolAdapter.getData();
        assertEquals(3, lines.size());
        assertEquals("안녕하세요", lines.get(0).getJpSentence());

        show.footerView.findViewById(R.id.btn_dub_compound).performClick();
        assertEquals("请先完成全部台词的配音", ShadowToast.getTextOfLatestToast());

        record(show, 0);
        assertTrue(lines.get(0).isRecordFinish());
        // a line can be recorded again: the new take replaces the old one
        record(show, 0);
        assertTrue(new File(lines.get(0).getRecordFilePath()).exists());
        record(show, 2);

        show.footerView.findViewById(R.id.btn_dub_compound).performClick();
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            settle();
            next = shadowOf(show).getNextStartedActivity();
        }
        assertEquals(DubFinalPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("videoId", 0));
        assertEquals(1, next.getIntExtra("roleId", 0));
        assertTrue(new File(next.getStringExtra("audioPath")).exists());
        assertEquals(3, ((List<?>) next.getSerializableExtra("subtitleList")).size());
    }
}
