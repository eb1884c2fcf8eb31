/*
 * Placeholder of CommunityDynamicPublishActivity, which issue 11 (community I) brings into the
 * build: only what issue 12's screens name (TopicDetailActivity's post button), so that they
 * compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the real
 * class replaces it in target/classes as soon as its file is in the build; delete this file then
 * (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.veldarex.client.module.community.CommunityTopicBean;

public class CommunityDynamicPublishActivity extends AppCompatActivity {

    public static void startPublishActivity(Activity act, CommunityTopicBean topic) {
        act.startActivity(new android.content.Intent(act, CommunityDynamicPublishActivity.class));
    }
}
