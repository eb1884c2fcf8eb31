/*
 * Connects PersonalHomepageActivity to its inflated layout. The constructor looks up each required
 * view under the source root by id, stores typed references in the activity's fields, and attaches
 * debounced click listeners. Every listener forwards the clicked view to the activity's single
 * onViewClicked handler. The view fields of this class keep the clickable views so unbind can
 * later detach their listeners. Construction needs the layout to exist and runs on the UI thread.
 * unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.veldarex.client.ui.my.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the bindings. It is non-null from construction until unbind, which uses
     * null here as its already-unbound marker.
     */
    public PersonalHomepageActivity target;

    /**
     * Each view* field holds a clickable view so unbind can clear its listener. tv_desc,
     * bt_follow, tv_follow_count and tv_fens_count are also stored as activity fields, while
     * iv_left, bt_more, bt_follow_count and bt_fens_count are kept only here.
     */
    public View viewTvDesc;

    public View viewBtFollow;

    public View viewTvFollowCount;

    public View viewTvFensCount;

    public View viewIvLeft;

    public View viewBtMore;

    public View viewBtFollowCount;

    public View viewBtFensCount;

    @UiThread
    public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
        this.target = target;

        // Temporary reused for each view that needs both a typed field and a click listener.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // requested class. A layout missing one of these ids therefore fails at bind time rather
        // than later through a null field, and the quoted text names the field in that error.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Looked up untyped first so the same view object can be cast for the field and also kept
        // for listener cleanup.
        view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc' and method 'onViewClicked'");
        target.tv_desc = Utils.castView(view, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        viewTvDesc = view;
        // DebouncingOnClickListener ignores a second click delivered before the main thread
        // re-enables clicks after the first, so a rapid double tap reaches onViewClicked once. The
        // activity tells the sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_follow, "field 'bt_follow' and method 'onViewClicked'");
        target.bt_follow = Utils.castView(view, R.id.bt_follow, "field 'bt_follow'", TextView.class);
        viewBtFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_count, "field 'tv_follow_count' and method 'onViewClicked'");
        target.tv_follow_count = Utils.castView(view, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
        viewTvFollowCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fens_count, "field 'tv_fens_count' and method 'onViewClicked'");
        target.tv_fens_count = Utils.castView(view, R.id.tv_fens_count, "field 'tv_fens_count'", TextView.class);
        viewTvFensCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_works_count = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'tv_works_count'", TextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CustomSlidingTabLayout.class);
        target.vp_bottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vp_bottom'", CustomViewPager.class);
        target.head_container = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'head_container'", RelativeLayout.class);
        target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        // The back, more and two count-row views get no activity field; they matter only as click
        // sources.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_more, "method 'onViewClicked'");
        viewBtMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_follow_count, "method 'onViewClicked'");
        viewBtFollowCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_fens_count, "method 'onViewClicked'");
        viewBtFensCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the bindings in a fixed order. It drops the target first so a second call throws
     * IllegalStateException, then nulls the activity's view fields, then removes each click
     * listener so the views no longer hold the activity through their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {

        PersonalHomepageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the remaining steps so the guard above trips on any repeat call.
        this.target = null;

        // Nulling the activity's fields keeps it from reaching views after they are unbound.
        target.tv_name = null;
        target.tv_desc = null;
        target.tv_sex = null;
        target.tv_ranking = null;
        target.iv_avatar = null;
        target.bt_follow = null;
        target.tv_zan_count = null;
        target.tv_follow_count = null;
        target.tv_fens_count = null;
        target.tv_works_count = null;
        target.tab_layout = null;
        target.vp_bottom = null;
        target.head_container = null;
        target.mStickyNestedScrollLayout = null;
        target.mPtrClassicFrameLayout = null;
        target.vip_iv = null;

        // These fields are non-null at this point: they are set in the constructor and cleared
        // only below, after the target check has passed.
        viewTvDesc.setOnClickListener(null);
        viewTvDesc = null;
        viewBtFollow.setOnClickListener(null);
        viewBtFollow = null;
        viewTvFollowCount.setOnClickListener(null);
        viewTvFollowCount = null;
        viewTvFensCount.setOnClickListener(null);
        viewTvFensCount = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewBtMore.setOnClickListener(null);
        viewBtMore = null;
        viewBtFollowCount.setOnClickListener(null);
        viewBtFollowCount = null;
        viewBtFensCount.setOnClickListener(null);
        viewBtFensCount = null;
    }
}
