package com.client.ytkorean.library_base.utils;

import android.text.SpannableStringBuilder;

/**
 * A SpannableStringBuilder made from styled text, keeping its spans.
 */
public class CustomSpannableStringBuilder extends SpannableStringBuilder {

    public CustomSpannableStringBuilder(CharSequence text) {
        super(text);
    }

    public static CustomSpannableStringBuilder valueOf(CharSequence text) {
        return new CustomSpannableStringBuilder(text);
    }
}
