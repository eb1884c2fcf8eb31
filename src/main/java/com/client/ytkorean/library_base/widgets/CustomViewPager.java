/*
 * Pager whose swiping can be switched off. While pagingEnabled is false, both touch hooks return
 * false without passing the event to the pager, so no drag or fling starts. Pages can still be
 * changed from code.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages still change by setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when paging is off the pager never sees the touch and keeps no
        // drag state from it.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
