/*
 * A Scroller that ignores the duration it is asked for and uses scrollDuration instead (800 ms
 * unless changed). attachTo installs it in a ViewPager, so the pager's page changes take that
 * long.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A Scroller whose page changes take a set time; attachTo puts it into a ViewPager in place of the
 * pager's own.
 */
public class ViewPagerScroller extends Scroller {
    public int scrollDuration = 800;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is dropped. scrollDuration is read at each start, so a change
        // takes effect on the next page change.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void attachTo(ViewPager viewPager) {
        try {
            // Reflection swaps ViewPager's private mScroller for this object. If the field is
            // missing or can't be written, the stack trace is printed and the pager keeps its own
            // scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
