/*
 * Shows one failed-dub entry's detail items as a two-column grid with pull-to-refresh and paged
 * load-more, 12 items per page. The request identifiers come from arguments set by newInstance.
 * initView reads them, builds the grid and paging helper, then wires the refresh header and
 * schedules an automatic refresh. Both refresh and load-more call loadData, which asks the
 * presenter for the helper's current page. The presenter answers through showList or
 * showLoadError, which end the refresh and hand the page to the helper to replace or append
 * adapter data.
 */
package com.veldarex.client.ui.dub.dubfailarmy.partslist;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmyDetailListBean;
import com.veldarex.client.module.dub.DubFailarmyDetailListBean.DataBean;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewActivity;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Description:失败军团详情列表
 */
public class DubFailarmyDetailListFragment extends BaseFragment<DubFailarmyDetailListPresenter>
        implements DubFailarmyDetailListConstract.View {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;

    public DubFailarmyDetailListAdapter adapter;

    public LoadMoreHelp loadMoreHelper;

    /**
     * These request parameters are read from the arguments in initView and passed unchanged to
     * every list request.
     */
    public int failId;
    public int meaning;

    public static DubFailarmyDetailListFragment newInstance(int failId, int meaning) {
        Bundle args = new Bundle();
        args.putInt("failId", failId);
        args.putInt("meaning", meaning);
        DubFailarmyDetailListFragment fragment = new DubFailarmyDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_failarmy_detail_list;
    }

    @Override
    public DubFailarmyDetailListPresenter createPresenter() {
        return new DubFailarmyDetailListPresenter(this);
    }

    @Override
    public void initView(View view) {
        // getArguments is non-null only when the fragment was built through newInstance.
        failId = getArguments().getInt("failId");
        meaning = getArguments().getInt("meaning");

        // The grid setup must run first because it creates loadMoreHelper, which the refresh
        // handler and showList use.
        initRecyclerView();
        initRefreshLayout();
    }

    public void onLazyLoad() {

    }

    public final void initRefreshLayout() {
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelper.refresh(() -> {
                    loadData();
                    return null;
                });
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the grid is scrolled to its top; inside the
                // detail activity with a sticky layout, that layout must be at its top too.
                boolean result = PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
                if (getActivity() instanceof DubFailarmyDetailActivity) {
                    StickyNestedScrollLayout layout = ((DubFailarmyDetailActivity) getActivity()).getStickyLayout();
                    if (layout == null) {
                        return result;
                    } else {
                        // only refresh when the sticky layout allows it as well
                        return layout.isAtTop() && result;
                    }
                } else {
                    return result;
                }
            }
        });

        mPtrFrame.postDelayed(() -> {
            // The view may be torn down within the 100ms delay, leaving the bound field null, so
            // the auto refresh is skipped in that case.
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        loadMoreHelper.setPageSize(12);

        adapter = new DubFailarmyDetailListAdapter(new ArrayList<>());

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mRecyclerView.addItemDecoration(new MarginDecoration());
        mRecyclerView.setAdapter(adapter);
        // Fires for taps on the content area registered by the adapter; the tapped item's id opens
        // the preview screen and an analytics event is logged.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_content) {
                DataBean item = (DataBean) adapter.getData().get(position);
                DubPreviewActivity.launch(getActivity(), item.getId());
                MobclickAgent.onEvent(getContext(), "material_item_click");
            }
        });

        loadMoreHelper.bindLoadMore(mRecyclerView, adapter, () -> {
            loadData();
            return null;
        });
    }

    public final void loadData() {
        presenter.loadDetailList(failId, meaning, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
    }

    @Override
    public void showList(DubFailarmyDetailListBean bean) {
        // A first-page response ends the pull-to-refresh animation; later pages come from
        // load-more and leave it alone.
        if (loadMoreHelper.getPage() == 1) {
            mPtrFrame.refreshComplete();
        }
        // The helper gets the page's item count and two callbacks, one replacing the adapter data
        // and one appending to it, and chooses which to run.
        loadMoreHelper.onDataLoaded(bean.getData().size(), () -> {
            adapter.setNewData(bean.getData());
            return null;
        }, () -> {
            adapter.addData(bean.getData());
            return null;
        });
    }

    @Override
    public void showLoadError(String error) {
        // Errors end the refresh and mark the load as failed whatever page was requested, then
        // show the message.
        mPtrFrame.refreshComplete();
        loadMoreHelper.loadFail();
        showToast(error);
    }

    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private MarginDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Offsets are computed from the data position, skipping adapter headers, which get
            // none. In the two-column grid, even positions sit in the left column and get a 9dp
            // left inset, and odd ones get a 9dp right inset: position 4 pads left, position 5
            // pads right.
            int position = parent.getChildAdapterPosition(view);
            position -= adapter.getHeaderLayoutCount();
            if (position < 0) {
                return;
            }
            if (position % 2 == 0) {
                outRect.set(DensityUtil.dip2px(getContext(), 9.0F), 0, 0, 0);
            } else {
                outRect.set(0, 0, DensityUtil.dip2px(getContext(), 9.0F), 0);
            }
        }
    }
}
