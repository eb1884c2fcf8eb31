/*
 * A pull-to-refresh header that implements the PtrUIHandler callbacks from the in.srain ptr
 * library, showing a tip text and a frame animation. The frame reports position changes, which
 * swap the tip when the pull crosses the refresh offset. Refresh begin starts the animation, and
 * reset stops it and restores the pull tip.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MyCustomHeader extends FrameLayout implements PtrUIHandler {
    public TextView tipText;

    public ImageView imageView;

    public AnimationDrawable animationDrawable;

    public MyCustomHeader(@NonNull Context context) {
        this(context, null);
    }

    public MyCustomHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * header_layout must contain iv_load and tv_load, and anim_load_head must inflate to an
     * AnimationDrawable, or the cast below throws.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_layout, this);
        imageView = findViewById(R.id.iv_load);
        tipText = findViewById(R.id.tv_load);
        imageView.setImageResource(R.drawable.anim_load_head);
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // The tip changes only on the move that crosses the refresh offset, while touched and in
        // the prepare state. Crossing downward shows the release tip unless the frame refreshes on
        // pull, and crossing back shows the pull tip.
        if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                if (!frame.isPullToRefresh()) tipText.setText("松开立即刷新");
            }
        } else if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setText("下拉可以刷新");
            }
        }

    }

    /**
     * Stopping here pairs with the start in onUIRefreshBegin, so the animation runs only while
     * refreshing.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tipText.setText("下拉可以刷新");
        animationDrawable.stop();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tipText.setText("下拉可以刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        //刷新 正在刷新数据...
        tipText.setText("正在刷新数据...");
        animationDrawable.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

}
