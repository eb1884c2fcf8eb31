/*
 * Connects QAndAFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also routes taps on the add-question
 * button through a debouncing listener to onViewClicked. unbind clears those fields and the click
 * listener, and it is meant to run once: a second call throws IllegalStateException.
 */
package com.veldarex.client.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.FlowLayout;
import com.veldarex.client.widgets.HomeBannerIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class QAndAFragment_ViewBinding implements Unbinder {
    public QAndAFragment target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View clickView;

    @UiThread
    public QAndAFragment_ViewBinding(final QAndAFragment qAndAFragment, View view) {
        this.target = qAndAFragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, so a layout change fails at bind time rather than later.
        qAndAFragment.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        qAndAFragment.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(view, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
        qAndAFragment.mBannerForeground = Utils.findRequiredViewAsType(view, R.id.mAutoViewPager, "field 'mBannerForeground'", AutoViewPager.class);
        qAndAFragment.mIndicatorView = Utils.findRequiredViewAsType(view, R.id.mHomeBannerIndicatorView, "field 'mIndicatorView'", HomeBannerIndicatorView.class);
        qAndAFragment.tab_layout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tab_layout'", CustomSlidingTabLayout.class);
        qAndAFragment.mFlowLayout = Utils.findRequiredViewAsType(view, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);
        qAndAFragment.vp_bottom = Utils.findRequiredViewAsType(view, R.id.vp_bottom, "field 'vp_bottom'", CustomViewPager.class);
        // Looked up as a plain View first, because the same view is both cast into the field and
        // given the click listener.
        View addButton = Utils.findRequiredView(view, R.id.bt_add_q, "field 'bt_add_q' and method 'onViewClicked'");
        qAndAFragment.bt_add_q = Utils.castView(addButton, R.id.bt_add_q, "field 'bt_add_q'", LinearLayout.class);
        this.clickView = addButton;
        // The debouncing listener drops repeat taps in quick succession, so a double tap opens the
        // commit screen once.
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qAndAFragment.onViewClicked(view);
            }
        });
        qAndAFragment.tv_add_tx = Utils.findRequiredViewAsType(view, R.id.tv_add_tx, "field 'tv_add_tx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAndAFragment qAndAFragment = this.target;
        if (qAndAFragment != null) {
            // Clearing target first makes any later unbind call fall through to the exception.
            this.target = null;
            qAndAFragment.mPtrClassicFrameLayout = null;
            qAndAFragment.mStickyNestedScrollLayout = null;
            qAndAFragment.mBannerForeground = null;
            qAndAFragment.mIndicatorView = null;
            qAndAFragment.tab_layout = null;
            qAndAFragment.mFlowLayout = null;
            qAndAFragment.vp_bottom = null;
            qAndAFragment.bt_add_q = null;
            qAndAFragment.tv_add_tx = null;
            // Removing the listener stops it from holding on to the fragment through the click
            // handler.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
