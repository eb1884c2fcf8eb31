package com.veldarex.client.widgets.expandtextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A post's text in the list: at most maxLines lines of it, cut with "…全文" when it is longer,
 * with a search keyword coloured. A tap on the text tells the listener (which opens the post).
 */
public class SeeMoreTextView extends AppCompatTextView {

    public static final String MORE = "…全文";
    public static final int KEYWORD_COLOR = Color.parseColor("#fc4e91");

    public int textWidth;
    public int maxLines = Integer.MAX_VALUE;
    public String content;
    public onExpandTextViewClick onExpandTextViewClick;

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = getMaxLines() < 0 ? Integer.MAX_VALUE : getMaxLines();
    }

    /** The width (pixels) the text is laid out in, to know where it is cut. */
    public void initWidth(int width) {
        textWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Shows the content, cut after maxLines lines with "…全文", and the keyword in colour.
     */
    public void setContent(String content, String keyword) {
        this.content = content == null ? "" : content;
        String shown = this.content;
        if (textWidth > 0) {
            StaticLayout layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), getPaint(), textWidth).build();
            if (layout.getLineCount() > maxLines) {
                int end = Math.max(0, layout.getLineEnd(maxLines - 1) - MORE.length());
                shown = shown.substring(0, end) + MORE;
            }
        }
        SpannableStringBuilder text = new SpannableStringBuilder(shown);
        if (!TextUtils.isEmpty(keyword)) {
            for (int at = shown.indexOf(keyword); at >= 0; at = shown.indexOf(keyword, at + keyword.length())) {
                text.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    public void setOnExpandTextViewClick(onExpandTextViewClick listener) {
        this.onExpandTextViewClick = listener;
        setOnClickListener(v -> {
            if (onExpandTextViewClick != null) {
                onExpandTextViewClick.onExpandClick(v, content);
            }
        });
    }

    public interface onExpandTextViewClick {
        void onExpandClick(View view, String content);
    }
}
