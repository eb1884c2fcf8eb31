/*
 * Placeholder of TopicSearchListActivity, which issue 12 (community II) brings into the build: only
 * what this area's screens name (publishing opens it to choose a topic), so that they compile before it
 * is in. Compiled ahead of the app's sources (pom: pending-compile), the real class replaces it in
 * target/classes as soon as its file is in the build; delete this file then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class TopicSearchListActivity extends AppCompatActivity {

    public static void start(Activity activity, boolean isSelect) {
        activity.startActivity(new Intent(activity, TopicSearchListActivity.class).putExtra("isSelect", isSelect));
    }
}
