/*
 * Runs voice practice from the list of units to the reading screen, where each page of a unit is a
 * fragment and a recording made there is uploaded when the user goes back. Opening a unit posts a
 * study point, and leaving with nothing recorded posts no practice. The score page is opened with
 * its counts in the intent. It shows those counts, saves the group's result and shares its card as
 * a picture through a content URI.
 */
package com.veldarex.client.ui.fiftytones.voicepractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldarex.client.ui.fiftytones.FortyTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.fiftytones.voicepractice.detail.VoicePracticeStudyActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.finish.NumShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Voice practice: the units, the reading of a unit with the user's recordings and their upload,
 * and the score page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePracticeTest extends FortyTestCase {

    @Test
    public void aUnitIsReadPageByPageAndWhatTheUserRecordedIsUploaded() throws Exception {
        VoicePracticeIndexActivity index = Robolectric.buildActivity(VoicePracticeIndexActivity.class).setup().get();
        settle();
        assertEquals("单元音朗读", index.indexAdapter.getData().get(0));
        click(row(index.rvNumIndex, 0).findViewById(R.id.rl_num_item));
        Intent opened = next();
        assertEquals(VoicePracticeStudyActivity.class.getName(), opened.getComponent().getClassName());

        // Recording and storage permissions are granted before the activity is built, so the
        // record button runs with both already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoicePracticeStudyActivity study = Robolectric.buildActivity(VoicePracticeStudyActivity.class, opened).setup().get();
        settle();
        // Unit 1 has five pages, and opening it posts study point 1.
        assertEquals(5, study.fragments.size());
        assertTrue(readableTabs(study.findViewById(R.id.tab_layout), Color.WHITE));
        assertEquals("跟读「ㅏ」，口型放松", study.tvReadSkill.getText().toString());
        assertEquals("1", server.posted("/api/syllableKnowledge/studyPoint").get(0).get("id").getAsString());

        // Two clicks start and stop recording, and the stopped take is kept in records at index 0.
        click(study.ivRecording);
        assertTrue(study.recording);
        click(study.ivRecording);
        assertTrue(!study.recording);
        assertTrue(study.records[0] != null && !study.records[0].isEmpty());

        // Going back uploads the unit's practice with groupId 1 and cost 1.
        study.onBackPressed();
        settle();
        JsonObject upload = server.posted("/api/syllableKnowledge/saveVoicePractice").get(0);
        assertEquals(1, upload.get("cost").getAsInt());
        assertEquals(1, upload.get("groupId").getAsInt());
    }

    @Test
    public void leavingWithoutARecordingUploadsNothing() throws Exception {
        // Unit 2 is opened from an intent built here with id and title, giving four pages. With no
        // take recorded, going back posts nothing to saveVoicePractice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePracticeStudyActivity.class).putExtra("id", 2).putExtra("title", "双元音朗读");
        VoicePracticeStudyActivity study = Robolectric.buildActivity(VoicePracticeStudyActivity.class, intent).setup().get();
        settle();
        assertEquals(4, study.fragments.size());
        study.onBackPressed();
        settle();
        assertEquals(0, server.posted("/api/syllableKnowledge/saveVoicePractice").size());
    }

    @Test
    public void theScorePageOfAGroupShowsTheScoreTheServerKept() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumShareActivity.class)
                .putExtra("groupId", 3).putExtra("allCount", 5).putExtra("rightCount", 3).putExtra("testName", "辅音朗读测试");
        NumShareActivity share = Robolectric.buildActivity(NumShareActivity.class, intent).setup().get();
        settle();
        // Three right out of five shows as 3/5 and as three filled stars out of five, and the page
        // posts group 3 to saveWordPractice.
        assertEquals("3/5", ((TextView) share.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("★★★☆☆", ((TextView) share.findViewById(R.id.tv_stars)).getText().toString());
        assertEquals(3, server.posted("/api/syllableKnowledge/saveWordPractice").get(0).get("groupId").getAsInt());

        // shared to QQ, the score card goes as a picture that QQ may read through the app's provider
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.mobileqq";
        shadowOf(share.getPackageManager()).installPackage(installed);
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.SharePicture");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/*");
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(qq, send);
        click(share.findViewById(R.id.bt_share));
        click(findInWindows(R.id.rl_qq));
        Intent sent = next();
        // The sent intent names that package and carries the picture as a content URI that the
        // activity's own content resolver can open.
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertNotNull(share.getContentResolver().openInputStream(picture));
    }
}
