/*
 * Stand-in for DecoView (com.hookedonplay.decoviewlib, JitPack only): a view drawing arcs of
 * series, each filled to its current value. Events set a series' value (or show all series) at
 * once; delays and durations are kept but not animated. Written from the app's calls.
 */
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    public final List<SeriesItem> series = new ArrayList<>();
    public int totalAngle = 360;
    public int rotateAngle = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecoView(Context context) {
        super(context);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a series and returns its index for events. */
    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void deleteAll() {
        series.clear();
        invalidate();
    }

    public void addEvent(DecoEvent event) {
        if (event.eventType == DecoEvent.EventType.EVENT_SHOW) {
            for (SeriesItem item : series) {
                item.visible = true;
            }
        } else if (event.index >= 0 && event.index < series.size()) {
            series.get(event.index).current = event.endPosition;
            series.get(event.index).visible = true;
        }
        invalidate();
    }

    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        for (SeriesItem item : series) {
            if (!item.visible || item.max <= item.min) {
                continue;
            }
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            float inset = item.lineWidth / 2;
            RectF rect = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            float sweep = totalAngle * (item.current - item.min) / (item.max - item.min);
            canvas.drawArc(rect, rotateAngle - 90, sweep, false, paint);
        }
    }
}
