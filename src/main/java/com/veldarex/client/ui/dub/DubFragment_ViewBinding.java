/*
 * Binds DubFragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each id in source and assigns the typed view to the matching public field. unbind sets
 * those fields to null, so fragment code that runs after unbind, such as the delayed refresh, must
 * check for null.
 */
package com.veldarex.client.ui.dub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DubFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    public DubFragment target;

    @UiThread
    public DubFragment_ViewBinding(DubFragment target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when the id is missing or has
        // another type, so layout and field types must match.
        target.tvRecommendPopular = Utils.findRequiredViewAsType(source, R.id.tv_recommend_popular, "field 'tvRecommendPopular'", TextView.class);
        target.tvWishPool = Utils.findRequiredViewAsType(source, R.id.tv_wish_pool, "field 'tvWishPool'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.stickyTopViewId = Utils.findRequiredView(source, R.id.sticky_top_view_id, "field 'stickyTopViewId'");
        target.ll_tab_container = Utils.findRequiredViewAsType(source, R.id.sticky_nav_view_id, "field 'll_tab_container'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sticky_scroll_view_id, "field 'mViewPager'", CustomViewPager.class);
        target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecommendPopular = null;
        target.tvWishPool = null;
        target.llTop = null;
        target.stickyTopViewId = null;
        target.ll_tab_container = null;
        target.mViewPager = null;
        target.mStickyNestedScrollLayout = null;
        target.mPtrClassicFrameLayout = null;
    }
}
