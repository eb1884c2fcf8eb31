/*
 * Lists community topics in a RecyclerView, loaded page by page through LoadMoreHelp.
 * Pull-to-refresh resets paging, scrolling to the end requests the next page, and both go through
 * requestData to the presenter, whose results come back in showTopicList or showTopicListError.
 * With the "isSelect" extra, tapping a topic posts a SelectTopicEvent instead of opening
 * TopicDetailActivity. Receiving that event closes this screen.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.R;
import com.veldarex.client.event.SelectTopicEvent;
import com.veldarex.client.module.community.CommunityTopicBean;
import com.veldarex.client.ui.community.adapter.CommunityTopicAdapter;
import com.veldarex.client.ui.community.contract.TopicListContract;
import com.veldarex.client.ui.community.presenter.TopicListPresenter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicListActivity extends BaseActivity<TopicListPresenter> implements TopicListContract.View {

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Created in initRecyclerView; showTopicList replaces or appends its data and reads it back to
     * decide on the empty view.
     */
    public CommunityTopicAdapter adapter;
    public LoadMoreHelp loadMoreHelper;

    /**
     * False unless the starting intent carries "isSelect". It decides what an item tap does and is
     * passed on to the search screen.
     */
    public boolean isSelect;

    @Override
    public TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_topic_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        tvTitle.setText(getString(R.string.community_topic_list_title));
        ivRight.setImageResource(R.drawable.icon_search26);
        ivRight.setVisibility(View.VISIBLE);

        // 分页逻辑
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        initPullRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra, isSelect keeps its default of false.
        if (getIntent().hasExtra("isSelect"))
            isSelect = getIntent().getBooleanExtra("isSelect", false);
    }

    @Override
    public void showTopicList(List<CommunityTopicBean> list) {
        // 如果是首页，下拉刷新的取消
        if (loadMoreHelper.getPage() == 1)
            mPtrClassicFrameLayout.refreshComplete();
        // The first callback replaces the adapter data and the second appends to it; LoadMoreHelp
        // picks between them from the loaded count and its own paging state.
        loadMoreHelper.onDataLoaded(list.size(),
                () -> { adapter.setNewData(list); return null; },
                () -> { adapter.addData(list); return null; });

        // Checked after the update, so the empty view reflects the adapter's contents, not just
        // this batch.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTopicListError(String errorMessage) {
        showToast(errorMessage);
        mPtrClassicFrameLayout.refreshComplete();
        // The empty view is only forced visible when the failure is on the first page; after a
        // later page fails, earlier rows stay shown.
        loadMoreHelper.loadFail();
        if (loadMoreHelper.getPage() == 1) {
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so finish() is called there; any selection, including one
     * posted from the search screen, closes this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectTopic(SelectTopicEvent event) {
        finish();
    }

    /**
     * Asks for whatever page and page size LoadMoreHelp currently holds, so the refresh and
     * load-more paths differ only in how the helper set its page beforehand.
     */
    public final void requestData() {
        if (presenter != null)
            presenter.loadTopics(loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
    }

    public final void initPullRefresh() {
        MyCustomHeader header = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only while the RecyclerView itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 刷新
                loadMoreHelper.refresh(() -> { requestData(); return null; });
            }
        });
        // Starts the first load 100 ms after setup by triggering onRefreshBegin. The null check
        // guards against the binding being cleared before it fires.
        mPtrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }
        }, 100);
    }

    public final void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityTopicAdapter(new ArrayList<>(), R.layout.item_community_topic_2);
        rv.setAdapter(adapter);
        // Reaching the end of the list calls requestData for the next page through the helper.
        loadMoreHelper.bindLoadMore(rv, adapter, () -> { requestData(); return null; });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The item is cast from the adapter, and a null item, for example when the
                // position is out of range, ends the tap silently.
                CommunityTopicBean item = (CommunityTopicBean) adapter1.getItem(position);
                if (item == null) {
                    return;
                }
                if (isSelect) {
                    // 选择一个话题
                    EventBus.getDefault().post(new SelectTopicEvent(item));
                } else {
                    TopicDetailActivity.start(activity, item.getId());
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // isSelect is passed on so the search screen works in the same mode.
                TopicSearchListActivity.start(getActivity(), isSelect);
                break;

        }
    }
}
