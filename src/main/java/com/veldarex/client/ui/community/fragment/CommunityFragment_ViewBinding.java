/*
 * Binds the fragment's annotated fields to views from the inflated layout by id and routes taps on
 * bt_topic_more and bt_add to onViewClicked through debouncing listeners. The constructor fills
 * each field, and unbind later nulls them, detaches both listeners and marks the binding as
 * cleared so that a second unbind throws.
 */
package com.veldarex.client.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.DragToActionLayout;
import com.veldarex.client.widgets.HomeBannerIndicatorView;

public class CommunityFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. The null value is how a repeated unbind is detected.
     */
    public CommunityFragment target;
    /**
     * Both click views are kept so that unbind can remove their listeners. bt_add has no field in
     * the fragment, so this is its only reference.
     */
    public View viewBtTopicMore;
    public View viewBtAdd;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CustomSlidingTabLayout.class);
        target.vp_bottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vp_bottom'", CustomViewPager.class);
        // bt_topic_more is first found as a plain View because it serves both as a field and as a
        // click source. It is then cast to TextView for the field.
        View view = Utils.findRequiredView(source, R.id.bt_topic_more, "field 'bt_topic_more' and method 'onViewClicked'");
        target.bt_topic_more = Utils.castView(view, R.id.bt_topic_more, "field 'bt_topic_more'", TextView.class);
        viewBtTopicMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUpload = Utils.findRequiredViewAsType(source, R.id.mUpload, "field 'mUpload'", ImageView.class);
        target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
        target.mBannerForeground = Utils.findRequiredViewAsType(source, R.id.mAutoViewPager, "field 'mBannerForeground'", AutoViewPager.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.mHomeBannerIndicatorView, "field 'mIndicatorView'", HomeBannerIndicatorView.class);
        target.refresh_widget_topic = Utils.findRequiredViewAsType(source, R.id.refresh_widget_topic, "field 'refresh_widget_topic'", DragToActionLayout.class);
        // bt_add is bound only for its click handler, so the only message that names it refers to
        // the method.
        view = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicked'");
        viewBtAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Captures the target before clearing this.target, so its fields can still be nulled
        // below.
        CommunityFragment target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_topic = null;
        target.tab_layout = null;
        target.vp_bottom = null;
        target.bt_topic_more = null;
        target.mUpload = null;
        target.mStickyNestedScrollLayout = null;
        target.mBannerForeground = null;
        target.mIndicatorView = null;
        target.refresh_widget_topic = null;

        // The listeners are removed so the views no longer call back into the fragment after
        // unbinding.
        viewBtTopicMore.setOnClickListener(null);
        viewBtTopicMore = null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;
    }
}
