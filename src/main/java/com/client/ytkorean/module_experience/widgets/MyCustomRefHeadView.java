/*
 * The pull-to-refresh library calls these hooks as a pull goes through reset, prepare, refresh and
 * complete, and each hook rewrites the single centred text line.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The experience page's pull-to-refresh header: a line telling to pull, to let go, or that it is
 * loading.
 */
public class MyCustomRefHeadView extends FrameLayout implements PtrUIHandler {

    public TextView tvState;

    public MyCustomRefHeadView(Context context) {
        super(context);
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        tvState.setPadding(0, 30, 0, 30);
        addView(tvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reset and prepare set the same text, so each new pull starts from the same line.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tvState.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tvState.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tvState.setText("加载中...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        tvState.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Acts only while the finger is down and the frame is still preparing; once the refresh
        // has begun, movement no longer changes the text.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // The text flips each time the pull crosses the offset at which the library will
            // refresh, in either direction.
            tvState.setText(ptrIndicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
        }
    }
}
