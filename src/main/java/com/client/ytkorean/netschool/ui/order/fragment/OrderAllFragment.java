/*
 * Shows one tab of orders as a pull-to-refresh, paged list and routes taps on its rows. initView
 * reads the tab index that newInstance stored, then sets up the pull handler and the list. A
 * refresh posted 100 ms later starts the first request. Both a pull and a load-more trigger go
 * through loadMoreHelper to loadOrders, which asks OrderInfoPresenter for the page that helper
 * tracks, 30 orders at a time. The presenter answers through showOrders or onError, and showOrders
 * makes each order a staging row or a plain row depending on whether it has payment installments.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderListBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.OrderStagingListBean;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends BaseFragment<OrderInfoPresenter> implements OrderInfoContract.View {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;

    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;

    /**
     * Row models shown by the list. The adapter is built on this same list object, and a refresh
     * clears and refills it before passing it to setNewData.
     */
    public List<MultiItemEntity> dataList = new ArrayList<>();

    public LoadMoreHelp loadMoreHelper;

    /**
     * Order category sent to the server with every request. It comes from the "index" argument and
     * is -1 when the fragment was created without one.
     */
    public int index;

    public OrderTypeListAdapter adapter;

    /**
     * Stores the index under the "index" key that initView reads back. A fragment created any
     * other way gets index -1.
     */
    public static OrderAllFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v) {
        index = getArguments().getInt("index", -1);

        // setupPullRefresh runs first, but its handler uses loadMoreHelper only when a refresh
        // begins. The automatic refresh is posted 100 ms later, after setupRecyclerView has
        // created loadMoreHelper and the adapter.
        setupPullRefresh();
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    /**
     * A refresh rebuilds dataList from empty, and a further page is appended to it through the
     * adapter. loadMoreHelper uses the returned size to pick which of the
     * two callbacks runs.
     */
    @Override
    public void showOrders(OrderNormalBean bean) {
        // Stops the refresh indicator on every response. When the bean or its data is null,
        // neither callback runs and the list stays as it was.
        mPtrFrame.refreshComplete();

        if (bean != null && bean.getData() != null)
            loadMoreHelper.onDataLoaded(bean.getData().size(), () -> {
                dataList.clear();
                for (OrderNormalBean.DataBean b : bean.getData()) {
                    // An order with a non-empty installment list becomes a staging row and any
                    // other order a plain row. For example, orders with 0, 2 and 0 installments
                    // give plain, staging, plain.
                    if (ArrayListUtil.isNotEmpty(b.getOrder().getPayInstallments()))
                        dataList.add(new OrderStagingListBean(b));
                    else dataList.add(new OrderListBean(b));
                }

                adapter.setNewData(dataList);
                return null;
            }, () -> {
                // A separate list is built for a further page so that only the new rows are
                // appended after those already shown.
                List<MultiItemEntity> page = new ArrayList<>();
                for (OrderNormalBean.DataBean b : bean.getData()) {
                    if (ArrayListUtil.isNotEmpty(b.getOrder().getPayInstallments()))
                        page.add(new OrderStagingListBean(b));
                    else page.add(new OrderListBean(b));
                }

                adapter.addData(page);
                return null;
            });
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh indicator on failure too, so a failed pull does not leave the header
        // showing a refresh in progress.
        mPtrFrame.refreshComplete();
        showToast(msg);
    }

    @Override
    public void initData() {

    }

    public final void setupRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        // Page size sent with every request through loadOrders.
        loadMoreHelper.setPageSize(30);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderTypeListAdapter(dataList);

        int dp10 = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Card spacing is 10 dp converted to pixels by the resource system. SpacesItemDecoration
        // derives the larger first-row and last-row margins from it.
        mRecycleView.addItemDecoration(new SpacesItemDecoration(dp10));

        mRecycleView.setAdapter(adapter);
        mPtrFrame.refreshComplete();

        // Clicks are handled only when DoubleClickUtils.isFastClick() returns true. Any row that
        // is not an OrderListBean is cast to OrderStagingListBean, the only other row type
        // showOrders creates. Both branches open the order screen for item_all, or copy the order
        // or payment number and show a toast.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> {
            if (DoubleClickUtils.isFastClick())
                if (adapter.getItem(position) instanceof OrderListBean) {
                    OrderListBean b = (OrderListBean) adapter.getItem(position);
                    if (view.getId() == R.id.item_all) {
                        OrderInfoActivity.startWithOrderNo(getContext(), b.getData().getOrder().getOrderNo());
                    } else if (view.getId() == R.id.mOrderNumCopy) {
                        CopyStringUtils.CopyString(context, b.getData().getOrder().getOrderNo());
                        showToast("已为您复制到粘贴板");
                    } else if (view.getId() == R.id.mOrderPayNumCopy) {
                        CopyStringUtils.CopyString(context, b.getData().getOrder().getPayOrderNo());
                        showToast("已为您复制到粘贴板");
                    }
                } else {
                    OrderStagingListBean b = (OrderStagingListBean) adapter.getItem(position);
                    if (view.getId() == R.id.item_all) {
                        OrderInfoActivity.startWithOrderNo(getContext(), b.getData().getOrder().getOrderNo());
                    } else if (view.getId() == R.id.mOrderNumCopy) {
                        CopyStringUtils.CopyString(context, b.getData().getOrder().getOrderNo());
                        showToast("已为您复制到粘贴板");
                    } else if (view.getId() == R.id.mOrderPayNumCopy) {
                        CopyStringUtils.CopyString(context, b.getData().getOrder().getPayOrderNo());
                        showToast("已为您复制到粘贴板");
                    }
                }
        });

        // Loading a further page reuses loadOrders, which reads the page number from
        // loadMoreHelper.
        loadMoreHelper.bindLoadMore(mRecycleView, adapter, () -> {
            loadOrders();
            return null;
        });
    }

    /**
     * 下拉刷新
     */
    public final void setupPullRefresh() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view,
                             View view1) {
                // 列表内容可以下拉时才允许刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRecycleView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull routes the request through loadMoreHelper.refresh instead of calling
                // loadOrders directly. The state of this same helper later picks the refresh
                // callback in showOrders.
                loadMoreHelper.refresh(() -> {
                    loadOrders();
                    return null;
                });
            }
        });

        // The first load is a programmatic pull delayed by 100 ms. The null check covers the case
        // where the view binding has already cleared mPtrFrame when it runs.
        mPtrFrame.postDelayed(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    public final void loadOrders() {
        // Requests this tab's orders with the page and page size held by loadMoreHelper.
        presenter.fetchOrders(index, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
    }

    /**
     * Adds card margins. Every row gets spacing on the left, right and top; the first row gets a
     * top of one and a half times spacing, and the last row a bottom of twice spacing.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                // Uses integer arithmetic: with spacing 25 px, the first row's top is 25 * 3 / 2 =
                // 37 px, while other rows get 25.
                outRect.top = spacing * 3 / 2;
            } else {
                outRect.top = spacing;
            }

            outRect.left = spacing;
            outRect.right = spacing;
            // Only the last row gets a bottom margin. A single row is both first and last, so it
            // gets the larger top and a bottom of 2 * spacing.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 2;
            }
        }
    }

}
