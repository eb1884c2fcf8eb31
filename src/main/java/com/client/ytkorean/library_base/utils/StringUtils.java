package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

/**
 * Text helpers of the lists and beans.
 */
public class StringUtils {

    /**
     * Whether the text is a plain decimal number, such as "720" or "12.5"; null or empty is not.
     */
    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && text.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * A count as the lists show it: as is under ten thousand, else in ten thousands ("w") with one
     * decimal, such as 12345 as "1.2w".
     */
    public static String getSimpleCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.ROOT, "%.1fw", count / 10000.0);
    }

    /**
     * The text with each occurrence of the part in the colour; a null or empty part colours
     * nothing.
     */
    public static CharSequence getColorStr(String text, String part, int color) {
        String all = text == null ? "" : text;
        SpannableString span = new SpannableString(all);
        if (!TextUtils.isEmpty(part)) {
            for (int at = all.indexOf(part); at >= 0; at = all.indexOf(part, at + part.length())) {
                span.setSpan(new ForegroundColorSpan(color), at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * The text with its first occurrence of the part in the colour and tappable (the listener
     * hears the tap); the view needs a LinkMovementMethod for the tap to reach it.
     */
    public static CharSequence getClickStr(String text, String part, int color, View.OnClickListener listener) {
        String all = text == null ? "" : text;
        SpannableString span = new SpannableString(all);
        int at = TextUtils.isEmpty(part) ? -1 : all.indexOf(part);
        if (at >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(false);
                }
            }, at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The text with each occurrence of the part in a text appearance (a style); a null or empty
     * part styles nothing.
     */
    public static CharSequence getColorStr(Context context, String text, String part, int style) {
        String all = text == null ? "" : text;
        SpannableString span = new SpannableString(all);
        if (!TextUtils.isEmpty(part)) {
            for (int at = all.indexOf(part); at >= 0; at = all.indexOf(part, at + part.length())) {
                span.setSpan(new TextAppearanceSpan(context, style), at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** The number in the text rounded down to the given decimals ("66.7", 0 gives "66"); text that is no number stays. */
    public static String round_down(String number, int scale) {
        if (!isNumber(number)) {
            return number;
        }
        return new java.math.BigDecimal(number.trim()).setScale(scale, java.math.RoundingMode.DOWN).toPlainString();
    }
}
