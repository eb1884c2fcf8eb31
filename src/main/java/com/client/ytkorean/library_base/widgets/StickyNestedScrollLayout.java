package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.client.ytkorean.library_base.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A vertical layout of three children named by id: a top view (sticky_top_view_id) that scrolls
 * away, a navigation bar (sticky_nav_view_id) that then sticks at the top, and the content
 * (sticky_scroll_view_id) that fills the height under the bar. Nested scrolls of the content
 * first scroll the top view away and, scrolling back, bring it back once the content is at its
 * start. The sticky-change listener hears the state when it is set and on each change.
 */
public class StickyNestedScrollLayout extends LinearLayout {

    public View topView;
    public View navView;
    public View contentView;
    /**
     * Added to the scroll range: a negative offset stops the bar that much below the top.
     */
    public int navOffset;
    public boolean sticky;
    public Function1<Boolean, Unit> onStickyChangeListener;

    public StickyNestedScrollLayout(Context context) {
        this(context, null);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.sticky_top_view_id);
        navView = findViewById(R.id.sticky_nav_view_id);
        contentView = findViewById(R.id.sticky_scroll_view_id);
    }

    public void setNavOffset(int navOffset) {
        this.navOffset = navOffset;
    }

    public void setOnStickyChangeListener(Function1<Boolean, Unit> listener) {
        this.onStickyChangeListener = listener;
        listener.invoke(sticky);
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content fills the height under the bar; the whole is taller than this layout by
        // the top view, which scrolls away.
        if (contentView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            if (navView != null) {
                measureChild(navView, widthMeasureSpec, heightMeasureSpec);
            }
            int navHeight = navView == null ? 0 : navView.getMeasuredHeight();
            contentView.getLayoutParams().height = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - navHeight + navOffset);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMaxScroll() {
        return topView == null ? 0 : Math.max(0, topView.getMeasuredHeight() + navOffset);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < getMaxScroll();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, getMaxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean nowSticky = getMaxScroll() > 0 && t >= getMaxScroll();
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.invoke(sticky);
            }
        }
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }
}
