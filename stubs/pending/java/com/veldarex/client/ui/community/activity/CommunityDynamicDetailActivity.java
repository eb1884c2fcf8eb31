/*
 * Placeholder of CommunityDynamicDetailActivity, which issue 11 (community I) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.activity;

import androidx.appcompat.app.AppCompatActivity;

public class CommunityDynamicDetailActivity extends AppCompatActivity {

    public static void startDynamicDetail(android.content.Context context, int id) {
        context.startActivity(new android.content.Intent(context, CommunityDynamicDetailActivity.class).putExtra("id", id));
    }
}
