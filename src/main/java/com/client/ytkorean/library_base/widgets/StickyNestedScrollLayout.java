package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A page that scrolls its header away above a sticky part (tabs and their pager).
 */
public class StickyNestedScrollLayout extends NestedScrollView {

    public StickyNestedScrollLayout(Context context) {
        super(context);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while the page shows its top (pull to refresh may start). */
    public boolean isScrolledToTop() {
        return getScrollY() == 0;
    }
}
