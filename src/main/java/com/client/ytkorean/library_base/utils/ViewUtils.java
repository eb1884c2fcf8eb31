package com.client.ytkorean.library_base.utils;

import android.view.View;

/**
 * View measuring helpers.
 */
public class ViewUtils {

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
