/*
 * A View that draws a page indicator for a ViewPager, either as round dots or as short line
 * segments, chosen by the indicatorStyle attribute. initAttributes reads the colours and the
 * style, then initPaints builds both paints and picks pixel sizes for that style. bindViewPager
 * stores the page count and updates position from page-selection callbacks, redrawing each time.
 * onMeasure and onDraw both derive contentWidth from pageCount, and until a pager is bound the
 * view keeps its default measured size and draws nothing.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.R;

public class HomeBannerIndicatorView extends View {
    public Context context;
    public Paint selectedPaint;
    public Paint unselectedPaint;
    public ViewPager viewPager;
    /**
     * Index of the selected page, kept within 0..pageCount-1 by the modulo in onPageSelected.
     */
    public float position = 0;

    public int indicatorStyle;

    public int pageCount;

    public float dotSize;
    public float dotSpacing;
    public float strokeWidth;
    public float endPadding;

    /**
     * Width of the indicator content, recomputed in both onMeasure and onDraw; the draw methods
     * centre the content using it.
     */
    public float contentWidth;

    public HomeBannerIndicatorView(Context context) {
        this(context, null);
    }

    public HomeBannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(attrs);
    }

    public HomeBannerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.HomeBannerIndicatorViewAttrs);
        int unselectedColor = typedArray.getColor(2,
                Color.parseColor("#e6e6e6"));
        int selectedColor = typedArray.getColor(1,
                Color.parseColor("#6a8bf8"));
        // Read before initPaints runs because the sizes chosen there depend on it; 1 selects
        // lines, and any other value selects dots.
        indicatorStyle = typedArray.getInt(0, 0);
        typedArray.recycle();
        initPaints(unselectedColor, selectedColor);
    }

    public final void initPaints(int unselectedColor, int selectedColor) {
        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setColor(unselectedColor);
        unselectedPaint.setStyle(Paint.Style.FILL);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStyle(Paint.Style.FILL);

        // Line style draws with drawLine, which uses the stroke width as thickness. Dots are
        // filled circles, where strokeWidth only acts as an outer margin in measuring and drawing.
        if (indicatorStyle == 1) {
            strokeWidth = DensityUtil.dip2px(context, 4f);
            dotSpacing = DensityUtil.dip2px(context, 3f);
            dotSize = DensityUtil.dip2px(context, 4f);
            endPadding = DensityUtil.dip2px(context, 12f);
            selectedPaint.setStrokeWidth(strokeWidth);
            unselectedPaint.setStrokeWidth(strokeWidth);
        } else {
            strokeWidth = DensityUtil.dip2px(context, 1f);
            dotSpacing = DensityUtil.dip2px(context, 5f);
            dotSize = DensityUtil.dip2px(context, 5f);

            endPadding = DensityUtil.dip2px(context, 5f);
        }
    }

    /**
     * 设置绑定的view
     */
    public void setViewPager(ViewPager viewPager) {
        int count = 0;
        if (viewPager != null && viewPager.getAdapter() != null) {
            //获取数据总和
            count = viewPager.getAdapter().getCount();
        }
        bindViewPager(viewPager, count);
    }

    /**
     * Nothing is stored unless the pager has an adapter with items, so viewPager stays null and
     * onDraw returns early. Each call adds another page listener.
     */
    public void bindViewPager(ViewPager viewPager, int count) {
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            //如果没有数据不显示
            return;
        }
        this.pageCount = count;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (count > 0) {
                    // The modulo maps pages of a longer, looping adapter back to a dot; for
                    // example, count 4 and page 9 select dot 1.
                    HomeBannerIndicatorView.this.position = position % count;
                } else {
                    HomeBannerIndicatorView.this.position = 0;
                }
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        contentWidth = dotSize * (pageCount - 1) + dotSpacing * (pageCount - 1) + endPadding;
        if (indicatorStyle == 1) {
            drawLineIndicator(canvas);
        } else {
            drawDotIndicator(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewPager == null) {
            return;
        }
        contentWidth = dotSize * (pageCount - 1) + dotSpacing * (pageCount - 1) + endPadding;
        if (indicatorStyle == 1) {
            // Line style: one strokeWidth plus spacing per gap, plus a selected segment three
            // strokes long. For example, 3 pages with stroke 4 and spacing 3 give 2*7+12=26 by 4.
            setMeasuredDimension(
                    (int) ((pageCount - 1) * strokeWidth + dotSpacing * (pageCount - 1) + 3 * strokeWidth)
                    , (int) strokeWidth);
        } else {
            setMeasuredDimension(
                    (int) (contentWidth + 2 * strokeWidth)
                    , (int) (dotSize + 2 * strokeWidth));
        }
    }


    public final void drawDotIndicator(Canvas canvas) {
        int count = pageCount;

        // getHeight()/2 is integer division, so for an odd height the centre line is rounded down.
        float cy = getHeight() / 2;
        float startXOfIndicator = getWidth() / 2 - contentWidth / 2f;

        for (int i = 0; i < count; i++) {
            // Dots after the selected one shift by endPadding minus dotSize; with the dot-style
            // sizes both come from the same 5dp, so the shift is zero.
            float cx = dotSize * i + dotSpacing * i + dotSize / 2 + strokeWidth;
            if (position < i) {
                cx = cx - dotSize + endPadding;
            }
            if (position == i) {
                canvas.drawCircle(startXOfIndicator + cx, cy, dotSize / 2f, selectedPaint);
            } else {
                canvas.drawCircle(startXOfIndicator + cx, cy, dotSize / 2f, unselectedPaint);
            }
        }
    }

    public final void drawLineIndicator(Canvas canvas) {

        int count = pageCount;

        float cy = getHeight() / 2;
        float startXOfIndicator = getWidth() / 2 - contentWidth / 2f;

        for (int i = 0; i < count; i++) {

            // Segments after the selected one move right by 2*strokeWidth so the longer selected
            // segment fits; with stroke 4, spacing 3 and page 0 selected, the segments span 0-12,
            // 15-19 and 22-26.
            float cx = dotSpacing * i + strokeWidth * i;

            if (position < i) {
                cx = cx + 2 * strokeWidth;
            }

            float startX = cx + startXOfIndicator;
            if (position == i) {
                canvas.drawLine(startX, cy, startX + 3 * strokeWidth,
                        cy, selectedPaint);
            } else {
                canvas.drawLine(startX, cy, startX + strokeWidth, cy
                        , unselectedPaint);
            }
        }

    }


}
