package com.client.ytkorean.library_base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a part of a text.
 */
public class SpannableUtil {

    public static SpannableString changeTextColor(int color, String text, String part) {
        return changeTextColor(color, new SpannableString(text), part);
    }

    /**
     * Colours the first occurrence of part; the text stays as it is when part isn't in it.
     */
    public static SpannableString changeTextColor(int color, SpannableString text, String part) {
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
