/*
 * Placeholder of CommunityFragment, which issue 11 (community I) brings into the build: only what
 * issue 12's screens name (TopicDetailActivity reads isUploading), so that they compile before it
 * is in. Compiled ahead of the app's sources (pom: pending-compile), the real class replaces it in
 * target/classes as soon as its file is in the build; delete this file then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.fragment;

public class CommunityFragment {

    public static boolean isUploading;
}
