/*
 * Draws a scrolling list of adapter items as text rows stacked around a middle band, keeps how far
 * it is turned in totalScrollY, and maps that turn back to an item index. Touch moves go straight
 * into totalScrollY in onTouchEvent, and a lift that the detector did not claim calls
 * smoothScroll. startFling hands a velocity to an InertiaTimerTask run every 5 ms on a
 * single-thread executor. smoothScroll snaps totalScrollY to a whole number of rows, sets
 * selectedItem through indexAt and posts WHAT_ITEM_SELECTED to the handler. The executor is shut
 * down on detach and rebuilt on attach, so a fling started after a reattach still has a live
 * executor.
 */
package com.veldarex.client.widgets.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.veldarex.client.widgets.wheelview.adapter.WheelAdapter;
import com.veldarex.client.widgets.wheelview.interfaces.IPickerViewData;
import com.veldarex.client.widgets.wheelview.listener.LoopViewGestureListener;
import com.veldarex.client.widgets.wheelview.listener.OnItemSelectedListener;
import com.veldarex.client.widgets.wheelview.timer.InertiaTimerTask;
import com.veldarex.client.widgets.wheelview.timer.MessageHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of items turned by dragging and flinging: the item under the middle line is the
 * selected one. Flings run as an InertiaTimerTask on a timer; what touches the view goes through
 * the MessageHandler, which redraws, settles the wheel on an item and reports the selection.
 */
public class WheelView extends View {

    /** What moved the wheel before it settles. */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * Rows in the measured height; onDraw also draws one extra row past each end, so rows entering
     * the band are not missing while the wheel turns.
     */
    public static final int VISIBLE_ITEMS = 7;

    /**
     * Returned by getHandler, so callers that ask the view for its Handler get this MessageHandler
     * rather than the View's own.
     */
    public final Handler handler = new MessageHandler(this);
    public final GestureDetector gestureDetector;
    /**
     * Not final: onDetachedFromWindow shuts it down and onAttachedToWindow swaps in a fresh one.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The pending fling task, or null; only one is kept, since startFling cancels the previous one
     * before scheduling.
     */
    public ScheduledFuture<?> future;
    /**
     * paintOuter draws the rows away from the middle and the two band lines; paintCenter draws the
     * row within half a row of the middle line.
     */
    public final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelAdapter<?> adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public boolean isLoop = false;
    /** The item shown in the middle before any scrolling. */
    public int initPosition;
    /** How far the wheel is turned from initPosition, in pixels. */
    public int totalScrollY;
    /**
     * Row height in pixels, 40 dp; for example 80 px at density 2.
     */
    public float itemHeight;
    /**
     * Raw screen Y of the last touch point, so each move adds only the distance since the previous
     * event.
     */
    public float lastY;
    /**
     * Index last settled on by smoothScroll or set by setCurrentItem; it does not follow the wheel
     * while it is being dragged.
     */
    public int selectedItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels with the display density: at density 3,
        // rows are 120 px, outer text 48 px and middle text 54 px.
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paintOuter.setColor(Color.parseColor("#A8A8A8"));
        paintOuter.setTextSize(16 * density);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(Color.parseColor("#2A2A2A"));
        paintCenter.setTextSize(18 * density);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        // The listener gets this view, so the gestures it recognises can act on the wheel's fields
        // and methods.
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
    }

    /**
     * A new adapter clears the turn but keeps initPosition and selectedItem, so the same index is
     * drawn in the middle of the new items.
     */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * Makes the given index both the base of drawing and the reported selection, and clears the
     * turn so that index sits in the middle.
     */
    public void setCurrentItem(int position) {
        initPosition = position;
        selectedItem = position;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Cancels any running fling first so only the newest task is scheduled, then runs the task at
     * once and again 5 ms after each run ends.
     */
    public void startFling(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(true) may interrupt a task mid-run; the field is cleared so a later call does
     * nothing.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor rejects new tasks, so after a detach and reattach startFling needs
        // this new one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The fling is cancelled before the executor stops, so no scheduled run is left to touch
        // the view after it leaves the window.
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    /** Settles the wheel on the item nearest the middle line and reports it. */
    public void smoothScroll(ACTION action) {
        // Snaps to the nearest row: with 120 px rows, a turn of 170 px is 1.42 rows, rounds to 1,
        // becomes 120 px and selects indexAt(initPosition + 1); a turn of -190 px rounds to -2 and
        // becomes -240 px.
        cancelFuture();
        int steps = Math.round(totalScrollY / itemHeight);
        totalScrollY = (int) (steps * itemHeight);
        selectedItem = indexAt(initPosition + steps);
        invalidate();
        handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
    }

    public void onItemFinished() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    /** The item at a position of the wheel, wrapped round for a looping wheel, else clamped. */
    public int indexAt(int position) {
        int count = getItemsCount();
        // An empty or missing adapter gives index 0.
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            // Java's % keeps the sign of the dividend, so adding count and taking % again maps
            // negatives into range: with 5 items, -2 gives -2, then 3, then 3.
            return ((position % count) + count) % count;
        }
        // Without looping, positions past either end stick to the end item: with 5 items, -2 gives
        // 0 and 7 gives 4.
        return Math.max(0, Math.min(count - 1, position));
    }

    public String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            // Items that implement IPickerViewData supply their own label; others use
            // String.valueOf, which gives "null" for a null item.
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for seven rows (840 px with 120 px rows); resolveSize lets the parent's
        // height spec cap or override that, while width takes what the parent offers.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float middle = getHeight() / 2f;
        // floor, not round, keeps offset in [0, itemHeight): with 120 px rows and a turn of -50
        // px, steps is -1 and offset 70, so the row at initPosition is drawn 50 px below the
        // middle.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        int center = initPosition + steps;
        // i runs from -4 to 4 with seven visible rows: the three above and below the middle plus
        // one extra each side for partly shown rows.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = center + i;
            // Without looping, rows past the ends are left blank instead of repeating.
            if (!isLoop && (position < 0 || position >= count)) {
                continue;
            }
            float y = middle + i * itemHeight - offset;
            // Only a row whose centre is within half a row of the middle line gets the darker,
            // larger paint.
            Paint paint = Math.abs(y - middle) < itemHeight / 2 ? paintCenter : paintOuter;
            // Shifting the baseline by half of descent plus ascent (ascent is negative) centres
            // the glyphs vertically on y.
            canvas.drawText(textOf(adapter.getItem(indexAt(position))), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines mark the selection band, one row tall and centred on the middle.
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paintOuter);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paintOuter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; its result only matters in the default branch
        // below.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling so the finger takes over.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes rawY smaller and the turn larger, which brings later
                // items to the middle; the int cast drops the sub-pixel part of each step.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    // Without looping, the turn is held between the first and last items: with
                    // initPosition 2, 5 items and 120 px rows, between -240 and 240 px.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // On lift, cancel or any other action, the wheel settles at once unless the
                // detector returned true for this event, in which case settling is left to what
                // its listener started.
                if (!fling) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }
}
