/*
 * Stand-in for cn.finalteam.galleryfinal.utils.StatusBarUtil (GalleryFinal), written for this
 * project from its one caller (SocialPicDetailActivity). The library's name for the method is not
 * known here: it carries the name the caller uses.
 */
package cn.finalteam.galleryfinal.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Colours the activity's status bar; lightIcons asks for dark icons on a light bar. */
    public static void a(Activity activity, boolean lightIcons, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
