/*
 * Retrofit converter factory: request converters are built from the Gson adapter for the declared
 * type, while response converters receive only the type and parse through
 * MyGsonResponseBodyConverter. Instances come from create, with or without a Gson, and create
 * rejects a null Gson with NullPointerException.
 */
package com.client.ytkorean.library_base.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyGsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * Uses a default Gson with no registered adapters.
     */
    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        if (gson != null) {
            return new MyGsonConverterFactory(gson);
        }
        throw new NullPointerException("gson == null");
    }

    /**
     * Unlike create, this constructor stores the argument without a null check.
     */
    public MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override // retrofit2.Converter.Factory
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // getAdapter resolves the adapter for the full generic type, so a declared List of some
        // bean is written element by element.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new MyGsonRequestBodyConverter<>(this.gson, adapter);
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        this.gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(this.gson, type);
    }
}
