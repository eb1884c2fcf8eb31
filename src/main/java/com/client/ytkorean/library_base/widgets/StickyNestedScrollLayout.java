package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scroll view whose head (the first child's first child, e.g. a video header) scrolls away and
 * whose rest then sticks under the title bar; the listener hears each change of that state.
 */
public class StickyNestedScrollLayout extends NestedScrollView {

    public Function1<Boolean, Unit> onStickyChangeListener;
    public boolean sticky;

    public StickyNestedScrollLayout(Context context) {
        super(context);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickyChangeListener(Function1<Boolean, Unit> listener) {
        this.onStickyChangeListener = listener;
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int headHeight = 0;
        if (getChildCount() > 0 && getChildAt(0) instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) getChildAt(0)).getChildCount() > 0) {
            headHeight = ((android.view.ViewGroup) getChildAt(0)).getChildAt(0).getHeight();
        }
        boolean nowSticky = t > 0 && t >= headHeight;
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.invoke(sticky);
            }
        }
    }
}
