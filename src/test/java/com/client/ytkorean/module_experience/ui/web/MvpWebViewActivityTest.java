package com.client.ytkorean.module_experience.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.course.CourseFragment;
import com.veldarex.client.ui.login.LoginActivity;
import com.veldarex.client.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The web page screen at /web/Web, as the course tab's live class opens it (with the extras
 * BaseActivity.jumpToWeb sends): it loads the page of its webUrl extra under its title and shares
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpWebViewActivityTest extends AppTestCase {

    @Test
    public void theLiveClassOpensTheWebRouteWhichLoadsTheServedPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbCourse.performClick();
        settle();
        ((CourseFragment) main.tabFragments.get(MainActivity.TAB_COURSE)).llLive.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), intent.getComponent().getClassName());
        MvpWebViewActivity web = Robolectric.buildActivity(MvpWebViewActivity.class, intent).setup().get();

        String page = server.url() + "pages/live.html";
        assertEquals(page, shadowOf(web.wvM).getLastLoadedUrl());
        assertEquals("韩语发音公开课", web.tvTitle.getText().toString());
        assertTrue(new String(served(page), StandardCharsets.UTF_8).contains("韩语发音公开课"));

        assertEquals(View.VISIBLE, web.ivRight.getVisibility());
        web.ivRight.performClick();
        assertNotNull(findInWindows(R.id.rl_copy));

        // the page asks for the user's id, and a guest is asked to sign in; a page of another site
        // that it links to is not answered
        WebViewClient client = shadowOf(web.wvM).getWebViewClient();
        MvpWebViewActivity.JsOperation bridge = (MvpWebViewActivity.JsOperation) shadowOf(web.wvM).getJavascriptInterface("Android");
        client.onPageStarted(web.wvM, "https://example.org/", null);
        bridge.webNeedLoginMessage();
        assertNull(shadowOf(web).getNextStartedActivity());
        client.onPageStarted(web.wvM, page, null);
        bridge.webNeedLoginMessage();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
