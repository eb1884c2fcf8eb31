/*
 * Checks the personal homepage and the profile editor under Robolectric against the stub server,
 * signed in as user 10001 with "demo-token". Pages are opened by intents carrying a uId extra; the
 * own page is reached from the My tab, and from it the editor, name and signature screens follow,
 * each built from the intent the previous screen started. Each change is asserted twice, on screen
 * and in the server's record for "demo-token". The My tab's activity is stopped and later
 * restarted, so its name must be refreshed from the saved data.
 */
package com.veldarex.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.community.activity.CommunityReportActivity;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;
import com.veldarex.client.ui.community.fragment.CommunityUserWorkFragment;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.autograph.EditAutographActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.ui.my.userinfo.UserInfoEditActivity;
import com.veldarex.client.ui.my.username.EditNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The personal homepage and the profile editor, opened the way the My tab opens them; every change
 * is saved on the server and shows on the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageAndUserInfoTest extends AppTestCase {

    @Before
    public void signIn() {
        MyTestUsers.reset();
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        Constants.User.userId = "10001";
    }

    private static Intent homepage(String uid) {
        // The class is named with its package rather than a Class object, so no context is needed
        // to build the intent.
        return new Intent().setClassName("com.veldarex.client", PersonalHomepageActivity.class.getName()).putExtra("uId", uid);
    }

    @Test
    public void anotherUsersPageShowsTheirCountsFollowsAndReports() throws Exception {
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, homepage("10002")).setup().get();
        instant(page.mPtrClassicFrameLayout);
        settle();
        assertEquals("首尔老师", page.tv_name.getText().toString());
        assertEquals("每天一句韩语", page.tv_desc.getText().toString());
        assertEquals("1", page.tv_works_count.getText().toString());
        // The like count is expected in tens of thousands with a w suffix, one decimal.
        assertEquals("1.3w", page.tv_zan_count.getText().toString());
        assertEquals("关注", page.bt_follow.getText().toString());
        // The text colour is checked against the button's fill both before and after following,
        // since the button changes look.
        assertTrue(readable(page.bt_follow.getCurrentTextColor(), fill(page.bt_follow)));

        page.bt_follow.performClick();
        settle();
        assertEquals("已关注", page.bt_follow.getText().toString());
        assertTrue(readable(page.bt_follow.getCurrentTextColor(), fill(page.bt_follow)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A fresh page for the same user must read the follow back: one follower and the button
        // already followed.
        PersonalHomepageActivity again = Robolectric.buildActivity(PersonalHomepageActivity.class, homepage("10002")).setup().get();
        instant(again.mPtrClassicFrameLayout);
        settle();
        assertEquals("1", again.tv_fens_count.getText().toString());
        assertEquals("已关注", again.bt_follow.getText().toString());

        // the header's more button (the posts in the tabs have their own)
        again.findViewById(R.id.head_container).findViewById(R.id.bt_more).performClick();
        settle();
        // The header's dialog offers report, and choosing it starts CommunityReportActivity.
        assertEquals("举报", ((TextView) again.moreDialog.findViewById(R.id.tv_tx)).getText().toString());
        again.moreDialog.findViewById(R.id.bt_report).performClick();
        assertEquals(CommunityReportActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void theTabsListTheUsersPostsWorksAndLikedPosts() throws Exception {
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, homepage("10001")).setup().get();
        instant(page.mPtrClassicFrameLayout);
        // the first pull starts itself 100 ms after the page
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        settle();
        // The bottom pager holds posts, works and liked posts in that order.
        CommunityListFragment posts = (CommunityListFragment) page.fragments.get(0);
        CommunityUserWorkFragment works = (CommunityUserWorkFragment) page.fragments.get(1);
        CommunityListFragment likes = (CommunityListFragment) page.fragments.get(2);
        // Before paging, four posts, ten works and no liked posts are expected.
        assertEquals(4, posts.getItemCount());
        assertEquals("求推荐适合初学者的韩剧", posts.adapter.getData().get(0).getContent());
        assertEquals(10, works.adapter.getData().size());
        assertEquals("配音作品 1", works.adapter.getData().get(0).getTitle());
        assertEquals(0, likes.getItemCount());

        // the works page to its end: the last three
        layOutTall(works.rv);
        settle();
        // Ten from the first page plus three more makes 13.
        assertEquals(13, works.adapter.getData().size());

        // a post liked from the posts tab is among the liked posts after a pull
        row(posts.rv, 0).findViewById(R.id.iv_zan).performClick();
        settle();
        page.vp_bottom.setCurrentItem(2);
        page.mPtrClassicFrameLayout.autoRefresh();
        settle();
        assertEquals(1, likes.getItemCount());
        assertEquals("求推荐适合初学者的韩剧", likes.adapter.getData().get(0).getContent());
    }

    @Test
    public void ownPageOpensTheEditorWhereNameSexAndSignatureAreSavedAndShowOnTheMyTab() throws Exception {
        // The controller is kept so the main screen can be stopped now and restarted at the end.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.rbMy.performClick();
        settle();
        MyFragment my = (MyFragment) main.tabFragments.get(MainActivity.TAB_MY);
        my.getView().findViewById(R.id.rl_user_info).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The My tab opens the homepage of the signed-in user, 10001.
        assertEquals("10001", opened.getStringExtra("uId"));
        // Main is paused and stopped, not destroyed, so restart().resume() later acts like
        // returning to it.
        mainController.pause().stop();

        ActivityController<PersonalHomepageActivity> pageController = Robolectric.buildActivity(PersonalHomepageActivity.class, opened).setup();
        PersonalHomepageActivity page = pageController.get();
        instant(page.mPtrClassicFrameLayout);
        settle();
        // On the own page the follow button reads as the edit button, and the works count shows
        // all 13.
        assertEquals("编辑资料", page.bt_follow.getText().toString());
        assertEquals("13", page.tv_works_count.getText().toString());
        page.bt_follow.performClick();
        Intent editor = shadowOf(page).getNextStartedActivity();
        // The page is destroyed before the editor is built from the intent it started.
        pageController.pause().stop().destroy();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, editor).setup().get();
        // The editor shows the seeded age.
        assertEquals("20", edit.tv_age.getText().toString());

        edit.findViewById(R.id.edit_user_sex).performClick();
        settle();
        ListView sexes = (ListView) findInWindows(R.id.lv_select);
        // Picks the first row of the sex list; the test expects it to show on screen and to be
        // stored as sex 2 on the server.
        sexes.performItemClick(sexes.getChildAt(0), 0, 0);
        settle();
        assertEquals("女", edit.tvSex.getText().toString());

        edit.findViewById(R.id.edit_user_name).performClick();
        settle();
        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertEquals("韩语学习者", name.editName.getText().toString());
        name.editName.setText("新的学习者");
        name.tvRight.performClick();
        settle();
        // Saving a valid name finishes the name screen.
        assertTrue(name.isFinishing());

        edit.findViewById(R.id.bt_desc).performClick();
        settle();
        EditAutographActivity autograph = Robolectric.buildActivity(EditAutographActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        autograph.etAutograph.setText("每天进步一点点");
        autograph.tvRight.performClick();
        settle();
        assertTrue(autograph.isFinishing());

        // Name, sex and signature are all read back from the server's record for the token.
        assertEquals("新的学习者", server.user("demo-token").get("nickName").getAsString());
        assertEquals(2, server.user("demo-token").get("sex").getAsInt());
        assertEquals("每天进步一点点", server.user("demo-token").get("desc").getAsString());

        // back on the My tab
        mainController.restart().resume();
        settle();
        assertEquals("新的学习者", my.username.getText().toString());
    }

    @Test
    public void aPickedPictureIsKeptAndServedAsTheIcon() throws Exception {
        // Storage and camera permissions are granted up front, so the picker is not stopped by a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        String before = server.user("demo-token").get("icon").getAsString();
        // The picked picture's bytes are kept to compare with what the server serves later.
        byte[] picked = galleryPicture("picked.png", 3, 2);
        // 头像 → 相册: the gallery hands back its newest picture
        edit.findViewById(R.id.edit_user_icon).performClick();
        settle();
        ListView sources = (ListView) findInWindows(R.id.lv_select);
        // Row 1 of the source list is the gallery.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        settle();
        // the new picture has an address of its own, so the homepage and the My tab load it
        org.junit.Assert.assertNotEquals(before, Constants.User.icon);
        assertEquals(Constants.User.icon, server.user("demo-token").get("icon").getAsString());
        // The server serves the same bytes at the new icon address.
        org.junit.Assert.assertArrayEquals(picked, served(Constants.User.icon));
    }

    @Test
    public void theAgeIsPickedOnTheWheelAndSaved() throws Exception {
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        edit.findViewById(R.id.edit_user_age).performClick();
        settle();
        assertTrue(edit.numPicker.isShowing());
        // Wheel item 30 is expected to show and save as age 30.
        edit.numPicker.wheelView.setCurrentItem(30);
        edit.numPicker.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("30", edit.tv_age.getText().toString());
        assertEquals(30, server.user("demo-token").get("age").getAsInt());
    }

    @Test
    public void anEmptyOrTooShortNameIsRefusedBeforeItIsSent() throws Exception {
        // The editor opens pre-filled with the current name from the extra.
        Intent intent = new Intent().setClassName("com.veldarex.client", EditNameActivity.class.getName()).putExtra("username", "韩语学习者");
        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
        // A name of only spaces is refused as empty, so the text is judged after trimming.
        name.editName.setText("   ");
        name.tvRight.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        // Two characters fall under the three-character minimum.
        name.editName.setText("ab");
        name.tvRight.performClick();
        assertEquals("昵称至少3个字符", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither attempt changed the name on the server.
        assertEquals("韩语学习者", server.user("demo-token").get("nickName").getAsString());
    }
}
