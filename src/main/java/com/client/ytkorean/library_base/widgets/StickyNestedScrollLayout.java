package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A nested scroll layout whose top part scrolls away before its sticky part; callers ask whether
 * it is scrolled to its top.
 */
public class StickyNestedScrollLayout extends NestedScrollView {

    public Function1<Boolean, Unit> onStickyChangeListener;
    /** Added to where the top part ends: a negative offset sticks that much earlier (under a title bar). */
    public int navOffset;

    public StickyNestedScrollLayout(Context context) {
        super(context);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavOffset(int navOffset) {
        this.navOffset = navOffset;
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    public void scrollToTop() {
        smoothScrollTo(0, 0);
    }

    /**
     * The listener hears true once the top part (the content's first child) has scrolled out of
     * sight, false once it shows again.
     */
    public void setOnStickyChangeListener(Function1<Boolean, Unit> listener) {
        onStickyChangeListener = listener;
        listener.invoke(isSticky());
    }

    public boolean isSticky() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
            return false;
        }
        View top = ((ViewGroup) content).getChildAt(0);
        return top.getHeight() > 0 && getScrollY() >= top.getBottom() + navOffset;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onStickyChangeListener != null) {
            onStickyChangeListener.invoke(isSticky());
        }
    }
}
