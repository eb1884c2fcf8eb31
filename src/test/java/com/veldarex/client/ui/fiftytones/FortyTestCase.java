package com.veldarex.client.ui.fiftytones;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
}
