package com.veldarex.client.ui.main;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's ARouter paths open its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest extends AppTestCase {

    @Test
    public void mainPathOpensTheHomeScreen() {
        SplashActivity from = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ARouter.getInstance().build("/main/Main").navigation(from);
        assertEquals(MainActivity.class.getName(), nextStarted(from));
    }
}
