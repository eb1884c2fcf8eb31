package com.client.ytkorean.library_base.utils;

import com.google.gson.Gson;

/**
 * JSON to and from the beans the app stores as text.
 */
public class GsonUtil {
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
