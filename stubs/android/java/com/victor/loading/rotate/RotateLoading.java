/*
 * Stand-in for com.victor.loading.rotate.RotateLoading (RotateLoading), written for this project
 * from its callers: that library is not served here. A View that, once started, draws two arcs
 * turning round its centre in the loading colour until it is stopped.
 */
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {

    private static final int DEGREES_PER_FRAME = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean started;
    private int topDegree = 10;
    private int bottomDegree = 190;

    public RotateLoading(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the XML attributes the library reads, such as loading_color and
     * loading_width. Every instance starts white with a 3dp stroke, and only setLoadingColor
     * changes the colour.
     */
    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth() * 2;
        arcBounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        canvas.drawArc(arcBounds, topDegree, 120, false, paint);
        canvas.drawArc(arcBounds, bottomDegree, 120, false, paint);
        topDegree = (topDegree + DEGREES_PER_FRAME) % 360;
        bottomDegree = (bottomDegree + DEGREES_PER_FRAME) % 360;
        postInvalidateOnAnimation();
    }
}
