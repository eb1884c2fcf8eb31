/*
 * Placeholder of CommunityMainFragment, which issue 11 (community I) brings into the build: only
 * what issue 12's QAndAFragment names (its parent's loadData), so that it compiles before it is
 * in. Compiled ahead of the app's sources (pom: pending-compile), the real class replaces it in
 * target/classes as soon as its file is in the build; delete this file then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.fragment;

import androidx.fragment.app.Fragment;

public class CommunityMainFragment extends Fragment {

    public void loadData() {
    }
}
