package com.client.ytkorean.library_base.utils;

import java.util.List;

/**
 * Null-safe size checks of lists.
 */
public class ArrayListUtil {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True when the list has at least size items.
     */
    public static boolean isUseful(List<?> list, int size) {
        return list != null && list.size() >= size;
    }

    /**
     * True when the list has exactly size items.
     */
    public static boolean isEqualsUseful(List<?> list, int size) {
        return list != null && list.size() == size;
    }
}
