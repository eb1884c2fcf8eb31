/*
 * Each permission is checked first; when all are held, the granted action runs at once and nothing
 * is requested. Otherwise both actions are kept in static fields and a runtime request goes out
 * under REQUEST_CODE. The activity must pass its own onRequestPermissionsResult on to the static
 * method here, which takes and clears the stored actions and then runs one of them. Only one
 * request can wait at a time: a second call before the answer replaces the stored actions.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs an action once the user has granted the permissions it needs, asking for them first when
 * they are missing; the other action runs when the user refuses.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 0x7e11;

    public static Runnable pendingGranted;
    public static Runnable pendingDenied;

    public static void runOnPermissionGranted(Activity activity, View anchor, Runnable granted, Runnable denied, String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
                break;
            }
        }
        if (all) {
            if (granted != null) {
                granted.run();
            }
            return;
        }
        pendingGranted = granted;
        pendingDenied = denied;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Runnable granted = pendingGranted;
        Runnable denied = pendingDenied;
        pendingGranted = null;
        pendingDenied = null;
        // An empty result array counts as refused, so the denied action runs.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        Runnable action = all ? granted : denied;
        if (action != null) {
            action.run();
        }
    }
}
