package com.veldarex.client.ui.my.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.R;
import com.veldarex.client.module.my.SysNotifyBean;
import com.veldarex.client.ui.my.adapter.SysNotifyAdapter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表
 */
public class SysNotifyActivity extends BaseActivity<SysNotifyPresenter> implements SysNotifyContract.View {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;

    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    public LoadMoreHelp loadMoreHelp;
    public SysNotifyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_notify_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        tvTitle.setText(R.string.sys_notify_title);
        loadMoreHelp = new LoadMoreHelp();
        initRecycler();
        initRefresh();
    }

    public final void requestData() {
        if (presenter != null)
            presenter.loadNotifications(loadMoreHelp.getPage(), loadMoreHelp.getPageSize());
    }

    public final void initRefresh() {
        getActivityContext();
        //添加头部
        MyCustomHeader header = new MyCustomHeader(this);
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rvMessage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelp.refresh(() -> {
                    requestData();
                    return null;
                });

            }
        });

        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }

        }, 100);
    }

    public final void initRecycler() {
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SysNotifyAdapter(new ArrayList<>());
        rvMessage.setAdapter(adapter);
        loadMoreHelp.bindLoadMore(rvMessage, adapter, () -> {
            requestData();
            return null;
        });
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showNotifyList(List<SysNotifyBean.DataBean> data) {
        if (loadMoreHelp.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }

        loadMoreHelp.onDataLoaded(
                data.size(),
                () -> {
                    adapter.setNewData(data);
                    return null;
                }, () -> {
                    adapter.addData(data);
                    return null;
                }
        );
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            ivEmpty.setVisibility(View.GONE);
        } else {
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelp.loadFail();
        if (loadMoreHelp.getPage() == 1) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SysNotifyPresenter createPresenter() {
        return new SysNotifyPresenter(this);
    }
}
