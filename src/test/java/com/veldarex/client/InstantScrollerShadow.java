package com.veldarex.client;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's main looper runs its queue with the clock stopped, so a Scroller never reaches its
 * end and a view that re-posts itself until its scroll ends (the pull-to-refresh header's
 * autoRefresh and refreshComplete) would loop forever. Under this shadow a scroll takes one step:
 * the first computeScrollOffset moves to the end, the next one finishes.
 */
@Implements(Scroller.class)
public class InstantScrollerShadow {
    @RealObject
    private Scroller real;

    /** True between the step to the end and the finish. */
    private boolean stepped;

    @Implementation
    protected boolean computeScrollOffset() {
        if (real.isFinished()) {
            stepped = false;
            return false;
        }
        if (stepped) {
            stepped = false;
            real.forceFinished(true);
            return false;
        }
        ReflectionHelpers.setField(real, "mCurrX", real.getFinalX());
        ReflectionHelpers.setField(real, "mCurrY", real.getFinalY());
        stepped = true;
        return true;
    }
}
