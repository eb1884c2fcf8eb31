/*
 * Draws two rounded horizontal bars on one line: a left bar sized by percent and a right bar
 * filling the rest after a gap. Both grow from their outer ends toward each other over 500 ms.
 * onMeasure and setPercent compute leftWidth and rightWidth from totalWidth. startAnimation builds
 * one Path and PathMeasure per bar and runs a ValueAnimator that moves progress from 0 to 1.
 * onDraw cuts each path to its length times progress and strokes it. The first animation starts on
 * the first measure with a nonzero width; later ones start only through setPercent.
 */
package com.veldarex.client.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能：切换柱状图
 */
public class BannerBar extends FrameLayout {
    public Paint leftPaint, rightPaint;
    public Path leftPath, rightPath;
    public Path leftSegment, rightSegment;
    public PathMeasure leftMeasure, rightMeasure;
    public float leftLength, rightLength;
    public float leftWidth, rightWidth, totalWidth;
    public int measuredHeight;
    /**
     * 0 - 100  左边bar的百分比
     */
    public int percent = 0;

    public float strokeWidth = 4.0f; //默认画笔宽度

    public int leftColor = Color.parseColor("#f5546e");  //默认左侧颜色
    public int rightColor = Color.parseColor("#549cf5"); //默认右侧颜色
    /**
     * Gap in pixels between the bars, taken out of the total before the split.
     */
    public float padding = 8;

    public float progress; //动画进度 0-1

    /**
     * Set by startAnimation so that later measures do not restart the animation.
     */
    public boolean animationStarted = false;

    private ValueAnimator barAnimator;

    public BannerBar(@NonNull Context context) {
        super(context);
        initPaints();
        // FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
    }

    public BannerBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        setWillNotDraw(false);
    }

    public BannerBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        setWillNotDraw(false);
    }

    //设置百分比
    public void setPercent(int percent, int duration) {
        // Once the view has a width, the widths and paths are rebuilt and the bars animate again.
        // The second argument is unused: the callers pass the right bar's share, not a duration.
        this.percent = percent;
        if (totalWidth != 0) {
            leftWidth = (totalWidth - padding) / 100 * percent;
            rightWidth = totalWidth - leftWidth - padding;
            startAnimation();
        }
    }


    public void startAnimation() {
        // Cancelling first stops two animators from writing progress at once.
        if (barAnimator != null) {
            barAnimator.cancel();
        }
        leftPath = new Path();
        rightPath = new Path();
        // Both paths run along y = 2, starting 2 px in from their outer edges; the right one runs
        // leftward from the right edge to the gap.
        leftPath.moveTo(2, 2);
        leftPath.lineTo(leftWidth, 2);
        rightPath.moveTo(totalWidth - 2, 2);
        rightPath.lineTo(leftWidth + padding, 2);
        leftSegment = new Path();
        rightSegment = new Path();
        leftMeasure = new PathMeasure();
        rightMeasure = new PathMeasure();
        leftMeasure.setPath(leftPath, false);
        rightMeasure.setPath(rightPath, false);
        leftLength = leftMeasure.getLength();
        rightLength = rightMeasure.getLength();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
        barAnimator = valueAnimator;
        animationStarted = true;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until widths exist and startAnimation has built the paths.
        if (leftWidth == 0 && rightWidth == 0) {
            return;
        }
        if (leftPath == null) {
            return;
        }
        leftSegment.reset();
        rightSegment.reset();
        float leftStop = leftLength * progress;
        // Segments start at distance 1; when progress is 0 or the product is NaN, the stop is set
        // to 1 and the segment comes out empty.
        if (!(leftStop > 0)) {
            leftStop = 1;
        }
        leftMeasure.getSegment(1, leftStop, leftSegment, true);
        float rightStop = rightLength * progress;
        if (!(rightStop > 0)) {
            rightStop = 1;
        }
        rightMeasure.getSegment(1, rightStop, rightSegment, true);
        // The right bar is drawn first, so the left bar paints over it where the round caps meet.
        canvas.drawPath(rightSegment, rightPaint);
        canvas.drawPath(leftSegment, leftPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec size whatever the mode, so the bar fills the width offered by the parent.
        totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) totalWidth, measuredHeight);
        leftWidth = (totalWidth - padding) / 100 * percent;
        rightWidth = totalWidth - leftWidth - padding;
        if (totalWidth != 0 && !animationStarted) {
            startAnimation();
        }
    }

    /**
     * strokeWidth and the colors are read only here, so changing those fields later leaves the
     * existing paints as they are.
     */
    public final void initPaints() {
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeWidth(strokeWidth);
        leftPaint.setColor(leftColor);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeWidth(strokeWidth);
        rightPaint.setColor(rightColor);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
    }


}
