/*
 * Shows a paged grid of user works for one content type and meaning, both read from the fragment
 * arguments. Pull-to-refresh and LoadMoreHelp both end in requestData, which asks the presenter
 * for loadMoreHelper's current page and page size. The answer comes back through showWorkList,
 * which hands the item count to loadMoreHelper.onDataLoaded along with a replace action and an
 * append action, or through showError. refreshData triggers the pull-to-refresh path
 * programmatically. Tapping a cell posts the loaded list as a sticky event and opens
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
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DubUserWorkListFragment extends BaseFragment<DubUserWorkListPresenter> implements DubUserWorkListConstract.View {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public DubUserWorkListAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    /**
     * Both ids are filled from the fragment arguments in initView and passed unchanged to every
     * request and to the click event.
     */
    public int contentTypeId, meaning;
    /**
     * The value "2" makes showWorkList turn every loaded item into the full-width type 4.
     */
    public String homeShowType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_user_work_list;
    }

    @Override
    public void refreshData() {
        // Posting defers autoRefresh until the view's queued work has run. mPtrClassicFrameLayout
        // must already be bound here, or this call throws.
        mPtrClassicFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                mPtrClassicFrameLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initView(View view) {
        // getArguments must be non-null; a missing int key reads as 0 and a missing homeShowType
        // reads as null.
        meaning = getArguments().getInt("meaning");
        contentTypeId = getArguments().getInt("contentTypeId");
        contentTypeId= getArguments().getInt("contentTypeId");
        homeShowType = getArguments().getString("homeShowType");
        // The helper must exist before initRecyclerView, which binds load-more to it.
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        initRefresh();
    }

    public final void requestData() {
        presenter.requestUserWorks(contentTypeId,meaning,loadMoreHelper.getPage(),loadMoreHelper.getPageSize());
    }

    public final void initRefresh() {

        MyCustomHeader myCustomHeader = new MyCustomHeader(getContext());
        mPtrClassicFrameLayout.setHeaderView(myCustomHeader);
        mPtrClassicFrameLayout.addPtrUIHandler(myCustomHeader);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mRecyclerView rather than the passed content, so a pull starts only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadMoreHelper.refresh is given requestData as the action to run, so the request
                // uses whatever page the helper sets for a refresh.
                loadMoreHelper.refresh(()->{
                    requestData();
                    return null;
                });
            }
        });
    }


    public final void initRecyclerView() {
        // Two columns: a type 1 cell fills one column and a type 4 cell spans both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new MarginDecoration());
         adapter = new DubUserWorkListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        loadMoreHelper.bindLoadMore(mRecyclerView, adapter, () -> {
            requestData();
            return null;
        });
        // Span lookup: type 1 takes 1 of the 2 spans, type 4 takes both, and any other type gets
        // 0.
        adapter.setSpanSizeLookup((gridLayoutManager1, position) -> {
            int itemType = adapter.getData().get(position).getItemType();
            if (itemType == 1) {
                return 1;
            }
            if (itemType == 4) {
                return 2;
            }
            return 0;
        });

        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            if (view.getId()==R.id.ll_content){
                MobclickAgent.onEvent(getContext(),"home_alldub_more_module");
                // The event carries the tapped position, both query ids, the page after
                // loadMoreHelper's current one, the page size and the loaded items. It is posted
                // sticky before the next activity opens, which takes it when it registers.
                EventBus.getDefault().postSticky(new DubWorkListDataEvent(position,contentTypeId,meaning,loadMoreHelper.getPage()+1,loadMoreHelper.getPageSize(),adapter.getData()));
                openActivity(DubFailarmyWorkListActivity.class);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        // The pull indicator is ended and the helper is told the load failed, so whichever of
        // refresh or load-more is running stops.
        showToast(errorMsg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.loadFail();

    }

    @Override
    public DubUserWorkListPresenter createPresenter() {
        return new DubUserWorkListPresenter(this);
    }

    @Override
    public void showWorkList(DubUserWorkListBean dubUserWorkListBean) {
        // The pull indicator is ended only when loadMoreHelper's page is 1; later pages come from
        // load-more, which does not use that indicator.
        if (loadMoreHelper.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // With homeShowType "2", every item in the response is retyped to 4 before it reaches the
        // adapter, so the page shows full-width cells only.
        if ("2".equals(homeShowType)){
            for (PopularVideoBean.DataBean.VideoUserWorksBean videoUserWorksBean : dubUserWorkListBean.getData()) {
                videoUserWorksBean.setItemType(4);
            }
        }
        // The helper receives the count plus two actions, setNewData to replace the list and
        // addData to append to it, and chooses which one to run.
        loadMoreHelper.onDataLoaded(dubUserWorkListBean.getData().size(),
                () -> {
                    adapter.setNewData(dubUserWorkListBean.getData());
                    return null;
                },
                () -> {
                    adapter.addData(dubUserWorkListBean.getData());
                    return null;
                }
        );


    }

    /**
     * Pads type 1 cells so that each two-column row has outer edges of 16 dp and a 14 dp gap
     * between its cells, made from 7 dp on each side. Padding is set on the cell view itself and
     * outRect stays zero.
     */
    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private MarginDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int childPosition = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount() - adapter.getFooterLayoutCount();   //处理头尾布局不需要偏移
            // Positions outside the data, such as header or footer views, get no padding.
            if (childPosition < 0 || childPosition >= adapter.getData().size()) return;
            // Type 4 cells span the full width and keep their own padding.
            if (adapter.getData().get(childPosition).getItemType() != 1)
                return;
            int screenEdgePadding = DensityUtil.dip2px(DubUserWorkListFragment.this.getContext(), 16f);
            int itemPadding = DensityUtil.dip2px(DubUserWorkListFragment.this.getContext(), 7f);
            int verPadding = DensityUtil.dip2px(DubUserWorkListFragment.this.getContext(), 10f);
            // An even index is treated as the left column: left 16, right 7. An odd index is the
            // right column: left 7, right 16. For example, cells 0 and 1 give 16|7 and 7|16, with
            // 10 dp above and below each cell.
            if (childPosition % 2 == 0) {
                view.setPadding(screenEdgePadding, verPadding, itemPadding, verPadding);
            } else {
                view.setPadding(itemPadding, verPadding, screenEdgePadding, verPadding);
            }
        }
    }
}
