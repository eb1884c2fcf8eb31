package com.client.ytkorean.library_base.utils;

import android.text.SpannableString;

/**
 * A text whose parts can be coloured (SpannableUtil.changeTextColor).
 */
public class CustomSpannableString extends SpannableString {
    public CustomSpannableString(String text) {
        super(text);
    }
}
