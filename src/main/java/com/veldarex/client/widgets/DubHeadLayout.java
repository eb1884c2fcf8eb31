/*
 * Lays out children in rows like a flow layout, with special treatment for the last two: the last
 * is pinned to the right edge, and the second-to-last gets a 10 dp left gap and must fit next to
 * it. setText posts addWrappedLine, which splits text across new TextViews inserted after the
 * first child and increments lineCount for each split. onMeasure uses lineCount to compute the
 * height when the height is not exact. onLayout records the rows in lines and then re-centres the
 * first and last rows vertically. Nothing is laid out with fewer than three children.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DubHeadLayout extends ViewGroup {

    //每一行的view和行高
    public List<LineInfo> lines = new ArrayList<>();

    public DubHeadLayout(Context context) {
        this(context,null);
    }

    public DubHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DubHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * One laid-out row and its tallest child height; setViews copies the list because lineViews is
     * cleared and reused for the next row.
     */
    public class LineInfo {
        public List<View> views;
        public int height;

        public void setViews(List<View> views) {
            this.views = new ArrayList<>(views);
        }

        public List<View> getViews() {
            return views;
        }

        public int getLineHeight() {
            return height;
        }

        public void setLineHeight(int height) {
            this.height = height;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt on every pass so earlier passes don't accumulate; with fewer than three
        // children the method returns and children keep their previous positions.
        lineViews.clear();
        lines.clear();
        int count = getChildCount();

        if (count < 3) {
            return;
        }

        int widthUsed = getPaddingLeft();//下一个view的左边位置
        int heightUsed = getPaddingTop();//当前行的顶部位置
        int lineHeight = 0;//现在行的高度

        for(int i = 0;i < count;i ++){
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Inner width minus this child's width. For the second-to-last child it also subtracts
            // the last child's width: inner 1000, this 200 and last 100 gives 700, so it wraps
            // when widthUsed is 700 or more.
            int available = getWidth()-getPaddingLeft()-getPaddingRight()-childWidth;
            if (i == count - 2) {
                available = available-getChildAt(i+1).getMeasuredWidth();
            }
            int childLeft = 0;
            int childRight = 0;
            int childTop = 0;
            int childBottom = 0;

            if (widthUsed < available) {
                childLeft = widthUsed;
                childRight = childLeft + childWidth;
                childTop = heightUsed;
                childBottom = childTop + childHeight;
                lineViews.add(child);
            } else {
                //换行
                LineInfo info = new LineInfo();
                // Closes the current row before starting the next; the child that did not fit
                // becomes the first view of the new row.
                info.setViews(lineViews);
                info.setLineHeight(lineHeight);
                lines.add(info);
                lineViews.clear();

                widthUsed = getPaddingLeft();//从第一个开始
                // The new row starts below the previous one by that row's tallest child.
                heightUsed = heightUsed + lineHeight;//一行的高度就是这一行中最高的view
                lineHeight = 0;

                childLeft = widthUsed;
                childRight = childLeft + childWidth;
                childTop = heightUsed;
                childBottom = childTop + childHeight;
                lineViews.add(child);
            }

           /**
            * 特殊处理，如果是最后一个view需要放到自适应容器的右端
             */
            if (i == count - 1) {
                // The last child keeps its row's top but is right-aligned to the measured width,
                // ignoring padding: width 1000 and child 120 give 880..1000.
                childLeft = this.getMeasuredWidth()-childWidth;
                childRight = this.getMeasuredWidth();
            }
            if (i == count - 2) {
                // Adds a 10 dp gap before the second-to-last child, counted in widthUsed as well.
                childLeft = childLeft+DensityUtil.dip2px(getContext(),10);
                widthUsed = widthUsed+childWidth+DensityUtil.dip2px(getContext(),10);
                childRight = childLeft+childWidth;
            } else {
                widthUsed = widthUsed + childWidth;//从上一个View的右边开始
            }
            //计算行最大高度
            lineHeight = lineHeight > childHeight ? lineHeight : childHeight;
            // lineHeight has already taken this child into account, so a row's height is its
            // tallest child.
            child.layout(childLeft, childTop, childRight, childBottom);
        }


        // Flushes the final row, which never hits the wrap branch.
        if (!lineViews.isEmpty()) {
            LineInfo info = new LineInfo();
            info.setViews(lineViews);
            info.setLineHeight(lineHeight);
            lines.add(info);
            lineViews.clear();
        }

        //对第一行和最后一行的view进行垂直居中

        if (lines.size() > 0) {
            List<View> firstLineViews = lines.get(0).getViews();
            for (View view : firstLineViews) {
                // Centres each first-row child in the row: a row of 60 and a child of 40 give
                // paddingTop + 10.
                int childTop = (lines.get(0).getLineHeight() - view.getMeasuredHeight()) / 2 + getPaddingTop();
                int childBottom = childTop + view.getMeasuredHeight();
                view.layout(view.getLeft(), childTop, view.getRight(), childBottom);
            }


            if (lines.size() > 1) {
                List<View> lastLineViews = lines.get(lines.size() - 1).getViews();
                for (View view : lastLineViews) {
                    // Shifts each last-row child down by half the gap to the row height, using
                    // integer division; this runs only when there are at least two rows.
                    int childTop = view.getTop() + (lines.get(lines.size() - 1).getLineHeight() - view.getMeasuredHeight()) / 2;
                    int childBottom = childTop + view.getMeasuredHeight();
                    view.layout(view.getLeft(), childTop, view.getRight(), childBottom);
                }

            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with the parent's own specs, and their sizes feed the height
        // calculation below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);//测量模式
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);//测量模式
        int accWidth = MeasureSpec.getSize(widthMeasureSpec);//测量值
        int accHeight = MeasureSpec.getSize(heightMeasureSpec);//测量值
        // If the width is AT_MOST, the spec sizes are used as given. Only an exact width with an
        // AT_MOST or UNSPECIFIED height reaches the calculation; exact sizes in both keep what
        // super.onMeasure set.
        if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(accWidth, accHeight);
        } else if (widthModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(accWidth, accHeight);

        } else if (heightModel == MeasureSpec.AT_MOST || heightModel == MeasureSpec.UNSPECIFIED) {
            int height = 0;

            int count = getChildCount();
            // With three or fewer children the height stays 0, with no padding added. Otherwise
            // the first row is the taller of children 0 and 1, and each extra wrapped line adds
            // child 1's height.
            if (count > 3) {
                View childViewOne = getChildAt(1);
                int childViewOneHeight = childViewOne.getMeasuredHeight();
                int childViewTwoHeight = getChildAt(0).getMeasuredHeight();
                height = (0 + Math.max(childViewOneHeight, childViewTwoHeight) + childViewOne.getMeasuredHeight() * (lineCount - 1));

                View childViewDesk = getChildAt(getChildCount() - 3);
                View childViewLast = getChildAt(getChildCount() - 2);
                int childViewLastHeight = childViewLast.getMeasuredHeight();
                int childViewLastWidth = childViewLast.getMeasuredWidth() + getChildAt(getChildCount() - 1).getMeasuredWidth();
                //如果所有的view累加到一行上显示不下父容器的宽度，就要换行
                if (getMeasuredWidth() - childViewDesk.getMeasuredWidth() < childViewLastWidth) {
                    height += childViewLastHeight;
                } else {
                    //如果在同一行显示,高度没有变化，要把第二个到最后一个view的高度减去，只取最后一行
                    int childViewSecondHeight = getChildAt(1).getMeasuredHeight();
                    height += (int) (Math.max(childViewLastHeight, childViewSecondHeight) - childViewSecondHeight);
                }
                height += (getPaddingBottom() + getPaddingTop());
            }
            setMeasuredDimension(accWidth, height);
        }
    }

    public List<View> lineViews = new ArrayList<>();
    /**
     * Only ever incremented here, once per text split, and read by onMeasure.
     */
    public int lineCount = 1;//表示本来只有一行，动态添加一行就加1，计算父ViewGroup高度的时候要用到

    /**
     * Overwritten by addWrappedLine with the piece placed in the newest TextView.
     */
    public String text;//单行显示的文字显示区域
    public String remainingText;//单行显示不全需要换行的文字显示区域

    public void setText(String text) {
        this.text = text;
        // Posting delays the split to a later turn of the message loop, so the measured widths it
        // reads are available.
        post(() -> addWrappedLine(text));
    }

    /**
     * Pre-incremented before each insert, so the first TextView goes to index 1 right after child
     * 0, the next to 2, and so on.
     */
    public int insertIndex = 0; // 记录插入TextView的位置

    /**
     * 如果一行显示不下具体字，就换行
     *
     * @param text 原始字符串
     */

    public final void addWrappedLine(String text) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#1a1a1a"));
        //计算当前的一行宽度
        int measuredWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int firstChildWidth = 0;
        if (lineCount == 1) {
            firstChildWidth = getChildAt(0).getMeasuredWidth();
        }
        int textViewWidth = measuredWidth - firstChildWidth;
        TextPaint paint = textView.getPaint();
        float measureText = paint.measureText(text);
        boolean isNeedNewLine = false;
        if (measureText > textViewWidth - DensityUtil.dip2px(getContext() , 6) ) {
            // Grows the prefix one character at a time. If character 11 first crosses the limit,
            // 10 are kept and the remainder starts at index 10; at least one character is always
            // kept.
            for (int i = 1; i <= text.length(); i++) {
                this.text = text.substring(0, i);
                float textWidth = paint.measureText(this.text);
                //这里逐个字符的比较，同时也考虑了视图的一些微小的宽度偏移，所以要减去一部分偏移量
                if (textWidth > textViewWidth - DensityUtil.dip2px(getContext() , 6)) {
                    // The kept prefix stops before the character that first crossed the limit
                    // (keeping at least one character). The rest goes to remainingText.
                    int end = Math.max(i - 1, 1);
                    this.text = text.substring(0, end);
                    this.remainingText = text.substring(end);
                    isNeedNewLine = true;
                    // The recursive call for the remainder sees lineCount above 1, so it gets the
                    // full inner width.
                    lineCount++;
                    break;
                }
            }
        } else {
            this.text = text;
        }
        textView.setText(this.text);
        // Each added TextView triggers a new measure and layout pass.
        addView(textView, ++insertIndex);

        if (isNeedNewLine) {
            // Recursion stops once the remainder fits, adding one TextView per line.
            addWrappedLine(remainingText);
        }
    }

}
