package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A nested scroll layout whose top part scrolls away before its sticky part; callers ask whether
 * it is scrolled to its top.
 */
public class StickyNestedScrollLayout extends NestedScrollView {

    public StickyNestedScrollLayout(Context context) {
        super(context);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }
}
