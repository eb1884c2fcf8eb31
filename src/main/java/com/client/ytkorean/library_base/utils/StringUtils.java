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
}
