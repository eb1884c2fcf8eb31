/*
 * A horizontal RecyclerView with a PagerSnapHelper settles on one page at a time; a scroll
 * listener records the settled page in currentIndex and reports changes to the callback, and a
 * main-thread Runnable scrolls to the page after currentIndex every 4000 ms. The loop starts only
 * through setAutoPlaying and stops there or when the view is detached.
 */
package com.client.ytkorean.module_experience.widgets.recyclerbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner of pages that snap one at a time (a horizontal RecyclerView): it tells its callback the
 * page it settles on, and turns the pages by itself every few seconds while auto-playing.
 */
public class BannerLayout2 extends FrameLayout {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public boolean showIndicator = true;
    public boolean autoPlaying = true;
    public int currentIndex;
    public scrollChangeCallback callback;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (autoPlaying) {
                if (adapter != null && adapter.getItemCount() > 1) {
                    // Wraps to the first page after the last; e.g. with three pages at index 2 it
                    // scrolls to 0. With fewer than two pages it skips the scroll but keeps the
                    // loop running.
                    recyclerView.smoothScrollToPosition((currentIndex + 1) % adapter.getItemCount());
                }
                // Reposts itself only while autoPlaying holds, so clearing the flag ends the loop
                // after at most one more run.
                handler.postDelayed(this, 4000);
            }
        }
    };

    public BannerLayout2(Context context) {
        this(context, null);
    }

    public BannerLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible page counts, so an idle stop between pages (-1) changes
                    // nothing, and the callback fires once per new page rather than on every stop.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0 && position != currentIndex) {
                        currentIndex = position;
                        if (callback != null) {
                            callback.onScrollChanged(position);
                        }
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        // Removing first keeps at most one pending run, so repeated calls do not stack loops.
        handler.removeCallbacks(autoPlay);
        if (autoPlaying) {
            handler.postDelayed(autoPlay, 4000);
        }
    }

    public void setCallback(scrollChangeCallback callback) {
        this.callback = callback;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        // Resets the index without scrolling, so the next auto step goes to page 1.
        currentIndex = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending run; only setAutoPlaying posts it again.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public interface scrollChangeCallback {
        void onScrollChanged(int position);
    }
}
