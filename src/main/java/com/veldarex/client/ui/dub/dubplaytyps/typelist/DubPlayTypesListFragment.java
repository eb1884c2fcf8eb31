/*
 * Shows the series of one content type in a three-column grid, fetched twelve at a time. initView
 * reads the type id from the arguments and wires up the adapter and the LoadMoreHelp paging
 * helper. Both loadData, which is a refresh, and the helper's scroll trigger call loadPage, which
 * asks the presenter for the helper's current page. The answer arrives in onFailArmysLoaded, where
 * the helper picks between replacing the list (setNewData) and appending to it (addData).
 */
package com.veldarex.client.ui.dub.dubplaytyps.typelist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client.ui.dub.DubConstract;
import com.veldarex.client.ui.dub.DubPresenter;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client1.ui.dub.DubVideoContentAdapter;

import java.util.ArrayList;

/**
 * One content type's page of the dub tab: its series in a grid, a page at a time as the list
 * scrolls; a series opens its detail.
 */
public class DubPlayTypesListFragment extends BaseFragment<DubPresenter> implements DubConstract.View {

    public RecyclerView mRecyclerView;

    public DubVideoContentAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    public int contentTypeId;

    public static DubPlayTypesListFragment newInstance(int contentTypeId) {
        Bundle args = new Bundle();
        args.putInt("contentTypeId", contentTypeId);
        DubPlayTypesListFragment fragment = new DubPlayTypesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_play_types_list;
    }

    @Override
    public DubPresenter createPresenter() {
        return new DubPresenter(this);
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // If there are no arguments, or the key is absent, the id is 0 and that value is sent to
        // the presenter as is.
        contentTypeId = getArguments() == null ? 0 : getArguments().getInt("contentTypeId");
        loadMoreHelper = new LoadMoreHelp();
        // The same 12 goes to the presenter with every page request; with three columns, one full
        // page fills four rows.
        loadMoreHelper.setPageSize(12);
        adapter = new DubVideoContentAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.ll_content) {
                // This cast holds only while the adapter gets nothing but
                // DubFailarmysBean.DataBean items, which onFailArmysLoaded supplies.
                DubFailarmysBean.DataBean item = (DubFailarmysBean.DataBean) adapter.getData().get(position);
                MobclickAgent.onEvent(getContext(), "material_item_click");
                DubFailarmyDetailActivity.start(getActivity(), item.getId());
            }
        });
        loadMoreHelper.bindLoadMore(mRecyclerView, adapter, () -> {
            loadPage();
            return null;
        });
    }

    @Override
    public void loadData() {
        loadMoreHelper.refresh(() -> {
            loadPage();
            return null;
        });
    }

    public final void loadPage() {
        // The trailing 0 is passed unchanged; onFailArmysLoaded receives a tabPos but does not
        // read it.
        presenter.loadFailArmys(contentTypeId, loadMoreHelper.getPage(), loadMoreHelper.getPageSize(), 0);
    }

    @Override
    public void onPlayTypesLoaded(DubPlayTypesBean bean) {
    }

    @Override
    public void onFailArmysLoaded(DubFailarmysBean armysBean, int tabPos) {
        // The number of items just received goes to the helper, which then runs one of the two
        // callbacks below.
        loadMoreHelper.onDataLoaded(armysBean.getData().size(), () -> {
            adapter.setNewData(armysBean.getData());
            return null;
        }, () -> {
            adapter.addData(armysBean.getData());
            return null;
        });
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showWishPoolError(String msg) {
        // The helper is told the page failed before the message shows; showError, by contrast,
        // only shows the message.
        loadMoreHelper.loadFail();
        showToast(msg);
    }
}
