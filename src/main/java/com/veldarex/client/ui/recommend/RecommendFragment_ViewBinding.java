package com.veldarex.client.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    public RecommendFragment target;

    public View llMessageView;

    public View studyBoxView;

    public View fiftyMapView;

    public View rlIdolView;

    public View tvOnlineView;

    public View tvQuickSearchView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        target.vp_recommend_content = Utils.findRequiredViewAsType(
                source, R.id.vp_recommend_content, "field 'vp_recommend_content'", ViewPager.class);
        target.tvMessage = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.userMsg = Utils.findRequiredViewAsType(
                source, R.id.user_msg, "field 'userMsg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
        target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", RelativeLayout.class);
        llMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_box, "field 'studyBox' and method 'onViewClicked'");
        target.studyBox = Utils.castView(view, R.id.study_box, "field 'studyBox'", LinearLayout.class);
        studyBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fifty_map, "field 'fiftyMap' and method 'onViewClicked'");
        target.fiftyMap = Utils.castView(view, R.id.fifty_map, "field 'fiftyMap'", LinearLayout.class);
        fiftyMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStudy = Utils.findRequiredViewAsType(
                source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.tvIdol = Utils.findRequiredViewAsType(
                source, R.id.tv_idol, "field 'tvIdol'", TextView.class);
        target.ivIdol = Utils.findRequiredViewAsType(
                source, R.id.iv_idol, "field 'ivIdol'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_idol, "field 'rlIdol' and method 'onViewClicked'");
        target.rlIdol = Utils.castView(view, R.id.rl_idol, "field 'rlIdol'", LinearLayout.class);
        rlIdolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
        target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
        tvOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quick_search, "field 'tvQuickSearch' and method 'onViewClicked'");
        target.tvQuickSearch = Utils.castView(view, R.id.tv_quick_search, "field 'tvQuickSearch'", TextView.class);
        tvQuickSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(
                source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_recommend_content = null;
        target.tvMessage = null;
        target.userMsg = null;
        target.llMessage = null;
        target.studyBox = null;
        target.fiftyMap = null;
        target.tvStudy = null;
        target.tvIdol = null;
        target.ivIdol = null;
        target.rlIdol = null;
        target.tvOnline = null;
        target.tvQuickSearch = null;
        target.llTop = null;

        llMessageView.setOnClickListener(null);
        llMessageView = null;
        studyBoxView.setOnClickListener(null);
        studyBoxView = null;
        fiftyMapView.setOnClickListener(null);
        fiftyMapView = null;
        rlIdolView.setOnClickListener(null);
        rlIdolView = null;
        tvOnlineView.setOnClickListener(null);
        tvOnlineView = null;
        tvQuickSearchView.setOnClickListener(null);
        tvQuickSearchView = null;
    }
}
