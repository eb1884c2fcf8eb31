/*
 * Stand-in for the old support library's Fragment type, which ARouter 1.5.2 tests route targets
 * against (com.android.support:support-v4 is left out; the app's fragments are AndroidX ones, so
 * no instance is ever of this type).
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
