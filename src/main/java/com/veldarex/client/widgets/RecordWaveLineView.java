/*
 * Draws a reference waveform and a recording waveform over a shared grey centre line, each in its
 * own colour. The two setters store a sample array and ask for a redraw. onDraw finds the loudest
 * sample across both arrays with maxAmplitude and passes that one scale to drawWave for each line.
 * drawWave reduces each array to one peak per pixel column and mirrors it above and below the
 * centre.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Two waveforms over one another: the reference voice (setRightData) and the user's recording
 * (setRecordData). Each sample array is squeezed into the view's width; amplitudes are scaled to
 * the loudest sample of the pair, so both lines can be compared.
 */
public class RecordWaveLineView extends View {
    public short[] rightData;
    public short[] recordData;
    public Paint rightPaint;
    public Paint recordPaint;
    public Paint centerPaint;

    public RecordWaveLineView(Context context) {
        this(context, null);
    }

    public RecordWaveLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordWaveLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths follow screen density, so the wave lines are one dp wide and the centre
        // line half a dp; newPaint keeps any width at one pixel or more.
        float density = context.getResources().getDisplayMetrics().density;
        rightPaint = newPaint(Color.parseColor("#4E8BFF"), density);
        recordPaint = newPaint(Color.parseColor("#FF8A3D"), density);
        centerPaint = newPaint(Color.parseColor("#DDDDDD"), density / 2);
    }

    public final Paint newPaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, width));
        return paint;
    }

    /**
     * PCM samples of the reference voice.
     */
    public void setRightData(short[] data) {
        rightData = data;
        invalidate();
    }

    /**
     * PCM samples of the user's recording.
     */
    public void setRecordData(short[] data) {
        recordData = data;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Padding is taken out of the drawing area; when no room is left, nothing is drawn, not
        // even the centre line.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float centerY = getPaddingTop() + height / 2f;
        canvas.drawLine(getPaddingLeft(), centerY, getPaddingLeft() + width, centerY, centerPaint);
        // One shared max keeps both lines on the same scale, so a recording half as loud as the
        // reference reaches half the height. When both arrays are null, empty or all zero, only
        // the centre line is drawn, which also keeps drawWave from dividing by zero.
        int max = Math.max(maxAmplitude(rightData), maxAmplitude(recordData));
        if (max == 0) {
            return;
        }
        drawWave(canvas, rightData, width, height, centerY, max, rightPaint);
        drawWave(canvas, recordData, width, height, centerY, max, recordPaint);
    }

    public static int maxAmplitude(short[] data) {
        int max = 0;
        if (data != null) {
            for (short s : data) {
                // The short is widened to int first, so -32768 gives 32768 instead of overflowing.
                max = Math.max(max, Math.abs((int) s));
            }
        }
        return max;
    }

    /**
     * One point per pixel column: the largest amplitude of the samples that fall into it, drawn
     * above and below the centre line.
     */
    public final void drawWave(Canvas canvas, short[] data, int width, int height, float centerY, int max, Paint paint) {
        if (data == null || data.length == 0) {
            return;
        }
        Path top = new Path();
        Path bottom = new Path();
        float half = height / 2f;
        for (int x = 0; x < width; x++) {
            // The long product keeps length times x from overflowing int. With 44100 samples over
            // 441 columns, each column covers 100 samples and from is 100 * x.
            int from = (int) ((long) data.length * x / width);
            // With fewer samples than columns, every column still reads at least one sample. For
            // example, 100 samples over 400 columns gives x = 5 the range 1 to 2, so neighbouring
            // columns repeat a sample.
            int to = Math.max(from + 1, (int) ((long) data.length * (x + 1) / width));
            int peak = 0;
            for (int i = from; i < to && i < data.length; i++) {
                peak = Math.max(peak, Math.abs((int) data[i]));
            }
            // Example: half height 100, peak 16384 and max 32768 give dy 50, half way to the edge.
            float dy = half * peak / max;
            float px = getPaddingLeft() + x;
            if (x == 0) {
                top.moveTo(px, centerY - dy);
                bottom.moveTo(px, centerY + dy);
            } else {
                top.lineTo(px, centerY - dy);
                bottom.lineTo(px, centerY + dy);
            }
        }
        canvas.drawPath(top, paint);
        canvas.drawPath(bottom, paint);
    }
}
