/*
 * Placeholder of CommunityReportActivity, which issue 11 (community I) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.activity;

import androidx.appcompat.app.AppCompatActivity;

public class CommunityReportActivity extends AppCompatActivity {

    public static void launch(android.content.Context context, int type, String targetId) {
        context.startActivity(new android.content.Intent(context, CommunityReportActivity.class).putExtra("type", type).putExtra("targetId", targetId));
    }
}
