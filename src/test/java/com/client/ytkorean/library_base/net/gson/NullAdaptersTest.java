/*
 * Shows how a Gson built with MyTypeAdapterFactory reads numeric fields: a JSON string in a
 * numeric field, even one holding digits, reads as 0; an explicit null or a missing key leaves the
 * field's Java default; true numbers read unchanged.
 */
package com.client.ytkorean.library_base.net.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class NullAdaptersTest {

    static class Bean {
        Integer count;
        int level;
        Float score;
    }

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new MyTypeAdapterFactory<>()).create();

    @Test
    public void stringsInNumericSlotsReadAsZero() {
        // "5" still gives 0, for boxed and primitive fields alike, as do "x" and the empty string.
        Bean bean = gson.fromJson("{\"count\":\"5\",\"level\":\"x\",\"score\":\"\"}", Bean.class);
        assertEquals(Integer.valueOf(0), bean.count);
        assertEquals(0, bean.level);
        assertEquals(0.0f, bean.score, 0.0f);
    }

    @Test
    public void nullAndMissingValuesKeepDefaults() {
        Bean bean = gson.fromJson("{\"count\":null}", Bean.class);
        assertNull(bean.count);
        assertNull(bean.score);
        assertEquals(0, bean.level);
    }

    @Test
    public void numbersReadAsNumbers() {
        Bean bean = gson.fromJson("{\"count\":12,\"level\":3,\"score\":0.5}", Bean.class);
        assertEquals(Integer.valueOf(12), bean.count);
        assertEquals(3, bean.level);
        assertEquals(0.5f, bean.score, 0.0f);
    }
}
