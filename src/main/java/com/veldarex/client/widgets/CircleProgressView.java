/*
 * Draws a filled pie: a full disc in the back color with a sector for progress over max on top.
 * The constructor reads widths, colors, progress and max from styled attributes. onMeasure fits
 * the largest centered square inside the padding, less the wider stroke width, into arcRect, and
 * applies a gradient shader when colors are set. onDraw paints both arcs in arcRect. Setters
 * change a paint or value and redraw, and ProgressUpdateListener copies an animator's integer into
 * progress and reports it to listener.
 */
package com.veldarex.client.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.veldarex.client.R;

/**
 * 功能：带进度的圆圈，可设置最大值
 */
public class CircleProgressView extends View {
    /**
     * Denominator of the sweep, e.g. progress 25 of 100 sweeps 90 degrees.
     */
    public int max = 100;
    public int progress;
    public Paint backPaint, progPaint;
    /**
     * Non-null only when two or more colors are set; onMeasure turns it into a shader.
     */
    public int[] gradientColors;
    public String tag = "CircleProgressView";
    /**
     * Null until the first measure; onDraw relies on it.
     */
    public RectF arcRect;
    public animListener listener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setAntiAlias(true);
        // Both paints fill, so these widths only shrink the circle in onMeasure.
        backPaint.setStrokeWidth(array.getDimension(1, 5f));
        backPaint.setColor(array.getColor(0, Color.LTGRAY));
        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.FILL);
        progPaint.setAntiAlias(true);
        progPaint.setStrokeWidth(array.getDimension(6, 10f));
        progPaint.setColor(array.getColor(3, Color.BLUE));
        int progC1 = array.getColor(5, Color.WHITE);
        int progC2 = array.getColor(4, Color.WHITE);
        // White counts as unset, so the gradient is built only when neither end is white;
        // otherwise the solid color applies.
        if (progC1 != Color.WHITE && progC2 != Color.WHITE) {
            gradientColors = new int[]{progC1, progC2};
        } else {
            gradientColors = null;
        }
        progress = array.getInteger(7, 0);
        max = array.getInteger(2, 100);
        array.recycle();
    }

    public animListener getListener() {
        return listener;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, 0, 360, true, backPaint);
        // Integer math truncates, e.g. progress 1 of 7 gives 51 degrees. The sector starts at 275
        // degrees, just clockwise of the top, and useCenter makes it a pie slice.
        canvas.drawArc(arcRect, 275, 360 * progress / max, true, progPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int ideal = 0, left = 0, top = 0;
        //求出丢除内边距后的值
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //取最小值
        if (w > h) {
            ideal = h;
        } else {
            ideal = w;
        }
        //求出丢除画笔宽度后的值
        Paint paint = (backPaint.getStrokeWidth() > progPaint.getStrokeWidth() ? backPaint : progPaint);
        // For example, a 300 by 200 content area with widths 5 and 10 gives a 190 square, placed
        // 55 px in from the left padding and 5 px down from the top padding.
        ideal -= paint.getStrokeWidth();
        //再加上内边距的距离
        top = (h - ideal) / 2 + getPaddingTop();
        left = (w - ideal) / 2 + getPaddingLeft();
        //弧的矩形
        arcRect = new RectF(left, top, left + ideal, top + ideal);
        if (gradientColors != null && gradientColors.length > 1) {
            // Vertical gradient from y 0 to the measured width, rebuilt on each measure.
            // setProgColor(int) clears both the shader and gradientColors, so a solid color
            // stays after the next measure.
            LinearGradient gradient = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR);
            progPaint.setShader(gradient);
        }
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setBackColor(@ColorRes int backColor) {
        backPaint.setColor(ContextCompat.getColor(getContext(), backColor));
        invalidate();
    }

    public void setBackWidth(int backWidth) {
        backPaint.setStrokeWidth(backWidth);
        invalidate();
    }

    public void setListener(animListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgColor(@ColorRes int progColor) {
        progPaint.setColor(ContextCompat.getColor(getContext(), progColor));
        gradientColors = null;
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int progWidth) {
        progPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    public interface animListener {
        void onProgress(int progress);
    }

    /**
     * Fewer than two colors leaves the paint unchanged. Before the first measure, getMeasuredWidth
     * is 0, and onMeasure later rebuilds the shader from gradientColors.
     */
    public void setProgColor(@ColorRes int[] colors) {
        if (colors != null && colors.length >= 2) {
            gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
            }
            LinearGradient gradient = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR);
            progPaint.setShader(gradient);
            invalidate();
            return;
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * progressView must be set before the animator runs, and the animated value must be an
     * Integer, as ValueAnimator.ofInt produces.
     */
    public static class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public CircleProgressView progressView;

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            progressView.progress = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            String message = "onAnimationUpdate: " + progressView.progress;
            if (progressView.listener != null) {
                progressView.listener.onProgress(progressView.progress);
            }
            progressView.invalidate();
        }
    }
}
