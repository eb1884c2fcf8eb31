/*
 * Shows one user's works in a two-column grid, loaded a page at a time, with an empty-state view
 * for a blank first page. initView reads the uid, borrows the refresh layout from
 * PersonalHomepageActivity and builds the grid. The grid's load-more hook calls loadData with the
 * page held by loadMoreHelper. The presenter replies through showWorkList or showWorkError, and a
 * tapped work is handed to DubFailarmyWorkListActivity through a sticky EventBus event.
 */
package com.veldarex.client.ui.community.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.veldarex.client.R;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.community.UserWorkBean;
import com.veldarex.client.ui.community.adapter.CommunityUserWorkAdapter;
import com.veldarex.client.ui.community.contract.CommunityUserWorkContract;
import com.veldarex.client.ui.community.presenter.CommunityUserWorkPresenter;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class CommunityUserWorkFragment extends BaseFragment<CommunityUserWorkPresenter> implements CommunityUserWorkContract.View{
    /**
     * The string is built from CommunityUserSubFragment's name, so it equals that class's uidKey.
     * newInstance and initView both use this constant, so they always agree.
     */
    public static final String uidKey = "UID_" + CommunityUserSubFragment.class.getName();
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public CommunityUserWorkAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    public PtrClassicFrameLayout refreshLayout;

    public String uid;//要查看的用户id

    public static CommunityUserWorkFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        CommunityUserWorkFragment fragment = new CommunityUserWorkFragment();
        bundle.putString(uidKey, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Created before initRecyclerView runs, because that method binds load-more to it.
        loadMoreHelper = new LoadMoreHelp();
        // Only PersonalHomepageActivity supplies a refresh layout; otherwise refreshLayout stays
        // null and each use checks it.
        if(getActivity() instanceof PersonalHomepageActivity){
            refreshLayout = ((PersonalHomepageActivity)getActivity()).getPtrLayout();
        }
        if (getArguments() != null) {
            uid = getArguments().getString(uidKey);
        }
        initRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_user_work;
    }

    @Override
    public CommunityUserWorkPresenter createPresenter() {
        return new CommunityUserWorkPresenter(this);
    }
    /**
     * uid stays null when no arguments were given, and it is passed to the presenter as is.
     */
    public void loadData() {
        if (presenter != null) {
            presenter.getUserWorks( uid , loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
        }
    }

    public LoadMoreHelp getLoadMoreHelper() {
        return loadMoreHelper;
    }


    public final void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new CommunityUserWorkAdapter(new ArrayList<>());

        rv.setAdapter(adapter);
        loadMoreHelper.bindLoadMore(rv, adapter, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadData();
                return null;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserWorkBean.DataBean bean= (UserWorkBean.DataBean) adapter.getItem(position);
                if(bean==null) return;
                int bizID = (int) bean.getId();
                // The event is posted sticky before the activity starts, so the activity can still
                // receive it when it registers later.
                EventBus.getDefault().postSticky(new DubWorkListDataEvent( bizID, 0, true));
                openActivity(DubFailarmyWorkListActivity.class);
            }
        });
    }

    @Override
    public void showWorkList(List<UserWorkBean.DataBean> list) {
        // Only a first-page result ends the refresh and decides the empty view: a null or empty
        // list shows ll_empty, and any rows hide it.
        if (loadMoreHelper.getPage() == 1) {
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }
            if (list==null || list.size() <= 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }
        }
        // A null or empty first page never reaches onDataLoaded, so loadMoreHelper gets no count for
        // that load.
        final List<UserWorkBean.DataBean> data = list == null ? new ArrayList<>() : list;
        // Example: page 1 with 0 rows skips the call and leaves the old adapter data untouched,
        // while page 3 with 0 rows still calls onDataLoaded(0, ...).
        if (data.size() > 0 || loadMoreHelper.getPage() > 1) {
            loadMoreHelper.onDataLoaded(data.size(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    adapter.setNewData(data);
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    adapter.addData(data);
                    return null;
                }
            });
        }
    }

    @Override
    public void showWorkError(String error) {
        // The error is shown and any refresh is ended. Only a page-1 failure shows ll_empty, so
        // later pages keep their rows.
        showToast(error);
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        if (loadMoreHelper.getPage() == 1) {
            ll_empty.setVisibility(View.VISIBLE);
        }

    }
}
