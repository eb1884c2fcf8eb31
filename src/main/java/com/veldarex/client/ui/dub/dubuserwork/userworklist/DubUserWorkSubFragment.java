/*
 * Shows a two-column grid of user dub works with pull-to-refresh and paging. A refresh or a load
 * from the list asks the presenter for a page, using the content id and type selected in the host
 * DubUserWorkActivity and the paging kept by loadMoreHelper. The presenter answers through
 * showWorkList or showError, which stop the refresh header and replace or extend the adapter's
 * data. Tapping an item posts the list and paging state as a sticky event and opens
 * DubFailarmyWorkListActivity.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.dub.dubuserwork.DubUserWorkActivity;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class DubUserWorkSubFragment extends BaseFragment<DubUserWorkSubPresenter>  implements DubUserWorkSubConstract.View {
    @BindView(R.id.rv_user_work)
    public RecyclerView rv_user_work;

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Holds the list shown in the grid; showWorkList and the span and margin lookups all read its
     * data.
     */
    public DubUserWorkListAdapter adapter;
    /**
     * Keeps the page number and size sent with every request; it must exist before initRecycler
     * runs, which initView ensures.
     */
    public LoadMoreHelp loadMoreHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_user_work_sub;
    }

    @Override
    public void loadData() {
        // Queued on the layout so it runs after the current UI work, once the view is attached;
        // autoRefresh then leads to onRefreshBegin.
        mPtrClassicFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                mPtrClassicFrameLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initView(View view) {
        loadMoreHelper = new LoadMoreHelp();
        initRecycler();
        initRefresh();
    }

    public final void initRefresh(){
        MyCustomHeader header = new MyCustomHeader(getContext());
        // The custom header is both the visible header and a UI handler, so it follows the pull
        // and refresh states.
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the grid rather than the passed content view, so a pull starts a refresh
                // only when the grid cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv_user_work, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The request runs inside the helper's refresh callback, so it uses whatever page
                // the helper reports at that moment.
                loadMoreHelper.refresh(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Nothing is requested without a host or a selected content type; the host
                        // must be a DubUserWorkActivity or the cast throws.
                        if(getActivity() != null && ((DubUserWorkActivity)getActivity()).getSelectedContentType() != null){
                            presenter.requestUserWorks(((DubUserWorkActivity)getActivity()).getSelectedContentType().getId(),
                                    ((DubUserWorkActivity)getActivity()).getSelectedContentType().getMeaning(),
                                    loadMoreHelper.getPage(),
                                    loadMoreHelper.getPageSize());
                        }
                        return null;
                    }
                });
            }
        });
    }
    public final void initRecycler() {
        rv_user_work.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_user_work.addItemDecoration(new MarginDecoration());
        adapter = new DubUserWorkListAdapter(new ArrayList<>());
        rv_user_work.setAdapter(adapter);

        // The callback given to bindLoadMore sends the same request as refresh does, with the
        // helper's current page and size and the same host checks.
        loadMoreHelper.bindLoadMore(rv_user_work, adapter, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if(getActivity() != null && ((DubUserWorkActivity)getActivity()).getSelectedContentType() != null){
                    presenter.requestUserWorks(((DubUserWorkActivity)getActivity()).getSelectedContentType().getId(),
                            ((DubUserWorkActivity)getActivity()).getSelectedContentType().getMeaning(),
                            loadMoreHelper.getPage(),
                            loadMoreHelper.getPageSize());
                }
                return null;
            }
        });

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            // Position indexes adapter.getData() directly, and each item there must be a
            // PopularVideoBean.DataBean.VideoUserWorksBean or the cast throws.
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // type 4 spans both columns, type 1 a single column
                switch (((PopularVideoBean.DataBean.VideoUserWorksBean)(adapter.getData().get(position))).getItemType()) {
                    case 4:
                        return 2;
                    case 1:
                        return 1;
                    default:
                        return 0;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_content) {
                    // The analytics event is recorded even when no event is posted below.
                    MobclickAgent.onEvent(getContext(), "home_alldub_more_module");
                    if(getActivity() != null && ((DubUserWorkActivity)getActivity()).getSelectedContentType() != null) {
                        // Sticky, so a subscriber registering after this post still receives it.
                        // It carries the next page number: helper page 2 gives 3.
                        EventBus.getDefault().postSticky(new DubWorkListDataEvent(position,
                                ((DubUserWorkActivity)getActivity()).getSelectedContentType().getId(),
                                ((DubUserWorkActivity)getActivity()).getSelectedContentType().getMeaning(),
                                loadMoreHelper.getPage() + 1,
                                loadMoreHelper.getPageSize(),
                                DubUserWorkSubFragment.this.adapter.getData()));
                    }
                        // The screen opens whether or not the event above was posted.
                        openActivity(DubFailarmyWorkListActivity.class);
                }
            }
        });
    }

    @Override
    public DubUserWorkSubPresenter createPresenter() {
        return new DubUserWorkSubPresenter(this);
    }

    @Override
    public void showWorkList(DubUserWorkListBean bean) {
        // Page 1 means a refresh answer, so the header is stopped and old items are cleared before
        // the new ones are handed over.
        if(loadMoreHelper.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
            adapter.getData().clear();
        }
        // A null list counts as 0 items; the first callback replaces the adapter data, the second
        // appends, and which one runs is up to the helper.
        loadMoreHelper.onDataLoaded(bean.getData() == null ? 0 : bean.getData().size(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                  // A null list is swapped for an empty one so the adapter never receives null.
                  if(bean.getData() == null) bean.setData(new ArrayList<>());
                    adapter.setNewData(bean.getData());
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if(bean.getData() == null) bean.setData(new ArrayList<>());
                adapter.addData(bean.getData());
                return null;
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Shows the message, which can be null, then stops the refresh header and tells the helper
        // the load failed.
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.loadFail();
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        rv_user_work.setVisibility(View.GONE);
        mPtrClassicFrameLayout.refreshComplete();
    }
    /**
     * Pads single-column items so the outer side of each column is wider than the inner side; only
     * this fragment can construct it.
     */
    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private MarginDecoration() {}

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The adapter position becomes a data index by subtracting header and footer counts;
            // indexes outside the data get no padding.
            int position = parent.getChildAdapterPosition(view) - DubUserWorkSubFragment.this.adapter.getHeaderLayoutCount() - DubUserWorkSubFragment.this.adapter.getFooterLayoutCount();
            if (position >= 0 && position < adapter.getData().size()) {
                // only single-column items get padding; the outer side gets the wider margin
                switch (((MultiItemEntity)(adapter.getData().get(position))).getItemType()) {
                    case 4:
                        return;
                    case 1:
                        int left = DensityUtil.dip2px(getContext(), 16.0f);
                        int left2 = DensityUtil.dip2px(getContext(), 7.0f);
                        int topBottom = DensityUtil.dip2px(getContext(), 10.0f);
                        // Even indexes get 16 dp left and 7 dp right, odd ones the reverse: index
                        // 4 gets (16, 10, 7, 10) dp and index 5 gets (7, 10, 16, 10) dp. The
                        // padding goes on the view itself, and outRect stays unchanged.
                        if (position % 2 == 0) {
                            view.setPadding(left, topBottom, left2, topBottom);
                        } else {
                            view.setPadding(left2, topBottom, left, topBottom);
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
