package com.client.ytkorean.library_base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours parts of a text.
 */
public class SpannableUtil {

    /**
     * The text with every occurrence of each key in the colour; keys not in the text are skipped.
     */
    public static SpannableString changeTextColor(int color, CharSequence text, String... keys) {
        SpannableString span = text instanceof SpannableString ? (SpannableString) text : new SpannableString(text);
        String plain = text.toString();
        for (String key : keys) {
            if (key == null || key.isEmpty()) {
                continue;
            }
            int start = plain.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = plain.indexOf(key, start + key.length());
            }
        }
        return span;
    }
}
