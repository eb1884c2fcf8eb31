/*
 * Looks up the tab layout and pager by id and assigns them to the fragment's fields, and unbind
 * clears them. A missing view or a wrong type fails in the constructor, and calling unbind twice
 * throws IllegalStateException.
 */
package com.veldarex.client.ui.dub.dubplaytyps;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;

public class DubPlayTypesFragment_ViewBinding implements Unbinder {
    public DubPlayTypesFragment target;

    @UiThread
    public DubPlayTypesFragment_ViewBinding(DubPlayTypesFragment target, View source) {
        this.target = target;

        target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mCustomSlidingTabLayout, "field 'mCustomSlidingTabLayout'", CustomSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubPlayTypesFragment target = this.target;
        // target is cleared on the first call, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomSlidingTabLayout = null;
        target.mViewPager = null;
    }
}
