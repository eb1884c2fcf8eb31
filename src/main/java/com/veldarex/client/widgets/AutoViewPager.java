/*
 * Pages a ViewPager forward on a timer, wrapping from the last page to the first. The timer is a
 * message on a main-looper Handler. startAutoTimer removes any pending message and posts a new one
 * after scrollTime. Each handled message moves one page and posts the next, so at most one tick is
 * queued. Attaching, setting an adapter and lifting a finger start the timer; detaching and a
 * finger move stop it.
 */
package com.veldarex.client.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.utils.LogUtil;
import com.veldarex.client.R;

import java.lang.ref.WeakReference;

/**
 * 功能：自轮播ViewPager
 */
public class AutoViewPager extends ViewPager {


    public static final String TAG = AutoViewPager.class.getName();
    /**
     * 定时参数设置
     */
    public int scrollTime = 3500;

    /**
     * 是否正在点击
     */
    public boolean touching = false;

    /**
     * One per pager; it holds the pager through a weak reference, so a queued message does not
     * keep a released view alive.
     */
    public MyHandler handler = new MyHandler(this);

    public AutoViewPager(@NonNull Context context) {
        super(context);
        initTouchListener();
    }

    public AutoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoViewPager);
        scrollTime = typedArray.getInteger(R.styleable.AutoViewPager_scrollTime, 3000);
        typedArray.recycle();
    }

    public static String getLogTag() {
        return TAG;
    }

    public int getScrollTime() {
        return scrollTime;
    }

    public boolean isTouching() {
        return touching;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListener() {
        this.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                    touching = false;
                    startAutoTimer();
                    break;
                case MotionEvent.ACTION_MOVE:
                    stopAutoTimer();
                    touching = true;
                    break;
            }
            // Returning false lets the ViewPager still handle the touch for swiping.
            return false;
        });
    }

    /**
     * 停止定时切换
     */
    public void stopAutoTimer() {
        LogUtil.d(TAG, "onStop");
        handler.removeMessages(WHAT_AUTO_VIEW_PAGER);
    }

    /**
     * 开始定时切换
     */
    public void startAutoTimer() {
        LogUtil.d(TAG, "startAutoTimer");
        stopAutoTimer();
        handler.sendEmptyMessageDelayed(WHAT_AUTO_VIEW_PAGER, scrollTime);
    }

    @Override
    public void onAttachedToWindow() {
        startAutoTimer();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        stopAutoTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        startAutoTimer();
    }

    /**
     * Message code shared by every send and remove, which is what lets startAutoTimer and the
     * handler replace the pending tick.
     */
    private static final int WHAT_AUTO_VIEW_PAGER = 10000001;

    public static class MyHandler extends Handler {

        public final WeakReference<AutoViewPager> pagerWeakReference;
        public int currentPosition;

        public MyHandler(AutoViewPager viewPager) {
            // Bound to the main looper so setCurrentItem runs on the UI thread.
            super(Looper.getMainLooper());
            pagerWeakReference = new WeakReference<AutoViewPager>(viewPager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WHAT_AUTO_VIEW_PAGER:
                    LogUtil.d(getLogTag(), "WHAT_AUTO_VIEW_PAGER");
                    AutoViewPager viewPager = pagerWeakReference.get();
                    if (viewPager == null) {
                        break;
                    }
                    currentPosition = viewPager.getCurrentItem();
                    // Breaking here posts no next tick, so paging stays off until startAutoTimer
                    // runs again, e.g. from setAdapter.
                    if (viewPager.getAdapter() == null) {
                        break;
                    }
                    // With 4 pages, item 3 wraps to 0 and item 1 moves to 2.
                    if (currentPosition == viewPager.getAdapter().getCount() - 1) { // 最后一页
                        currentPosition = 0;
                    } else {
                        currentPosition++;
                    }
                    viewPager.setCurrentItem(currentPosition);
                    removeMessages(WHAT_AUTO_VIEW_PAGER);
                    // scrollTime is read on every tick, so a changed value applies from the next
                    // page.
                    sendEmptyMessageDelayed(WHAT_AUTO_VIEW_PAGER, viewPager.getScrollTime());
                    break;
            }
        }
    }

}
