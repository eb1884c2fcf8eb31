/*
 * Stand-in for the old support library's ActivityOptionsCompat, the type of ARouter 1.5.2's
 * transition options (com.android.support:support-v4 is left out; the app is on AndroidX). No
 * project code sets such options.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
