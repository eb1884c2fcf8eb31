/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), whose old class files
 * don't load under Robolectric. Written for this project from its callers: an analytics service
 * can't be had here, so the events are only kept in memory (the last few hundred) and sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId + ":" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(eventId + ":" + attributes);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    private static void record(String event) {
        events.add(event);
        if (events.size() > 500) {
            events.remove(0);
        }
    }
}
