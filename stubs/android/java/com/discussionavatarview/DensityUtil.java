/*
 * Stand-in for the DiscussionAvatarView library's DensityUtil (served only outside Maven Central):
 * the one member the code calls.
 */
package com.discussionavatarview;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
