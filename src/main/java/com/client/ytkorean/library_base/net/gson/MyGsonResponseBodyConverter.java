/*
 * Retrofit response converter that reads the whole body as a string, rewrites each "data":"" pair
 * to "data":null, and parses the result into the stored type with a freshly built Gson. The body
 * is closed after parsing and also when reading fails.
 */
package com.client.ytkorean.library_base.net.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Type type;

    public MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.type = type;
    }

    @Override // retrofit2.Converter
    public T convert(ResponseBody responseBody) {
        String body = null;
        try {
            String body2 = responseBody.string();
            // an empty string "data" field is turned into null
            if (!TextUtils.isEmpty(body2)) {
                // Example: {"code":0,"data":""} becomes {"code":0,"data":null}; the match is exact
                // text, so "data" : "" with spaces is left unchanged.
                body = body2.replace("\"data\":\"\"", "\"data\":null");
            } else {
                body = body2;
            }
        } catch (IOException e) {
            e.printStackTrace();
            responseBody.close();
            // Wrapped because convert declares no checked exception.
            throw new RuntimeException(e);
        }
        try {
            return new GsonBuilder().create().fromJson(body, this.type);
        } finally {
            responseBody.close();
        }
    }
}
