/*
 * Shows one paged list of CommunityBean posts in a RecyclerView. The arguments set by newInstance
 * choose the list, and loadList passes them, with the page state of loadMoreHelper, to the
 * presenter. The presenter answers through the CommunityListContract.View methods.
 * showCommunityList replaces or appends a page, and the error methods show a toast and tell the
 * helper the load failed. initView must run before any load, because it builds the helper and the
 * adapter that refreshList and loadList use.
 */
package com.veldarex.client.ui.community.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.veldarex.client.R;
import com.veldarex.client.event.PushDynamicsSuccessEvent;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.ui.community.activity.CommunityDynamicDetailActivity;
import com.veldarex.client.ui.community.activity.TopicDetailActivity;
import com.veldarex.client.ui.community.adapter.CommunityListAdapter;
import com.veldarex.client.ui.community.contract.CommunityListContract;
import com.veldarex.client.ui.community.presenter.CommunityListPresenter;
import com.veldarex.client.ui.community.runnable.CommunityPlayNextPicRunnable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A list of posts, paged by loadMoreHelper: the square's latest (type 2) and followed (3) tabs, a
 * topic's newest (0) and hot (1) posts, a user's posts (4) and likes (5), or the posts a search
 * keyword finds. Likes and follows are sent from the list; a post opens its page; a published post
 * shows first in the square's latest list.
 */
public class CommunityListFragment extends BaseFragment<CommunityListPresenter> implements CommunityListContract.View {

    @BindView(R.id.rv)
    public RecyclerView rv;
    public CommunityListAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    public CommunityPlayNextPicRunnable playNextPicRunnable;

    public int type;
    public int topicId;
    public String userId;
    /**
     * Not kept in the arguments; it is set through setSearchKeyword and passed on each request.
     */
    public String searchKeyword;
    public int pageCount;

    public static CommunityListFragment newInstance(int type) {
        return newInstance(type, 0, null);
    }

    public static CommunityListFragment newInstance(int type, int topicId) {
        return newInstance(type, topicId, null);
    }

    public static CommunityListFragment newInstance(int type, String userId) {
        return newInstance(type, 0, userId);
    }

    /**
     * All overloads end here, and the shorter ones pass topicId 0 and userId null. The Bundle lets
     * Android rebuild the fragment with the same list.
     */
    public static CommunityListFragment newInstance(int type, int topicId, String userId) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topicId", topicId);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public CommunityListPresenter createPresenter() {
        return new CommunityListPresenter(this);
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            topicId = args.getInt("topicId");
            userId = args.getString("userId");
        }
        loadMoreHelper = new LoadMoreHelp();
        playNextPicRunnable = new CommunityPlayNextPicRunnable(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommunityListAdapter(new ArrayList<>(), presenter);
        // setSearchKeyword may run before the view exists, while adapter is still null, so the
        // stored keyword is copied in here.
        adapter.setSearchKeyword(searchKeyword);
        adapter.setLikeListener((data, position) -> {
            if (presenter != null) {
                presenter.likeDynamic(data.getId());
            }
        });
        adapter.setOnItemClickListener((quickAdapter, itemView, position) ->
                CommunityDynamicDetailActivity.startDynamicDetail(context, adapter.getData().get(position).getId()));
        // The position goes with the follow request so that setListPosition can find the post
        // again. Following needs a login, which BaseApplication.checkLogin checks first.
        adapter.setOnItemChildClickListener((quickAdapter, child, position) -> {
            CommunityBean item = adapter.getData().get(position);
            if (child.getId() == R.id.bt_follow) {
                if (BaseApplication.checkLogin(context) && presenter != null) {
                    presenter.followUser(item.getUid(), position);
                }
            } else {
                // Any other child view of the row opens the post, like a tap on the row itself.
                CommunityDynamicDetailActivity.startDynamicDetail(context, item.getId());
            }
        });
        rv.setAdapter(adapter);
        // Each scroll to the end loads the next page through loadList, which reads the page and
        // the page size from the helper.
        loadMoreHelper.bindLoadMore(rv, adapter, () -> {
            loadList();
            return null;
        });
    }

    @Override
    public void loadData() {
        refreshList();
    }

    public final void loadList() {
        if (presenter != null) {
            presenter.loadList(type, topicId, userId, searchKeyword, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
        }
    }

    /**
     * Loads the first page again.
     */
    public void refreshList() {
        // loadMoreHelper exists only after initView; a publish event or loadData that arrives
        // earlier would otherwise hit null.
        if (loadMoreHelper == null) {
            return;
        }
        loadMoreHelper.refresh(() -> {
            loadList();
            return null;
        });
    }

    /**
     * A post was published: the square's latest list (type 2) loads again and shows it first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublished(PushDynamicsSuccessEvent event) {
        if (type == 2) {
            refreshList();
        }
    }

    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
        if (adapter != null) {
            adapter.setSearchKeyword(keyword);
        }
    }

    public LoadMoreHelp getLoadMoreHelper() {
        return loadMoreHelper;
    }

    public int getItemCount() {
        // Returns 0 before initView has built the adapter.
        return adapter == null ? 0 : adapter.getData().size();
    }

    /**
     * Shows the list's picture posts again from their first picture (the GIFs start over).
     */
    public void playNextPic() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void showCommunityList(List<CommunityBean> list) {
        // The helper picks the callback from its page state: the first page replaces the list and
        // later pages are appended. The list's size goes along with it.
        loadMoreHelper.onDataLoaded(list.size(), () -> {
            adapter.setNewData(list);
            return null;
        }, () -> {
            adapter.addData(list);
            return null;
        });
        refreshDone();
    }

    /** A topic's page pulls its lists to refresh: its header closes once a list has answered. */
    private void refreshDone() {
        // Only a TopicDetailActivity host has a pull header to close; in any other host this does
        // nothing.
        if (getActivity() instanceof TopicDetailActivity) {
            ((TopicDetailActivity) getActivity()).getPtrLayout().refreshComplete();
        }
    }

    @Override
    public void showListError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showRefreshError(String message) {
        showToast(message);
        // A failed first page empties the list so no stale posts stay, and then the helper records
        // the failure.
        adapter.setNewData(new ArrayList<>());
        loadMoreHelper.loadFail();
        refreshDone();
    }

    @Override
    public void showLoadMoreError(String errorMsg) {
        // A failed later page keeps the posts already shown.
        showToast(errorMsg);
        loadMoreHelper.loadFail();
    }

    /**
     * The author of the post at the position was followed or unfollowed: every post of that
     * author shows the new state.
     */
    @Override
    public void setListPosition(int pos) {
        // Returns early for a position outside the current list, which can happen if the list
        // changed since the request.
        if (pos < 0 || pos >= adapter.getData().size()) {
            return;
        }
        CommunityBean followed = adapter.getData().get(pos);
        // The new state is the opposite of the post's current one. A post that shows followed
        // gives 0 (unfollowed), any other gives 1, and the toast follows that value.
        int state = followed.isFollow() ? 0 : 1;
        for (CommunityBean post : adapter.getData()) {
            // Every post with the same uid is updated, so two posts by one author both switch;
            // posts without a uid are skipped.
            if (post.getUid() != null && post.getUid().equals(followed.getUid())) {
                post.setIsFollow(state);
            }
        }
        adapter.notifyDataSetChanged();
        showToast(getString(state == 1 ? R.string.follow_success_toast : R.string.follow_un_success_toast));
    }

    @Override
    public void setPageCount(int count) {
        pageCount = count;
    }

    @Override
    public void showNoticeError(String errorMsg) {
    }

    @Override
    public void onDestroyView() {
        // Released before super tears down the views.
        if (playNextPicRunnable != null) {
            playNextPicRunnable.release();
        }
        super.onDestroyView();
    }
}
