/*
 * Drives the app from its launcher intent through the screens it opens, printing and photographing
 * each one. main sets the system properties, starts a StubServer and runs the single launch() test
 * through JUnitCore. launch() builds InitActivity, lets requests answer with settle(), answers the
 * privacy prompt, then follows each started activity for up to ten steps. show() adds the activity
 * to seen, prints the texts of its window roots, draws them onto one bitmap and writes it as a PNG
 * numbered by shot.
 */
package com.veldarex.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldarex.client.ui.init.InitActivity;
import com.veldarex.server.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as Android would: MyApplication from the manifest, then the
 * launcher intent to InitActivity, with the server stand-in answering on this machine. It runs
 * the main looper, follows each activity the program starts, and for each screen prints its class
 * and the text of its visible views and saves a PNG under target/screens. The answer to the
 * privacy prompt ("agree" or "decline") is the first argument; the start presses that button.
 * Not named *Test, so Surefire skips it. Run: mvn -q test-compile exec:java@launch -Dlauncher.answer=agree (or decline)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Read from a system property as well as set by main, so the value also reaches the class as
     * Robolectric's runner loads it; any value other than "decline" presses agree.
     */
    static String answer = System.getProperty("launcher.answer", "agree");
    /**
     * Set only by main; launch() uses the server only through the URL property that main sets.
     */
    static StubServer server;

    /**
     * Activities in the order they were first shown, each listed once; names() joins them for the
     * final line.
     */
    private final List<Activity> seen = new ArrayList<>();
    /**
     * PNG counter, incremented before use, so the first file is numbered 01.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        // the host's player knows no sounds: each address the app plays is a one-second sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.veldarex.client", InitActivity.class.getName());
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before the first settle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(InitActivity.class, launcher).setup();
        Activity activity = controller.get();
        settle();
        show(activity);
        // Buttons are found by resource name at run time; a null agree button means the prompt
        // never showed.
        View agree = find(activity, "tv_submit");
        View decline = find(activity, "tv_no_right");
        if (agree == null) {
            System.out.println("(consent given before: no privacy prompt)");
        } else if ("decline".equals(answer)) {
            System.out.println(">> pressing the decline button of the privacy prompt");
            decline.performClick();
            settle();
            show(activity);
            System.out.println("ended at the exit prompt");
            // The decline path ends here after one screen and does not follow any started
            // activity.
            return;
        } else {
            System.out.println(">> pressing the agree button of the privacy prompt");
            agree.performClick();
            settle();
        }
        // At most ten screen changes are followed; the loop ends early on the first pass where the
        // current activity started nothing.
        for (int steps = 0; steps < 10; steps++) {
            // Moving the clock 3 s lets tasks posted with delays up to that long run before the
            // started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle();
            // Taking the next started intent removes it from the shadow's queue, so each intent is
            // followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The intent must name a component, because its class is loaded by name.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // A finishing activity is destroyed; otherwise it is only stopped, as it would stay in
            // the back stack.
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
            }
            controller = Robolectric.buildActivity(cls, next).setup();
            activity = controller.get();
            settle();
            show(activity);
            // If the new screen shows a tv_start view, it is pressed once, and its results are
            // settled before the next step.
            View start = find(activity, "tv_start");
            if (start != null) {
                System.out.println(">> pressing the start button");
                start.performClick();
                settle();
            }
        }
        System.out.println("walked: " + names());
    }

    /** Runs the main looper until the requests in flight have answered. */
    private void settle() throws InterruptedException {
        AppTestCase.settle();
    }

    /**
     * Builds a line such as "InitActivity -> MainActivity", with no arrow before the first name.
     */
    private String names() {
        StringBuilder out = new StringBuilder();
        for (Activity a : seen) {
            out.append(out.length() == 0 ? "" : " -> ").append(a.getClass().getSimpleName());
        }
        return out.toString();
    }

    /** Prints the screen's class and visible texts, and saves it as a PNG. */
    private void show(Activity activity) throws IOException {
        // Guards against listing the same activity twice when it is shown twice, as on the decline
        // path.
        if (!seen.contains(activity)) {
            seen.add(activity);
        }
        System.out.println("== screen: " + activity.getClass().getName());
        List<View> roots = rootViews(activity);
        for (View root : roots) {
            // Any root other than the activity's own decor view is a popup or dialog window over
            // it.
            if (root != activity.getWindow().getDecorView()) {
                System.out.println("  [window over the screen]");
            }
            printTexts(root, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        // Each side is at least 1, so a decor view that is not laid out still yields a 1x1 bitmap
        // instead of a zero-sized one.
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base keeps transparent areas from being saved as transparent pixels.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : roots) {
            // The decor view is already drawn, and a window with zero width has nothing to draw.
            if (root == decor || root.getWidth() == 0) {
                continue;
            }
            int save = canvas.save();
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            // Windows that are not full width are centred: a 600-pixel-wide dialog on a 1080-pixel
            // screen is shifted (1080 - 600) / 2 = 240 pixels right.
            if (lp instanceof WindowManager.LayoutParams && lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            }
            // Each overlay window first dims everything beneath it with black at alpha 0x66 (about
            // 40 %).
            canvas.drawARGB(0x66, 0, 0, 0);
            root.draw(canvas);
            // Undoes the translation, so the next overlay starts from the canvas origin.
            canvas.restoreToCount(save);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names files such as "03-MainActivity.png"; %02d keeps them sorted by order up to 99
        // shots.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }

    /**
     * Walks depth first, skipping the whole subtree of a view that is not VISIBLE, and prints
     * every text at the same indent with newlines escaped so each text stays on one line.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText().toString().replace("\n", "\\n") + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** The visible window roots: the activity and the popups and dialogs over it. */
    private static List<View> rootViews(Activity activity) {
        List<View> out = new ArrayList<>();
        for (View view : AppTestCase.windowRoots()) {
            // Only attached, visible roots count, and only the activity's decor or a root whose
            // context unwraps to this activity, so windows left by earlier screens are left out.
            if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE
                    && (view == activity.getWindow().getDecorView() || activityOf(view.getContext()) == activity)) {
                out.add(view);
            }
        }
        return out;
    }

    /**
     * Unwraps the ContextWrapper chain until it reaches an Activity; it returns null when the
     * chain ends at a context that is not a wrapper.
     */
    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The first visible view with this id name in the activity's windows. */
    private static View find(Activity activity, String idName) {
        // Roots come oldest first, so a match in the activity's own window wins over one in a
        // popup.
        for (View root : rootViews(activity)) {
            // getIdentifier returns 0 for an unknown name, and that case is treated as not found.
            int id = root.getResources().getIdentifier(idName, "id", "com.veldarex.client");
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        // An explicit setting of the property is kept; only a missing one is set to false.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) {
            answer = args[0];
            System.setProperty("launcher.answer", answer);
        }
        // The server starts before the test runs, and its URL is passed to the app through the
        // korean.server.url property.
        server = new StubServer().start();
        System.setProperty("korean.server.url", server.url());
        System.out.println("server stand-in at " + server.url());
        // Running the class through JUnitCore applies its RobolectricTestRunner, as a Maven test
        // run would.
        Result result = new JUnitCore().run(Request.aClass(AppLauncher.class));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.out.println("AppLauncher: " + (result.wasSuccessful() ? "ok" : "failed"));
        // Robolectric leaves a non-daemon main thread running: without exit() the JVM never ends.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
