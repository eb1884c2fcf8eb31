/*
 * Gson factory returning FloatNullAdapter for float and Float and IntNullAdapter for int and
 * Integer. Returning null for every other type lets Gson fall through to its other factories.
 */
package com.client.ytkorean.library_base.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class MyTypeAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (rawType == Float.class || rawType == Float.TYPE) {
            return (TypeAdapter<T>) new FloatNullAdapter();
        }
        if (rawType == Integer.class || rawType == Integer.TYPE) {
            return (TypeAdapter<T>) new IntNullAdapter();
        }
        return null;
    }
}
