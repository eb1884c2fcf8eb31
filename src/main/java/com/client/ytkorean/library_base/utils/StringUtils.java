package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;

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
     * A count as shown: below 10,000 as it is, above in units of 万 with one decimal, e.g. 9999
     * "9999", 12345 "1.2w".
     */
    public static String getSimpleCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1fw", count / 10000.0);
    }

    /**
     * The text with the key coloured (its first occurrence); the text as it is without the key.
     */
    public static CharSequence getColorStr(String text, String key, int color) {
        android.text.SpannableString span = new android.text.SpannableString(text);
        int start = TextUtils.isEmpty(key) ? -1 : text.indexOf(key);
        if (start >= 0) {
            span.setSpan(new android.text.style.ForegroundColorSpan(color), start, start + key.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
