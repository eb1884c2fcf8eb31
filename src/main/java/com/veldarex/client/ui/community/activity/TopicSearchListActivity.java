/*
 * Lets the user search community topics by text, then either opens a chosen topic or, when started
 * for selection, hands the topic back through an event. With an empty query the recommended list
 * is shown. A non-empty query drives paged searches whose results go into a second list inside a
 * pull-to-refresh layout. The search button, pull-down and scrolling to the end all funnel into
 * searchTopics. Each presenter answer arrives through a show method, and most of them end by
 * recomputing visibility in onDataEmpty.
 */
package com.veldarex.client.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.veldarex.client.ui.community.adapter.CommunitySearchTopicAdapter;
import com.veldarex.client.ui.community.contract.TopicSearchListContract;
import com.veldarex.client.ui.community.presenter.TopicSearchListPresenter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicSearchListActivity extends BaseActivity<TopicSearchListPresenter>
        implements TopicSearchListContract.View, TextWatcher {

    @BindView(R.id.et)
    public EditText et;

    @BindView(R.id.bt_search)
    public TextView bt_search;

    @BindView(R.id.iv_clear)
    public ImageView iv_clear;

    @BindView(R.id.rv_recommend)
    public RecyclerView rv_recommend;

    @BindView(R.id.iv_empty)
    public ImageView iv_empty;

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Topics shown while the search box is empty.
     */
    public CommunitySearchTopicAdapter recommendAdapter;

    /**
     * Pages of search results, filled by showTopicSearchResults.
     */
    public CommunitySearchTopicAdapter resultAdapter;

    /**
     * Supplies the page and page size sent with each search, and picks between the replace and
     * append callbacks in showTopicSearchResults.
     */
    public LoadMoreHelp loadMoreHelp;

    /**
     * True when the caller wants a topic picked rather than browsed. It is read from the isSelect
     * extra and defaults to false.
     */
    public boolean isSelect;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The search and clear buttons show only while there is text. onDataEmpty then switches
        // between the recommended and result views to match.
        if (TextUtils.isEmpty(s.toString())) {
            bt_search.setVisibility(View.GONE);
            iv_clear.setVisibility(View.GONE);
        } else {
            bt_search.setVisibility(View.VISIBLE);
            iv_clear.setVisibility(View.VISIBLE);
        }
        onDataEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search_topic_list;
    }

    @Override
    public TopicSearchListPresenter createPresenter() {
        return new TopicSearchListPresenter(this);
    }

    @Override
    public void initViews() {
        // Requests the recommended topics that fill the screen while the query is empty.
        if (null != presenter) {
            presenter.loadDefaultTopics();
        }
    }

    @Override
    public void showTopicSearchHistory(List<CommunityTopicBean> topicBeans) {
        // A null or empty list leaves whatever the recommended adapter already held, so the empty
        // image appears only if that adapter has no items.
        if (null != topicBeans && topicBeans.size() > 0) {
            recommendAdapter.setNewData(topicBeans);
        }
        onDataEmpty();
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra, isSelect keeps its default of false.
        if (getIntent().hasExtra("isSelect")) {
            isSelect = getIntent().getBooleanExtra("isSelect", false);
        }
    }

    @Override
    public void initListeners() {
        // loadMoreHelp is created first because both init methods below hand it callbacks. The
        // watcher is added before the initial key is written, so setting that text also runs
        // afterTextChanged and shows the search controls.
        loadMoreHelp = new LoadMoreHelp();
        et.addTextChangedListener(this);
        initRecyclerViews();
        initPtrLayout();
        String initKey = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(initKey)) {
            et.setText(initKey);
            et.setSelection(initKey.length());
            // A key passed in the intent starts a search straight away, without the
            // pull-to-refresh animation the search button uses.
            searchTopics();
        }
    }

    /**
     * 初始化 RecyclerView
     */
    public final void initRecyclerViews() {
        rv_recommend.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new CommunitySearchTopicAdapter(new ArrayList<>());
        rv_recommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode the topic is posted on the event bus and this screen closes;
                // otherwise the topic's detail page opens by id. A null item from the adapter is
                // ignored.
                CommunityTopicBean topicBean = (CommunityTopicBean) adapter.getItem(position);
                if (null == topicBean) {
                    return;
                }
                if (isSelect) {
                    EventBus.getDefault().post(new SelectTopicEvent(topicBean));
                    finish();
                } else {
                    TopicDetailActivity.start(activity, topicBean.getId());
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new CommunitySearchTopicAdapter(new ArrayList<>());
        rv.setAdapter(resultAdapter);
        // Reaching the end of the result list asks for the next page through searchTopics.
        loadMoreHelp.bindLoadMore(rv, resultAdapter, () -> {
            searchTopics();
            return null;
        });
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityTopicBean topicBean = (CommunityTopicBean) adapter.getItem(position);
                if (null == topicBean) {
                    return;
                }
                if (isSelect) {
                    EventBus.getDefault().post(new SelectTopicEvent(topicBean));
                    finish();
                } else {
                    TopicDetailActivity.start(activity, topicBean.getId());
                }
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    public final void initPtrLayout() {
        MyCustomHeader customHeader = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(customHeader);
        mPtrClassicFrameLayout.addPtrUIHandler(customHeader);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes rv instead of content, so a pull starts a refresh only when the result
                // list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadMoreHelp.refresh is given searchTopics to run, so a pull reloads through the
                // same path as paging.
                loadMoreHelp.refresh(() -> {
                    searchTopics();
                    return null;
                });
            }
        });
    }

    /**
     * 搜索话题
     */
    public final void searchTopics() {
        // A blank query sends nothing, so refresh and load-more do nothing until text is entered.
        if (null != presenter && !TextUtils.isEmpty(et.getText().toString())) {
            presenter.searchTopics(et.getText().toString(), loadMoreHelp.getPage(), loadMoreHelp.getPageSize());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != et) {
            et.removeTextChangedListener(this);
        }
    }

    @OnClick({R.id.bt_cancel, R.id.bt_search, R.id.iv_clear,
            R.id.bt_go_contribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_search:
                // The search button does not call searchTopics itself. It triggers autoRefresh
                // after 100 ms, which runs onRefreshBegin and so the paged search. The null check
                // covers the field being cleared by unbinding before the delay ends.
                mPtrClassicFrameLayout.postDelayed(() -> {
                    if (null != mPtrClassicFrameLayout) {
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.iv_clear:
                // Clearing the text runs afterTextChanged, which hides the buttons and brings back
                // the recommended view.
                et.setText("");
                break;
            case R.id.bt_go_contribute:
                openActivity(CommunityTopicCommitActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTopicSearchResults(List<CommunityTopicBean> topicSearchResults) {
        // Only a first-page answer ends the pull-to-refresh indicator; later pages come from
        // load-more.
        if (loadMoreHelp.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // The first callback replaces the results and the second appends them. For example, page 1
        // with 10 topics replaces the list and page 2 adds to it.
        loadMoreHelp.onDataLoaded(topicSearchResults.size(), () -> {
            resultAdapter.setNewData(topicSearchResults);
            return null;
        }, () -> {
            resultAdapter.addData(topicSearchResults);
            return null;
        });
        onDataEmpty();
    }

    @Override
    public void showTopicSearchEmpty(String message) {
        // An empty search ends the refresh, marks the load failed and then recomputes which views
        // are visible.
        showToast(message);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelp.loadFail();
        onDataEmpty();
    }

    @Override
    public void showTopicSearchError(String msg) {
        // Unlike the empty case, an error leaves visibility as it is; it only stops the refresh
        // and marks the load failed.
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelp.loadFail();
    }

    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        // With no text, the result layout is hidden and iv_empty shows only if there are no
        // recommended topics. With text, the result layout and iv_empty swap on whether
        // resultAdapter has items. For example, text "abc" with 0 results hides the layout and
        // shows iv_empty.
        if (TextUtils.isEmpty(et.getText().toString())) {
            mPtrClassicFrameLayout.setVisibility(View.GONE);
            if (recommendAdapter.getItemCount() > 0) {
                iv_empty.setVisibility(View.GONE);
            } else {
                iv_empty.setVisibility(View.VISIBLE);
            }
        } else {
            if (resultAdapter.getItemCount() > 0) {
                mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                iv_empty.setVisibility(View.GONE);
            } else {
                mPtrClassicFrameLayout.setVisibility(View.GONE);
                iv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Launches the search screen with the isSelect flag. It sets no key extra, so no search runs
     * when the screen opens.
     */
    public static void start(Activity activity, boolean isSelect) {
        Intent intent = new Intent(activity, TopicSearchListActivity.class);
        intent.putExtra("isSelect", isSelect);
        activity.startActivity(intent);
    }

}
