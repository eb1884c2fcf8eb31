/*
 * Placeholder of CommunityUserActivity, which issue 12 (community II) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.activity;

import androidx.appcompat.app.AppCompatActivity;

public class CommunityUserActivity extends AppCompatActivity {

    public static void start(android.content.Context context, int type, String userId) {
        context.startActivity(new android.content.Intent(context, CommunityUserActivity.class).putExtra("type", type).putExtra("userId", userId));
    }
}
