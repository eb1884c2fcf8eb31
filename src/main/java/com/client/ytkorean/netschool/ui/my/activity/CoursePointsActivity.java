/*
 * Shows the user's course-points balance above a paged list of records fetched through
 * CoursePointsPresenter. initListeners() creates the LoadMoreHelp page tracker, attaches the
 * adapter and load-more hook to the list, and arms the pull-to-refresh frame, which starts itself
 * 100 ms later. Both refresh and load-more go through requestRecords(), which sends LoadMoreHelp's
 * current page and page size to the presenter. The reply arrives in onBalanceLoaded or
 * onBalanceFailed, which update the balance, the list and the empty view.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.ui.my.adapter.CoursePointsRecordsAdapter;
import com.client.ytkorean.netschool.ui.my.contract.CoursePointsContract;
import com.client.ytkorean.netschool.ui.my.presenter.CoursePointsPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class CoursePointsActivity extends BaseActivity<CoursePointsPresenter> implements CoursePointsContract.View, View.OnClickListener {
    @BindView(R.id.tv_consumption_balance)
    public TextView tv_consumption_balance;
    @BindView(R.id.tv_empty_view)
    public TextView tv_empty_view;
    @BindView(R.id.rv_records)
    public RecyclerView rv_records;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Page state shared by refresh, load-more and the reply handlers. It is created in
     * initListeners(), so requestRecords() must not run before that.
     */
    public LoadMoreHelp loadMoreHelp;
    public CoursePointsRecordsAdapter recordsAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_points;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_left).setOnClickListener(this);
        loadMoreHelp = new LoadMoreHelp();
        initRecyclerView();
        initRefresh();
    }

    public final void requestRecords() {
        presenter.loadBalance(loadMoreHelp.getPage(), loadMoreHelp.getPageSize());
    }

    public final void initRecyclerView() {
        rv_records.setLayoutManager(new LinearLayoutManager(activity));
        CoursePointsRecordsAdapter adapter = recordsAdapter = new CoursePointsRecordsAdapter(activity, new ArrayList<>());
        rv_records.setAdapter(adapter);
        // The lambda returns null only because the callback type expects a return value; its work
        // is the request it starts.
        loadMoreHelp.bindLoadMore(rv_records, recordsAdapter, () -> {
            requestRecords();
            return null;
        });
    }

    public final void initRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes rv_records rather than the content view, so a pull starts a refresh only
                // while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv_records, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelp.refresh(() -> {
                    requestRecords();
                    return null;
                });
            }
        });
        // The field is rechecked because unbind() can null it if the activity goes away within the
        // 100 ms delay. autoRefresh() leads to onRefreshBegin and so to the first request.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CoursePointsPresenter createPresenter() {
        return new CoursePointsPresenter(this);
    }

    @Override
    public void onBalanceLoaded(BalanceBean bean) {
        // The pull header is closed only when the reply is for page 1; replies for later pages
        // leave the frame as it is.
        if (loadMoreHelp.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // A missing EduUserExt keeps whatever balance text is already shown.
        if (bean.getData().getEduUserExt() != null) {
            tv_consumption_balance.setText(bean.getData().getEduUserExt().getBalance());
        }
        // getRecordList() is read unconditionally, so it must not be null. LoadMoreHelp receives
        // the record count and decides which callback runs: the first replaces the adapter's data,
        // the second appends to it.
        loadMoreHelp.onDataLoaded(bean.getData().getRecordList().size(), () -> {
            recordsAdapter.setNewData(bean.getData().getRecordList());
            return null;
        }, () -> {
            recordsAdapter.addData(bean.getData().getRecordList());
            return null;
        });
        // Visibility follows the adapter's whole list, not this reply. For example, 10 rows
        // followed by a page of 0 records still shows the list.
        if (recordsAdapter.getData() != null && recordsAdapter.getData().size() > 0) {
            rv_records.setVisibility(View.VISIBLE);
            tv_empty_view.setVisibility(View.GONE);
        } else {
            tv_empty_view.setVisibility(View.VISIBLE);
            rv_records.setVisibility(View.GONE);
        }
    }

    /**
     * A failure closes the header whatever the page is, shows the error text and tells
     * LoadMoreHelp the load failed.
     */
    @Override
    public void onBalanceFailed(String error) {
        showToast(error);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelp.loadFail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
