/*
 * Placeholder of TopicListActivity (the topic square), which issue 12 (community II) brings into the
 * build: only what this area's screens name (the circle opens it by class), so that they compile before
 * it is in. Compiled ahead of the app's sources (pom: pending-compile), the real class replaces it in
 * target/classes as soon as its file is in the build; delete this file then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TopicListActivity extends AppCompatActivity {
}
