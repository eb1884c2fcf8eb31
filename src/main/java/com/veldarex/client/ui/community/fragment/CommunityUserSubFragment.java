/*
 * Shows a paged list of user rows, either the users tied to one user id under a list type or the
 * results of a keyword search, and lets the viewer follow a row or open its homepage. initView
 * reads the arguments and builds the RecyclerView. Its load-more hook and scrollToTopAndLoad both
 * call loadData, which picks the presenter request by whether uid is set. The presenter answers
 * through showUserSubList, the two error callbacks and setUserSubCount, while loadMoreHelper holds
 * the page number that both the requests and the result handling read. A host activity may lend
 * its pull-to-refresh layout, which is then closed on each first-page result or error.
 */
package com.veldarex.client.ui.community.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.veldarex.client.R;
import com.veldarex.client.module.community.PersonalHomePageBean;
import com.veldarex.client.ui.community.activity.CommunityUserActivity;
import com.veldarex.client.ui.community.activity.DynamicSearchListActivity;
import com.veldarex.client.ui.community.adapter.CommunityUserAdapter;
import com.veldarex.client.ui.community.contract.CommunityUserSubContract;
import com.veldarex.client.ui.community.presenter.CommunityUserSubPresenter;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CommunityUserSubFragment extends BaseFragment<CommunityUserSubPresenter> implements CommunityUserSubContract.View{

    public CommunityUserAdapter adapter;
    public LoadMoreHelp loadMoreHelper;

    @BindView(R.id.rv)
    public RecyclerView rv;
    public PtrClassicFrameLayout refreshLayout;
    public String uid;//要查看的用户id
    /**
     * Both argument keys carry the class name, so the uid and list-type entries are stored under
     * separate, class-specific strings in the bundle.
     */
    public static final String uidKey = "UID_" + CommunityUserSubFragment.class.getName();
    public static final String listTypeKey = "LIST_TYPE_" + CommunityUserSubFragment.class.getName();
    /**
     * Stays 0 when the fragment has no arguments, and Bundle.getInt also yields 0 for a missing
     * key.
     */
    public int listType=0;

    /**
     * Read by loadData only when uid is empty, and set through setSearchKeyword.
     */
    public String searchKeyword;

    public static CommunityUserSubFragment newInstance() {
        return new CommunityUserSubFragment();
    }
    /**
     * Packs the list type and user id into the arguments, which initView reads back. newInstance
     * leaves both unset, so loadData falls through to the keyword search.
     */
    public static CommunityUserSubFragment newInstanceWithArgs(int type,String uid) {
        Bundle bundle = new Bundle();
        CommunityUserSubFragment fragment = new CommunityUserSubFragment();
        bundle.putInt(listTypeKey, type);
        bundle.putString(uidKey, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            uid = getArguments().getString(uidKey);
            listType = getArguments().getInt(listTypeKey);
        }
        // The helper must exist before initRecyclerView runs, because that method binds load-more
        // to it; the reversed order would hit a null loadMoreHelper.
        loadMoreHelper = new LoadMoreHelp();
        // Only CommunityUserActivity supplies a refresh layout. Under any other host refreshLayout
        // stays null, which is why every use checks it.
        if(getActivity() instanceof CommunityUserActivity){
            refreshLayout = ((CommunityUserActivity)getActivity()).getPtrClassicFrameLayout();
        }
        initRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public CommunityUserSubPresenter createPresenter() {
        return new CommunityUserSubPresenter(this);
    }

    /**
     * With a non-empty uid it requests the list of type listType for that user, otherwise it
     * searches by searchKeyword. Both requests take the page and page size from loadMoreHelper,
     * and nothing is sent while presenter is null.
     */
    public void loadData() {
        if (presenter != null) {
            if (!TextUtils.isEmpty(uid)) {
                presenter.getUserList(listType,uid,loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
            }else {
                presenter.searchUser(searchKeyword, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
            }
        }
    }

    public int getDataCount() {
        // Returns 0 before initRecyclerView has created the adapter.
        return adapter==null?0:adapter.getData().size();
    }

    public LoadMoreHelp getLoadMoreHelper() {
        return loadMoreHelper;
    }

    public final void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommunityUserAdapter(new ArrayList<>());
        // The adapter shows this empty view once showUserSubList replaces its data with an empty
        // list.
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalHomePageBean bean = (PersonalHomePageBean) adapter.getItem(position);
                if (bean == null) return;
                // Only the follow button is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.bt_follow) {
                    if (presenter != null) {
                        if (bean.isFollow()) {
                            // already following: confirm before unfollowing
                            ShowPopWinowUtil.showAlrtPopup((MvpBaseActivity)getContext(), rv,
                                    getString(R.string.follow_dialog_title), getString(R.string.follow_dialog_tip),
                                    getString(R.string.follow_dialog_bt_1), getString(R.string.follow_dialog_bt_2),
                                    new ShowPopWinowUtil.OnDialogButtonClickListener() {
                                        @Override
                                        public void onCommitButtonClick() {

                                        }

                                        @Override
                                        public void onCancelButtonClick() {
                                            presenter.toggleFollow(bean.getUid(), position);
                                        }
                                    });
                        } else {
                            // When the row is not yet followed, the follow request goes out at
                            // once, with no dialog.
                            presenter.toggleFollow(bean.getUid(), position);
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalHomePageBean bean = (PersonalHomePageBean) adapter.getItem(position);
                if (bean == null) return;
                // A click on the row itself opens the clicked user's homepage, separately from the
                // follow button handled above.
                PersonalHomepageActivity.startHomepage(getContext(), bean.getUid());
            }
        });

        // When the list reaches its end, the helper calls loadData, which reads the page the
        // helper tracks.
        loadMoreHelper.bindLoadMore(rv, adapter, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadData();
                return null;
            }
        });
    }

    /**
     * The scroll is posted so that it runs after pending layout, and only when rows exist.
     * loadMoreHelper.refresh then runs with loadData as its reload step.
     */
    public void scrollToTopAndLoad() {
        if (rv != null) {
            rv.post(new Runnable() {
                @Override
                public void run() {
                    if (rv.getChildCount() > 0) {
                        rv.scrollToPosition(0);
                    }
                }
            });
        }
        if (loadMoreHelper != null) {
            loadMoreHelper.refresh(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    loadData();
                    return null;
                }
            });
        }
    }

    @Override
    public void showUserSubList(List<PersonalHomePageBean> list) {
        // A first-page result ends the pull-to-refresh. If that page is null or empty, the adapter
        // is cleared at once so the empty view replaces the previous rows.
        if (loadMoreHelper.getPage() == 1) {
            if(refreshLayout!=null){
                refreshLayout.refreshComplete();
            }
            if (list == null || list.size() <= 0) {
                adapter.setNewData(new ArrayList<>());
            }
        }
        // A null list becomes empty so its size can be passed on. It is then copied to finalList
        // because the anonymous callbacks need an effectively final variable and list is
        // reassigned here.
        if(list==null){
            list = new ArrayList<>();
        }
        List<PersonalHomePageBean> finalList = list;
        // The helper gets the row count and two callbacks, one replacing and one appending the
        // adapter data; LoadMoreHelp decides which one runs.
        loadMoreHelper.onDataLoaded(list.size(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                adapter.setNewData(finalList);
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                adapter.addData(finalList);
                return null;
            }
        });
        // Under DynamicSearchListActivity the host is told after every successful result, whether
        // the list is empty or not.
        if(getActivity() instanceof DynamicSearchListActivity){
            ((DynamicSearchListActivity)getActivity()).onDataEmpty();
        }
    }

    /**
     * Like showUserSubError, this ends the refresh and marks load-more failed, so the page can be
     * asked for again.
     */
    @Override
    public void showUserSubListError(String error) {
        showToast(error);
        if(refreshLayout!=null){
            refreshLayout.refreshComplete();
        }
        if (loadMoreHelper != null) {
            loadMoreHelper.loadFail();
        }
    }

    @Override
    public void showUserSubError(String error) {
        showToast(error);
        if(refreshLayout!=null){
            refreshLayout.refreshComplete();
        }
        if (loadMoreHelper != null) {
            loadMoreHelper.loadFail();
        }
    }

    @Override
    public void setUserSubCount(int position) {
        // For the row at position, a bean reported as followed gets setIsMutualFollow(0) and the
        // unfollow toast, otherwise it gets 1 and the follow toast. Only that row is redrawn.
        PersonalHomePageBean bean = adapter.getItem(position);
        if (bean == null) return;
        if (bean.isFollow()) {
            bean.setIsMutualFollow(0);
            showToast(getString(R.string.follow_un_success_toast));
        } else {
            bean.setIsMutualFollow(1);
            showToast(getString(R.string.follow_success_toast));
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Stored for the next loadData and passed on to the adapter. Before initRecyclerView runs,
     * only the field is set, because the adapter is still null.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if(adapter!=null){
            adapter.setKeyword(searchKeyword);
        }
    }
}
