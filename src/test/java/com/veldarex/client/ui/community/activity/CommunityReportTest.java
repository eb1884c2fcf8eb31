/*
 * Tests the post report screen. open() starts a plain Activity, calls
 * CommunityReportActivity.launch on it and builds the report screen from the intent that launch
 * recorded. The tests pick a reason, type words, attach a gallery picture or leave the user logged
 * out. They then check the body that StubServer recorded for /api/userhome/getUserReport, the
 * toast, and whether the screen finished.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting a post: a reason picked from the list, words, the picture choice, and what the server
 * keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityReportTest extends AppTestCase {

    /** The screen as CommunityReportActivity.launch opens it for a post. */
    private CommunityReportActivity open(String id) {
        // A bare Activity serves as the opener so its shadow records the intent that launch
        // starts.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityReportActivity.launch(opener, 1, id);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        // Built here rather than with AppTestCase.open, so it is not added to opened and is not
        // closed when the test ends.
        return Robolectric.buildActivity(CommunityReportActivity.class, intent).setup().get();
    }

    @Test
    public void thePickedReasonAndWordsAreSentAndKept() throws Exception {
        // With a token stored, the report is sent; the third test has no token and gets the login
        // toast.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        CommunityReportActivity report = open("12");
        // An unspecified measure followed by an explicit layout makes the list bind its rows, so
        // the holder at position 2 exists.
        report.rv_reason.measure(0, 0);
        report.rv_reason.layout(0, 0, 1080, 1200);
        report.rv_reason.findViewHolderForAdapterPosition(2).itemView.performClick();
        report.et.setText("广告");
        // The counter shows the characters typed out of 100: the two-character words give "2/100".
        assertEquals("2/100", report.tv_tx_count.getText().toString());
        report.findViewById(R.id.bt_publish).performClick();
        settle();

        JsonObject kept = server.posted("/api/userhome/getUserReport").get(0);
        assertEquals("政治敏感", kept.get("reportReason").getAsString());
        assertEquals("广告", kept.get("reportWords").getAsString());
        assertEquals("12", kept.get("id").getAsString());
        assertEquals(1, kept.get("state").getAsInt());
        // With no picture chosen, the field is sent as an empty string.
        assertEquals("", kept.get("reportPicture").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aPictureFromTheGalleryIsSentWithTheReport() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // Granted up front, so choosing a picture needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A 3x2 picture saved as the newest file in Pictures; its bytes are kept to compare with
        // what is uploaded.
        byte[] picture = galleryPicture("proof.png", 3, 2);
        CommunityReportActivity report = open("12");
        report.findViewById(R.id.iv_image).performClick();
        settle();
        ListView choices = (ListView) findInWindows(R.id.lv_select);
        // Picks the second entry of the choice list in the popup; mDel becoming visible shows that
        // a picture is attached.
        choices.performItemClick(null, 1, 1);
        assertEquals(android.view.View.VISIBLE, report.mDel.getVisibility());
        report.findViewById(R.id.bt_publish).performClick();
        settle();
        // reportPicture holds an address, and the bytes served there must equal the saved file.
        assertArrayEquals(picture, served(server.posted("/api/userhome/getUserReport").get(0).get("reportPicture").getAsString()));
    }

    @Test
    public void aRefusedReportKeepsTheScreenOpen() throws Exception {
        // No token is stored: the base class clears the preferences before each test.
        CommunityReportActivity report = open("12");
        report.findViewById(R.id.bt_publish).performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(0, server.posted("/api/userhome/getUserReport").size());
    }
}
