package com.veldarex.client.ui.dub;

import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * What a person does on the dub screens that Robolectric's paused clock doesn't do by itself.
 */
public final class DubScreens {

    private DubScreens() {
    }

    /**
     * A pull-to-refresh: the frame's handler is asked whether it may refresh and, if so, starts
     * it. (The screens start their first load with a delayed animated auto-refresh, whose scroller
     * never ends on a clock that doesn't move.)
     */
    public static boolean pullToRefresh(PtrFrameLayout frame) throws Exception {
        Field field = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        field.setAccessible(true);
        PtrHandler handler = (PtrHandler) field.get(frame);
        View content = frame.getChildAt(frame.getChildCount() - 1);
        if (!handler.checkCanDoRefresh(frame, content, null)) {
            return false;
        }
        handler.onRefreshBegin(frame);
        return true;
    }

    /**
     * The app's start for a signed-in account: the home screen, whose My tab loads the account's
     * details (membership, trial counts) from the server.
     */
    public static ActivityController<MainActivity> startSignedIn(String token) throws InterruptedException {
        SharedPreferenceUtil.getInstance().put("token", token);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestCase.settle();
        return main;
    }

    /**
     * Glide keeps one instance for the process, bound to the first test's application and main
     * looper; each test starts it anew.
     */
    public static void resetImageLoading() {
        com.bumptech.glide.Glide.tearDown();
    }
}
