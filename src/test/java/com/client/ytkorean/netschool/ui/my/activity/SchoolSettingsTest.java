/*
 * Tests the net school's settings screen and the profile screen reached from it. signIn stores
 * both tokens before every test. openSettings builds SettingActivity from a plain intent, and
 * openProfile clicks bt_info and builds the screen that click started. The tests cover where each
 * settings row leads, signing out, name changes with their checks, a sex change arriving as an
 * EventBus event, a phone change with an area and a text-message code, the feedback page's URL, a
 * signed-out profile and a new profile picture. Several tests reopen the main screen afterwards to
 * check that my-courses' header shows the change.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.client.ytkorean.library_base.event.EditUserSexEvent;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainTest;
import com.veldarex.client.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The net school's settings: the school profile (name, sex, phone), the screens they lead to and
 * signing out of the school.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolSettingsTest extends AppTestCase {
    /**
     * Runs before every test, so each one starts signed in to both the app and the school; a test
     * that needs another state overwrites a token after this, as the signed-out profile test does.
     */
    @Before
    public void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "school-demo-token");
    }

    /** The settings as the net school's my-courses page opens them (startActivity, no extras). */
    private SettingActivity openSettings() throws Exception {
        return open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    /** The profile as the settings open it. */
    private NetSchoolUserInfoActivity openProfile() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.bt_info).performClick();
        // The settings screen's next started intent is the profile, and it is built exactly as the
        // bt_info click produced it.
        return open(NetSchoolUserInfoActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theSettingsLeadToTheSchoolsScreensAndSignOut() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_feedback).performClick();
        assertEquals(NetSchoolFeedBackActivity.class.getName(), nextStarted(settings));
        settings.findViewById(R.id.bt_records_of_consumption).performClick();
        assertEquals(CoursePointsActivity.class.getName(), nextStarted(settings));

        settings.findViewById(R.id.rl_logout).performClick();
        settle();
        // The logout click opens a confirm dialog in its own window, so its dialog_right button is
        // found through the windows rather than through the activity's views.
        findInWindows(R.id.dialog_right).performClick();
        settle();
        assertEquals(1, server.posted("/netschool/api/user/logout").size());
        // The default "x" differs from the expected "", so this check passes only when a value
        // stored under the key reads as empty.
        assertEquals("", SharedPreferenceUtil.getInstance().get("CourseSchoolToken", "x"));
        // the app's own account stays signed in
        assertEquals("demo-token", SharedPreferenceUtil.getInstance().get("token", ""));
    }

    @Test
    public void theProfileShowsAndItsNameIsChanged() throws Exception {
        NetSchoolUserInfoActivity profile = openProfile();
        assertEquals("韩语学习者", text(profile.getWindow().getDecorView(), R.id.username));
        assertEquals("男", text(profile.getWindow().getDecorView(), R.id.tv_sex));
        assertEquals("13800000000", text(profile.getWindow().getDecorView(), R.id.tv_phone));

        profile.findViewById(R.id.edit_user_name).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditNameActivity.class.getName(), edit.getComponent().getClassName());
        EditNameActivity name = open(EditNameActivity.class, edit);
        assertEquals("韩语学习者", name.editName.getText().toString());
        // Three names are tried in turn. "  " is only spaces and is refused as empty, "ab" has 2
        // characters and is refused as under 3, and the 4-character name is accepted.
        name.editName.setText("  ");
        name.tvRight.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        name.editName.setText("ab");
        name.tvRight.performClick();
        assertEquals("昵称至少3个字符", ShadowToast.getTextOfLatestToast());
        name.editName.setText("首尔学生");
        name.tvRight.performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After a successful change the edit screen finishes itself, and the posted nickName is
        // the accepted name.
        assertTrue(name.isFinishing());
        assertEquals("首尔学生", server.posted("/netschool/api/user/updateSchoolName").get(0).get("nickName").getAsString());

        // the sex chosen in the app's sex dialog is kept and shown
        EventBus.getDefault().post(new EditUserSexEvent(2));
        settle();
        assertEquals(2, server.posted("/netschool/api/user/updateSchoolSex").get(0).get("sex").getAsInt());
        assertEquals("女", text(profile.getWindow().getDecorView(), R.id.tv_sex));
        assertEquals("首尔学生", text(profile.getWindow().getDecorView(), R.id.username));
        // my courses' header shows the school profile
        assertEquals("首尔学生", NetSchoolMainTest.openFromMyTab().myCourseFragment.tv_name.getText().toString());
    }

    @Test
    public void thePhoneIsChangedWithTheTextMessagesCodeOnly() throws Exception {
        NetSchoolUserInfoActivity profile = openProfile();
        profile.findViewById(R.id.edit_user_phone).performClick();
        settle();
        findInWindows(R.id.bt_get_code).performClick();
        // Asking for a code with the phone field empty only shows a toast and sends nothing.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // another area: Korea
        findInWindows(R.id.tv_num_area).performClick();
        androidx.recyclerview.widget.RecyclerView areas = (androidx.recyclerview.widget.RecyclerView) findInWindows(R.id.rv_num_area);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> areaAdapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) areas.getAdapter();
        assertEquals(4, areaAdapter.getData().size());
        // The area list has four entries, and the listener is called directly with position 1,
        // which sets the area to "+82".
        areaAdapter.getOnItemClickListener().onItemClick(areaAdapter, null, 1);
        assertEquals("+82", textOf(R.id.tv_num_area));

        ((EditText) findInWindows(R.id.et_phone)).setText("1012345678");
        findInWindows(R.id.bt_get_code).performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Reads the code the server issued for this number.
        String code = server.codeFor("1012345678");

        ((EditText) findInWindows(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        findInWindows(R.id.bt_ok).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", text(profile.getWindow().getDecorView(), R.id.tv_phone));

        ((EditText) findInWindows(R.id.et_code)).setText(code);
        findInWindows(R.id.bt_ok).performClick();
        settle();
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1012345678", text(profile.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("1012345678", server.posted("/netschool/api/user/updateSchoolPhone").get(0).get("phone").getAsString());
    }

    @Test
    public void theFeedbackPageOpensWithTheSchoolProfile() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_feedback).performClick();
        NetSchoolFeedBackActivity feedback = open(NetSchoolFeedBackActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("意见反馈", feedback.tvTitle.getText().toString());
        // The page's URL is the server's base URL followed by "netschool/feedback".
        assertEquals(server.url() + "netschool/feedback", feedback.feedbackUrl);
    }

    @Test
    public void aSignedOutSchoolProfileShowsTheServersMessage() throws Exception {
        // The school token is emptied after signIn has set it, so the profile loads signed out: it
        // shows the server's message and an empty name.
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "");
        NetSchoolUserInfoActivity profile = openProfile();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(profile.getWindow().getDecorView(), R.id.username));
    }

    @Test
    public void aPickedPictureBecomesTheProfilesPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        NetSchoolUserInfoActivity profile = openProfile();
        byte[] first = galleryPicture("first.png", 3, 2);
        pickFromGallery(profile);
        String icon = server.posted("/netschool/api/user/updateSchoolIcon").get(0).get("icon").getAsString();
        org.junit.Assert.assertArrayEquals(first, served(icon));
        // a second picture has an address of its own, so the profile loads it
        byte[] second = galleryPicture("second.png", 4, 2);
        pickFromGallery(profile);
        String next = server.posted("/netschool/api/user/updateSchoolIcon").get(1).get("icon").getAsString();
        org.junit.Assert.assertNotEquals(icon, next);
        org.junit.Assert.assertArrayEquals(second, served(next));
        // my courses' header shows it, the 4×2 picture fitted into its 44 dp
        android.graphics.drawable.Drawable avatar = NetSchoolMainTest.openFromMyTab().myCourseFragment.iv_avatar.getDrawable();
        // The 4×2 picture is scaled to a width of 44, so its height is 44 × 2 / 4 = 22, giving
        // "44x22".
        assertEquals("44x22", avatar.getIntrinsicWidth() + "x" + avatar.getIntrinsicHeight());
    }

    /** 头像 → 相册 on the profile: the gallery hands back its newest picture. */
    private static void pickFromGallery(NetSchoolUserInfoActivity profile) throws Exception {
        profile.findViewById(R.id.edit_user_icon).performClick();
        settle();
        android.widget.ListView sources = (android.widget.ListView) findInWindows(R.id.lv_select);
        // The item click at position 1, using the list's second child, chooses the gallery source.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        settle();
    }
}
