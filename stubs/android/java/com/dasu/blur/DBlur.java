/*
 * Stand-in for com.dasu.blur.DBlur (DBlur), written for this project from its one caller
 * (ShowPopWinowUtil): that library is not served here. DBlur.a(context) starts a BlurConfig.Builder
 * whose source is the context's screen. The library's real member names are not known here: the
 * members carry the names the caller uses.
 */
package com.dasu.blur;

import android.content.Context;

public final class DBlur {

    private DBlur() {
    }

    /** A blur of the screen of context (an Activity). */
    public static BlurConfig.Builder a(Context context) {
        return new BlurConfig.Builder(context);
    }
}
