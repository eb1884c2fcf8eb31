/*
 * A ViewGroup that places its children left to right in rows, wrapping at the available width, and
 * builds one tag TextView per bean with at most one shown as selected. setData creates the
 * TextViews, styled from values the constructor reads from XML attributes. A click calls
 * setCurrentIndex to restyle every tag and then notifies the listener. onMeasure groups visible
 * children into Line objects kept in lines, and onLayout positions those same lines, so layout
 * always reflects the grouping from the latest measure pass.
 */
package com.veldarex.client.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndATagBean;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    public Context context;
    public OnTextClickListener textClickListener;
    public float paddingHorizontal;
    public float paddingVertical;
    public float textSize;
    public int textColor;
    public int selectedTextColor;
    public int backgroundRes;
    public int selectedBackgroundRes;
    /**
     * Row cap used only when the width is bounded; -1, the constructor default, means no cap.
     */
    public int maxLines;
    public List<Line> lines = new ArrayList<>();
    public float horizontalSpacing = 10;
    public float verticalSpacing = 10;
    public List<TextView> textViews = new ArrayList<>();
    /**
     * -1 means nothing is selected; setData applies the selected style to this index, so setting
     * it before setData preselects a tag.
     */
    public int currentIndex = -1;

    public List<QAndATagBean.DataBean.SecondDataBean> dataList;

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Passing null throws a NullPointerException at dataList.size(). Old children and TextViews
     * are cleared first, so textViews positions always match dataList positions, which
     * setCurrentIndex relies on.
     */
    public void setData(final List<QAndATagBean.DataBean.SecondDataBean> dataList) {
        this.dataList = dataList;
        removeAllViews();
        textViews.clear();
        for (int i = 0; i < dataList.size(); i++) {
            final QAndATagBean.DataBean.SecondDataBean model = dataList.get(i);
            TextView textView = new TextView(context);
            textViews.add(textView);
            textView.setText(model.getName());
            if (currentIndex == i) {
                textView.setTextColor(selectedTextColor);
                textView.setBackgroundResource(selectedBackgroundRes);
            } else {
                textView.setTextColor(textColor);
                textView.setBackgroundResource(backgroundRes);
            }
            // textSize holds pixels from getDimension, while TextView.setTextSize takes sp, hence
            // the conversion.
            textView.setTextSize(DensityUtil.px2sp(context, textSize));
            textView.setGravity(Gravity.CENTER);
            textView.setClickable(false);
            textView.setPadding((int) paddingHorizontal, (int) paddingVertical, (int) paddingHorizontal, (int) paddingVertical);

            // Copies the loop index so each lambda captures its own position rather than the
            // changing counter.
            final int index = i;
            textView.setOnClickListener(v -> {
                setCurrentIndex(index);
                if (textClickListener != null) textClickListener.onTextClick(textView, model);
            });

            addView(textView);
        }
    }

    public List<QAndATagBean.DataBean.SecondDataBean> getDataList() {
        return dataList;
    }

    public List<TextView> getTextViewList() {
        return textViews;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutViews(curL, curT);
            // Compound assignment truncates the float sum back to int; for example, a 40px line
            // with 10.5 spacing moves curT from 0 to 50.
            curT += Line.getLineHeight(line) + verticalSpacing;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int selfWidth = 0;
        int selfHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child, GONE ones included, goes into a single row and maxLines
        // is ignored. Width is the sum of child widths plus horizontalSpacing between neighbours
        // and the horizontal padding, for example three 60px children with 10px spacing and no
        // padding give 200. Height is the tallest child's height plus the vertical padding.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            lines.clear();
            Line line = new Line(0, (int) horizontalSpacing);
            int n = this.getChildCount();
            for (int i = 0; i < n; i++) {
                selfWidth += getChildAt(i).getMeasuredWidth() + (i == 0 ? 0 : (int) horizontalSpacing);
                selfHeight = Math.max(selfHeight, getChildAt(i).getMeasuredHeight());
                View child = getChildAt(i);
                line.addView2(child);
            }
            selfWidth += getPaddingLeft() + getPaddingRight();
            selfHeight += getPaddingTop() + getPaddingBottom();
            lines.add(line);
        } else {
            lines.clear();
            selfWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Width left for a row's content after the horizontal padding.
            int widthLimit = selfWidth - getPaddingLeft() - getPaddingRight();
            Line line = null;
            int n = this.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                // The first visible child always opens a line, even if it is wider than
                // widthLimit.
                boolean newLine = (line == null);
                if (newLine) {
                    line = new Line(widthLimit, (int) horizontalSpacing);
                    lines.add(line);
                    line.addView2(child);
                } else {
                    // Example with widthLimit 200, spacing 10 and three 80px children: the second
                    // fits (80+10+80=170), and the third would need 260, so it opens a second row.
                    boolean canLocate = Line.canAddView(line, child);
                    if (canLocate) {
                        line.addView2(child);
                    } else {
                        // Once maxLines rows exist, a child that does not fit is left out of every
                        // line. The current last line is kept, so a narrower later child can still
                        // be added to it.
                        if (lines.size() >= maxLines && maxLines != -1) {
                            continue;
                        }
                        line = new Line(widthLimit, (int) horizontalSpacing);
                        lines.add(line);
                        line.addView2(child);
                    }
                }
            }

            float totalHeight = 0;
            int lineNumber = lines.size();
            // Sums line heights with spacing only between lines; for example, lines of 40 and 30
            // with spacing 10 and no padding give 80. The 0.5 rounds the float total to the
            // nearest pixel.
            for (int i = 0; i < lineNumber; i++) {
                Line l = lines.get(i);
                totalHeight += Line.getLineHeight(l);
                if (i != 0) {
                    totalHeight += verticalSpacing;
                }
            }
            selfHeight = (int) (totalHeight + getPaddingTop() + getPaddingBottom() + 0.5f);
        }
        setMeasuredDimension(selfWidth, selfHeight);
    }


    /**
     * One row of children built during measure; its width accounting decides wrapping and its
     * height drives vertical placement.
     */
    public static class Line {
        public float maxWidth;
        public List<View> views = new ArrayList<>();
        public float usedWidth;
        public float spacing;
        public float lineHeight;

        public static boolean canAddView(Line line, View child) {
            return line.fitsView(child);
        }

        /**
         * An empty line accepts any child, so an oversized child gets a row of its own instead of
         * being skipped.
         */
        public final boolean fitsView(View child) {
            int n = views.size();
            if (n == 0) {
                return true;
            }
            int w = child.getMeasuredWidth();
            return usedWidth + spacing + w <= maxWidth;
        }

        private Line(int maxWidth, int spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }

        public static float getLineHeight(Line element) {
            return element.lineHeight;
        }


        /**
         * The first view sets usedWidth, clamped to maxWidth when wider; later views add their
         * width plus spacing. lineHeight tracks the tallest view so far.
         */
        public void addView2(View view) {
            int n = views.size();
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            if (n == 0) {
                if (w > maxWidth) {
                    usedWidth = maxWidth;
                } else {
                    usedWidth = w;
                }
                lineHeight = h;
            } else {
                usedWidth += w + spacing;
                lineHeight = lineHeight < h ? h : lineHeight;
            }
            views.add(view);
        }

        /**
         * Places the views left to right, spacing apart, each centred in lineHeight; for example,
         * lineHeight 40 and a 25px child give top = curT + 7.5 + 0.5, truncated to curT + 8.
         */
        public void layoutViews(int curL, int curT) {
            int n = views.size();
            for (int i = 0; i < n; i++) {
                View child = views.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // vertically center the child within the line
                int top = (int) (curT + (lineHeight - h) / 2f + 0.5f);
                child.layout(curL, top, curL + w, h + top);
                curL += w + spacing;
            }
        }
    }


    /**
     * The index is stored even when out of range, but then nothing is restyled, so passing -1
     * leaves the current styling as it is.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        if (currentIndex < 0 || currentIndex >= textViews.size()) {
            return;
        }

        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            if (currentIndex == i) {
                textView.setTextColor(selectedTextColor);
                textView.setBackgroundResource(selectedBackgroundRes);
            } else {
                textView.setTextColor(textColor);
                textView.setBackgroundResource(backgroundRes);
            }
        }
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public interface OnTextClickListener {
        void onTextClick(TextView view, QAndATagBean.DataBean.SecondDataBean item);
    }


    /**
     * The single-argument constructor passes null attrs, so every value falls back to its default
     * here. Values are read by styleable index, and the TypedArray is recycled once all are read.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout);

        textSize = styledAttrs.getDimension(10, 12f);
        textColor = styledAttrs.getColor(7, ContextCompat.getColor(context, R.color.tv_color_33));
        selectedTextColor = styledAttrs.getColor(9, Color.WHITE);
        backgroundRes = styledAttrs.getResourceId(6,
                R.color.white);
        selectedBackgroundRes = styledAttrs.getResourceId(8,
                R.color.white);
        paddingHorizontal = styledAttrs.getDimension(4,
                10f);
        paddingVertical = styledAttrs.getDimension(5,
                10f);
        verticalSpacing = styledAttrs.getDimension(11, 10f);
        horizontalSpacing = styledAttrs.getDimension(0, 10f);
        maxLines = styledAttrs.getInteger(3, -1);

        styledAttrs.recycle();
    }

}
