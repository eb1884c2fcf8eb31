package com.client.ytkorean.library_base.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Deserializes Integer fields, mapping string values to 0 and JSON null to null.
 */
public class IntNullAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) {
        out.a(value);

    }


    @Override
    public Number read(JsonReader in) {
        // The string check comes first, so a quoted number such as "5" also yields 0.
        if (in.peek() == JsonToken.STRING) {
            in.C();
            return 0;
        }
        if (in.peek() == JsonToken.NULL) {
            in.u();
            return null;
        }
        // A number that does not fit the expected numeric form falls back to 0 rather than
        // aborting parsing.
        try {
            return in.r();
        } catch (NumberFormatException e) {
            in.v();
            return 0;
        }

    }

}
