package com.veldarex.client.ui.fiftytones;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The forty-tones screens' tests: signed in as the seed account.
 */
public abstract class FortyTestCase extends AppTestCase {

    @Before
    public void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
    }

    /** The activity the app started last (from an activity or a fragment), or null. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger writes a straight stroke on the pad, from (x1, y1) to (x2, y2). */
    protected static void stroke(View pad, float x1, float y1, float x2, float y2) {
        long time = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
