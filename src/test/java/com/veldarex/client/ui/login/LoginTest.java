/*
 * Covers phone sign-in from the point where BaseApplication.checkLogin sends a signed-out user to
 * LoginActivity. openLogin refuses the phone-state permission so the phone form stays. requestCode
 * reads back the code the stub server texted. The tests then go through the area list, the form's
 * refusals, storing the token and user, and the next screen. A new account opens QuestionActivity,
 * and one created over an hour earlier opens nothing. Both helpers are package-visible, and the
 * WeChat tests reuse them.
 */
package com.veldarex.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.ui.splash.SplashActivity;
import com.veldarex.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone sign-in: opened by checkLogin, the area-code list, the code the server texts, and where
 * sign-in goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    /** The sign-in screen as checkLogin opens it for a signed-out user who refuses the phone-state permission. */
    static LoginActivity openLogin() throws InterruptedException {
        // A SplashActivity serves as the host; while signed out, checkLogin returns false and
        // starts LoginActivity.
        SplashActivity from = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(BaseApplication.checkLogin(from));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        // it asks for the phone-state permission for one-key sign-in; refused, the phone sign-in stays
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // The refusal is passed in by hand. With the permission granted instead, LoginActivity
        // finishes and opens the one-key screen, as OneLoginTest shows.
        login.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(login.isFinishing());
        return login;
    }

    /** Types the phone, asks for a code and returns the code its text message brought. */
    static String requestCode(LoginActivity login, String phone, StubServer server) throws InterruptedException {
        // Also accepts BindPhoneActivity, which must be a LoginActivity subtype since
        // WechatLoginTest passes it here.
        login.etAccount.setText(phone);
        login.tvGetVerifyCode.performClick();
        settle();
        return server.codeFor(phone);
    }

    @Test
    public void phoneSignInWithTheTextedCodeKeepsTheUserAndOpensTheQuestionnaireForANewUser() throws Exception {
        LoginActivity login = openLogin();

        login.numArea.performClick();
        settle();
        Intent areaIntent = shadowOf(login).getNextStartedActivity();
        PhoneAreaActivity area = Robolectric.buildActivity(PhoneAreaActivity.class, areaIntent).setup().get();
        settle();
        RecyclerView list = area.findViewById(R.id.rv_area);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child 1 of the laid-out area list is the +82 entry.
        list.getChildAt(1).performClick();
        settle();
        assertTrue(area.isFinishing());
        assertEquals("+82", login.numArea.getText().toString());

        String code = requestCode(login, "1012345678", server);
        assertNotNull(code);
        // Once a code is requested, its button stays disabled.
        assertFalse(login.tvGetVerifyCode.isEnabled());
        login.etVerifyCode.setText(code);
        login.cbPermiss.setChecked(true);
        login.btnLogin.performClick();
        settle();

        // Sign-in with an unknown phone creates an account, and the stub server appends it last.
        JsonObject user = server.users().get(server.users().size() - 1);
        // The area chosen above, "+82", is sent as the number 82.
        assertEquals(82, user.get("area").getAsInt());
        assertEquals(user.get("token").getAsString(), SharedPreferenceUtil.getInstance().get("token", ""));
        assertTrue(BaseApplication.isLogin());
        assertEquals(user.get("uid").getAsString(), Constants.User.userId);
        assertEquals("school-" + user.get("token").getAsString(), SharedPreferenceUtil.getInstance().get("CourseSchoolToken", ""));
        assertEquals(QuestionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // a uid of its own, past the seed's (10003 writes posts), and a homepage as the My tab opens it
        assertEquals("10004", Constants.User.userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMy.performClick();
        settle();
        // The homepage is opened the same way the My tab opens it, from its user-info row.
        main.tabFragments.get(MainActivity.TAB_MY).getView().findViewById(R.id.rl_user_info).performClick();
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(user.get("nickName").getAsString(), page.tv_name.getText().toString());
    }

    @Test
    public void emptyFieldsMissingAgreementAndAWrongCodeAreRefused() throws Exception {
        LoginActivity login = openLogin();

        // The phone field is still empty, so asking for a code is refused.
        login.tvGetVerifyCode.performClick();
        settle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String code = requestCode(login, "1099990000", server);
        // A code was requested but not typed.
        login.btnLogin.performClick();
        settle();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        login.etVerifyCode.setText(code);
        login.btnLogin.performClick();
        settle();
        assertEquals("请先阅读并且同意服务使用协议", ShadowToast.getTextOfLatestToast());

        login.cbPermiss.setChecked(true);
        // Any code other than the texted one will do: "0000" unless the real code is "0000", then
        // "1111".
        login.etVerifyCode.setText(code.equals("0000") ? "1111" : "0000");
        login.btnLogin.performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anOlderAccountGoesBackInsteadOfToTheQuestionnaire() throws Exception {
        LoginActivity login = openLogin();
        String code = requestCode(login, "1011112222", server);
        login.etVerifyCode.setText(code);
        login.cbPermiss.setChecked(true);
        login.btnLogin.performClick();
        settle();
        // Clears the recorded starts so the null check below only sees what the second sign-in
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Removing the token signs out, so checkLogin opens the sign-in screen again.
        SharedPreferenceUtil.getInstance().remove("token");
        // Dates the account 3,600,000 ms, one hour, back so it no longer counts as new.
        server.users().get(server.users().size() - 1).addProperty("createTime", System.currentTimeMillis() - 3_600_000L);
        LoginActivity again = openLogin();
        again.etVerifyCode.setText(requestCode(again, "1011112222", server));
        again.cbPermiss.setChecked(true);
        again.btnLogin.performClick();
        settle();

        assertTrue(BaseApplication.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
