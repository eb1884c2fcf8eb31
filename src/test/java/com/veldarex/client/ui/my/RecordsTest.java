/*
 * Tests the user-records screen, UserRecordActivity, and its first page fragment. Every test signs
 * in with the demo token and builds the activity; openRecords then settles, triggers the
 * pull-to-refresh and returns fragments.get(0), whose adapter rows are inspected. Row actions go
 * through the adapter's child-click listener with a view whose id is iv_share; that opens a window
 * where rl_del or rl_download is found with findInWindows. Deletion is checked both in the list
 * and in the server's seed JSON, and download by the files under Constants.getDownloadPath().
 * NATIVE graphics mode lets BitmapFactory really decode the served cover bytes.
 */
package com.veldarex.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ListView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.userrecord.UserRecordActivity;
import com.veldarex.client.ui.my.userrecord.UserRecordSubFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The user's records: the works list by page, deleting one, and downloading one with progress.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsTest extends AppTestCase {

    @Before
    public void signIn() {
        MyTestUsers.reset();
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    /**
     * The refresh runs after the first settle(), so the list is loaded at start and then loaded
     * again. The fragment is taken only afterwards, from index 0 of the activity's fragment list.
     */
    private static UserRecordSubFragment openRecords(ActivityController<UserRecordActivity> controller) throws InterruptedException {
        settle();
        autoRefresh(controller.get().mPtrClassicFrameLayout);
        return (UserRecordSubFragment) controller.get().fragments.get(0);
    }

    @Test
    public void recordsListTheWorksAndADeletedOneIsGoneOnTheServer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().rbMy.performClick();
        settle();
        ((MyFragment) main.get().tabFragments.get(MainActivity.TAB_MY)).rlMyRecord.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserRecordActivity.class.getName(), opened.getComponent().getClassName());
        // The main screen is torn down once the intent is captured. The records activity is then
        // built from that same intent, so it starts as the My tab would start it.
        main.pause().stop().destroy();

        ActivityController<UserRecordActivity> controller = Robolectric.buildActivity(UserRecordActivity.class, opened).setup();
        UserRecordSubFragment works = openRecords(controller);
        // the first page, which the pull-to-refresh that follows the start loads again
        assertEquals(10, works.adapter.getData().size());
        assertEquals("配音作品 1", works.adapter.getData().get(0).getTitle());
        // the row's cover, the work's frame, is a picture
        byte[] cover = served(works.adapter.getData().get(0).getUserVideoUrl() + "?vframe/jpg/offset/1");
        assertNotNull(BitmapFactory.decodeByteArray(cover, 0, cover.length));

        works.adapter.getOnItemChildClickListener().onItemChildClick(works.adapter, shareButton(works), 0);
        settle();
        findInWindows(R.id.rl_del).performClick();
        settle();
        ListView choices = (ListView) findInWindows(R.id.lv_select);
        // Item 0 of the lv_select list confirms the delete. Afterwards the list drops from 10 rows
        // to 9, and the second work moves to the top.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        settle();

        assertEquals(9, works.adapter.getData().size());
        assertEquals("配音作品 2", works.adapter.getData().get(0).getTitle());
        assertEquals(12, countWorks());
        controller.pause().stop().destroy();
    }

    private int countWorks() {
        int n = 0;
        // Counts the seed's my.works entries whose owner is 10001, which is the server-side state
        // after the delete. Every work must carry an owner field, since get returns null otherwise
        // and getAsString on it throws.
        for (com.google.gson.JsonElement work : server.seed().getAsJsonObject("my").getAsJsonArray("works")) {
            n += "10001".equals(work.getAsJsonObject().get("owner").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static android.view.View shareButton(UserRecordSubFragment works) {
        // Builds a detached View tagged with the iv_share id and the fragment's context. The
        // child-click listener is handed it directly, so its id alone selects the share action.
        android.view.View button = new android.view.View(works.getContext());
        button.setId(R.id.iv_share);
        return button;
    }

    @Test
    public void downloadingAWorkShowsItsProgressAndSavesTheVideo() throws Exception {
        // Storage permissions are granted first, because the download writes under
        // Constants.getDownloadPath().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<UserRecordActivity> controller = Robolectric.buildActivity(UserRecordActivity.class).setup();
        UserRecordSubFragment works = openRecords(controller);
        works.adapter.getOnItemChildClickListener().onItemChildClick(works.adapter, shareButton(works), 0);
        settle();
        findInWindows(R.id.rl_download).performClick();
        settle();
        // A non-null progressDialog shows the download reported progress. The later asserts need
        // that dialog dismissed once the watermarked file is written.
        assertTrue(works.progressDialog != null);
        // the watermarked copy is kept and the plain download removed
        assertTrue(new File(Constants.getDownloadPath() + "video_501_mark.mp4").exists());
        assertTrue(!new File(Constants.getDownloadPath() + "video_501.mp4").exists());
        assertTrue(!works.progressDialog.isShowing());
        assertEquals("视频已保存至：" + Constants.getDownloadPath() + "video_501_mark.mp4", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
