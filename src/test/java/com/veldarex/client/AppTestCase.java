package com.veldarex.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.ui.init.InitActivity;
import com.veldarex.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Runs the app against the server stand-in: a fresh server and fresh app state for each test.
 */
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        BaseHttpUrl.BaseURL.baseUrl = server.url();
        NetSchoolHttpUrl.BaseURL.NET_SCHOOL = NetSchoolHttpUrl.BaseURL.BASE_URL = NetSchoolHttpUrl.BaseURL.DEFAULT
                = NetSchoolHttpUrl.BaseURL.SERVER = server.url() + "netschool/";
        SharedPreferenceUtil.mInstance = null;
        Constants.User.onlineStatusBean = null;
        Constants.User.userId = null;
        Constants.User.idol = null;
    }

    /**
     * What a process keeps in statics starts fresh for each test as it would in a new process:
     * ARouter's context (it keeps the first test's application), the open activities and the
     * database (it keeps the first test's file).
     */
    @Before
    public void freshProcessState() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MyActivityManager.getInstance().getActivityList().clear();
        Field database = AppDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The pull-to-refresh frames' header animations take no time: their scroller only ends as the
     * clock moves, and the tests hold the clock still.
     */
    public static void instant(PtrFrameLayout... frames) {
        for (PtrFrameLayout frame : frames) {
            frame.setDurationToClose(0);
            frame.setDurationToCloseHeader(0);
        }
    }

    /**
     * Runs the main looper until the requests in flight have answered and their results are
     * delivered: no call running and the looper idle for a while (10 s at most).
     */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            for (Retrofit retrofit : ApiClient.retrofits.values()) {
                busy |= ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() > 0;
            }
            if (DownloadUtil.client != null) {
                busy |= DownloadUtil.client.dispatcher().runningCallsCount() > 0;
            }
            quiet = busy ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ActivityController<InitActivity> launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class, launcher).setup();
        settle();
        return controller;
    }

    /** The activity class the app started last, or null. */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Every window root the app has open: activities, popups and dialogs, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with this id in any window over the activity (popups, dialogs), or null. */
    protected static View findInWindows(int id) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    protected static String textOf(int id) {
        View view = findInWindows(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** Whether some of the view shows on the screen as its window laid it out (inside its parents). */
    protected static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** A finger drawn up the view from near its bottom, by the given pixels. */
    protected static void swipeUp(View view, int pixels) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 10;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y - i * pixels / 10f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 220, android.view.MotionEvent.ACTION_UP, x, y - pixels, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
