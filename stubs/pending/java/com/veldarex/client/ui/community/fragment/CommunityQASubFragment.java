/*
 * Placeholder of CommunityQASubFragment, which issue 12 (community II) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.fragment;

import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;

public class CommunityQASubFragment extends MvpBaseFragment<MvpPresenter> {

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    public static CommunityQASubFragment newInstance() {
        return new CommunityQASubFragment();
    }

    public void resetList(boolean isRefresh) {
    }
}
