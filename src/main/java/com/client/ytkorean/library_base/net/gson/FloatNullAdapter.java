/*
 * Gson adapter for Float that writes values as given and reads leniently: a JSON null gives null,
 * a string token gives 0, and any other token is read as text and parsed.
 */
package com.client.ytkorean.library_base.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.math.BigDecimal;

public class FloatNullAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        // a string token is consumed and read as 0
        if (in.peek()== JsonToken.STRING){
            in.skipValue();
            return 0.0f;
        }
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Parsing the token text through BigDecimal also accepts forms such as 1e3, giving
        // 1000.0f.
        return new BigDecimal(in.nextString()).floatValue();
    }



}
