/*
 * Gson adapter for integers that writes numbers as given and reads leniently: null stays null, a
 * string token becomes 0, and a number that does not fit an int also becomes 0.
 */
package com.client.ytkorean.library_base.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntNullAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);

    }


    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.STRING) {
            in.skipValue();
            return 0;
        }
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return in.nextInt();
        } catch (NumberFormatException e) {
            in.nextString();
            return 0;
        }

    }

}
