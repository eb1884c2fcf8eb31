package com.veldarex.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.ui.init.InitActivity;
import com.veldarex.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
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
    /** The screens the test opened with open(), closed as it ends. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        BaseHttpUrl.BaseURL.baseUrl = server.url();
        NetSchoolHttpUrl.BaseURL.NET_SCHOOL = NetSchoolHttpUrl.BaseURL.BASE_URL = NetSchoolHttpUrl.BaseURL.DEFAULT
                = NetSchoolHttpUrl.BaseURL.SERVER = server.url() + "netschool/";
        SharedPreferenceUtil.mInstance = null;
        BaseApplication.token = "";
        Constants.User.onlineStatusBean = null;
        Constants.User.userId = null;
        Constants.User.idol = null;
    }

    /**
     * What a process keeps in statics starts fresh for each test as it would in a new process:
     * ARouter's context (it keeps the first test's application), the open activities, the
     * database (it keeps the first test's file) and ButterKnife's click debounce (one static
     * switch, turned on again by a message on the main looper that a test's end may drop).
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
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void stopServer() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        if (!opened.isEmpty()) {
            settle();
        }
        server.stop();
        // the screens a test leaves open take no later test's events, as in a new process
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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
     * Lets the screens' first load start as the app starts it: the auto-refresh that their
     * pull-to-refresh frames post 100 ms after set-up (the frames' scrolls made instant first);
     * then settles.
     */
    public static void autoRefresh(PtrFrameLayout... frames) throws InterruptedException {
        instant(frames);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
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

    /**
     * Lets the answers in while the clock runs on by frames (16 ms each, 4 s in all), so that
     * pull-to-refresh start delays and header animations finish; settle() alone holds the clock
     * still.
     */
    public static void settleRefresh() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 250; frame++) {
            for (int task = 0; task < 100 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(4);
        }
        settle();
    }

    /** A tap on the view, then the answers it asked for. */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    protected static ActivityController<InitActivity> launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class, launcher).setup();
        settle();
        return controller;
    }

    /**
     * Builds the screen that the intent names, as Android would, and lets its first load in (the
     * pull-to-refresh layouts start it 100 ms after set-up); the test's end closes it.
     */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        settle();
        return controller.get();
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

    /** The bytes the server serves at the address, fetched as the app fetches them. */
    public static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * A black PNG of the size, put in the device's pictures folder as the newest there, where the
     * gallery stand-in finds it; its bytes.
     */
    public static byte[] galleryPicture(String name, int width, int height) throws IOException {
        java.io.File folder = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        java.nio.file.Files.write(new java.io.File(folder, name).toPath(), png.toByteArray());
        return png.toByteArray();
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lays the view out a phone's width wide and as tall as its content, up to 40000 pixels: a
     * list binds every row, as scrolling through it would.
     */
    public static void layOutTall(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row at the adapter position, the list laid out tall. */
    public static View row(RecyclerView list, int position) {
        layOutTall(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether some of the view shows on the screen as its window laid it out (inside its parents). */
    protected static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Whether a colour reads on another: their contrast ratio (1 for the same colour, 21 for black
     * on white) is 2.5 or more, as for fragment_qa's grey tab titles on white (2.8).
     */
    public static boolean readable(int colour, int on) {
        double a = android.graphics.Color.luminance(colour) + 0.05, b = android.graphics.Color.luminance(on) + 0.05;
        return Math.max(a, b) / Math.min(a, b) >= 2.5;
    }

    /**
     * Whether the strip's titles, the selected one and the others, and its indicator read on the
     * colour behind, the indicator as wide as some pixels (the library's default is 0 at mdpi).
     */
    public static boolean readableTabs(com.flyco.tablayout.SlidingTabLayout strip, int on) {
        boolean readable = strip.getTabCount() > 1 && readable(strip.getIndicatorColor(), on) && strip.getIndicatorWidth() > 0;
        for (int i = 0; i < strip.getTabCount(); i++) {
            readable &= readable(strip.getTitleView(i).getCurrentTextColor(), on);
        }
        return readable;
    }

    /** The colour that the view's plain background (a colour or a shape) fills it with. */
    public static int fill(View view) {
        android.graphics.drawable.Drawable background = view.getBackground();
        return background instanceof android.graphics.drawable.ColorDrawable
                ? ((android.graphics.drawable.ColorDrawable) background).getColor()
                : ((android.graphics.drawable.GradientDrawable) background).getColor().getDefaultColor();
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
