package com.veldarex.client.utils;

import java.nio.charset.Charset;

/**
 * First letters of Chinese names for sorting and indexing by letter, e.g. "韩语" -> "hy".
 * Chinese characters are looked up by their GB2312 code (the level-1 characters, which are
 * ordered by pinyin); other characters are kept as they are.
 */
public class PinyinUtils {

    /** GB2312 codes where each initial letter's characters begin. */
    public static final int[] SECTION_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    public static final char[] SECTION_LETTER = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w',
            'x', 'y', 'z', 'z'};

    public static String converterToFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            builder.append(firstLetter(c));
        }
        return builder.toString();
    }

    public static char firstLetter(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < SECTION_START[0] || code > 0xD7F9) {
            return c;
        }
        for (int i = SECTION_START.length - 1; i >= 0; i--) {
            if (code >= SECTION_START[i]) {
                return SECTION_LETTER[i];
            }
        }
        return c;
    }
}
