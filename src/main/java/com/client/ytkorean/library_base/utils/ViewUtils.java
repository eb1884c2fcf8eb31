package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * View measuring helpers.
 */
public class ViewUtils {

    /**
     * Whether any part of the view is on screen; scrollY is the caller's scroll offset, for callers
     * that track it.
     */
    public static boolean getLocalVisibleRect(Activity activity, View view, int scrollY) {
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect);
    }

    /**
     * The view's height; a view not laid out yet is measured first.
     */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
