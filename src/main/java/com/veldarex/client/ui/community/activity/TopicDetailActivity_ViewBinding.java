/*
 * Connects a TopicDetailActivity to the views under a given root. The constructor fills the
 * activity's view fields and sends clicks on six views to its onViewClicked. unbind undoes all of
 * this once. The clickable views are kept in fields of their own so that unbind can detach their
 * listeners even for views the activity holds no field for.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Valid for one bind and one unbind. A second unbind throws because target has already been
 * cleared.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
    public TopicDetailActivity target;

    /**
     * Hold the clicked views only so unbind can remove their listeners later.
     */
    public View viewSubscribe;
    public View viewNew;
    public View viewHot;
    public View viewLeft;
    public View viewContribution;
    public View viewAdd;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted description names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);
        // bt_subscribe is both stored in a field and made clickable, so one lookup serves the
        // field cast and the listener.
        View view = Utils.findRequiredView(source,R.id.bt_subscribe, "field 'btSubscribe' and method 'onViewClicked'");
        target.btSubscribe = Utils.castView(view,R.id.bt_subscribe, "field 'btSubscribe'", TextView.class);
        viewSubscribe = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before handing the view to
        // onViewClicked, which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source,R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source,R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source,R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvTopContent = Utils.findRequiredViewAsType(source,R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
        target.rl_top = Utils.findRequiredViewAsType(source,R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source,R.id.bt_new, "field 'btNew' and method 'onViewClicked'");
        target.btNew = Utils.castView(view2,R.id.bt_new, "field 'btNew'", TextView.class);
        viewNew = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source,R.id.bt_hot, "field 'btHot' and method 'onViewClicked'");
        target.btHot = Utils.castView(view3,R.id.bt_hot, "field 'btHot'", TextView.class);
        viewHot = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vp_bottom = Utils.findRequiredViewAsType(source,R.id.vp_bottom, "field 'vp_bottom'", CustomViewPager.class);
        target.head_container = Utils.findRequiredViewAsType(source,R.id.head_container, "field 'head_container'", RelativeLayout.class);
        target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source,R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source,R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        // iv_left, bt_contribution and bt_add are bound for clicks only; the activity has no field
        // for them.
        View view1 = Utils.findRequiredView(source,R.id.iv_left, "method 'onViewClicked'");
        viewLeft = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source,R.id.bt_contribution, "method 'onViewClicked'");
        viewContribution = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source,R.id.bt_add, "method 'onViewClicked'");
        viewAdd = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailActivity target = this.target;
        // Reading target into a local and nulling the field first makes any later call fail fast
        // here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field stops the activity from holding views after teardown. Code
        // that runs later, such as the delayed autoRefresh, must check these fields for null.
        target.tvTitle = null;
        target.btSubscribe = null;
        target.tvDesc = null;
        target.tvNum = null;
        target.tvTip = null;
        target.tvTopContent = null;
        target.rl_top = null;
        target.btNew = null;
        target.btHot = null;
        target.vp_bottom = null;
        target.head_container = null;
        target.mStickyNestedScrollLayout = null;
        target.mPtrClassicFrameLayout = null;

        // Removing each listener drops the views' references back to this binding and its target
        // before the view fields are cleared.
        viewSubscribe.setOnClickListener(null);

        viewSubscribe = null;
        viewNew.setOnClickListener(null);

        viewNew = null;
        viewHot.setOnClickListener(null);

        viewHot = null;
        viewLeft.setOnClickListener(null);

        viewLeft = null;
        viewContribution.setOnClickListener(null);

        viewContribution = null;
        viewAdd.setOnClickListener(null);

        viewAdd = null;
    }
}
