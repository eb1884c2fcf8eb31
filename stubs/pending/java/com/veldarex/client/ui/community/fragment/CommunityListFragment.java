/*
 * Placeholder of CommunityListFragment, which issue 11 (community I) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.community.fragment;

import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;

import com.andjdk.library_base.utils.LoadMoreHelp;

public class CommunityListFragment extends MvpBaseFragment<MvpPresenter> {

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    public final LoadMoreHelp loadMoreHelper = new LoadMoreHelp();

    public static CommunityListFragment newInstance(int type, String uid) {
        return new CommunityListFragment();
    }

    public static CommunityListFragment newInstance(int type) {
        return new CommunityListFragment();
    }

    public static CommunityListFragment newInstance(int type, int topicId) {
        return new CommunityListFragment();
    }

    public void refreshList() {
    }

    public void setSearchKeyword(String keyword) {
    }

    public int getItemCount() {
        return 0;
    }

    public LoadMoreHelp getLoadMoreHelper() {
        return loadMoreHelper;
    }

    public void refreshData() {
    }
}
