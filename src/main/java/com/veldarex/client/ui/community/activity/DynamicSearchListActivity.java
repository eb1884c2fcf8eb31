/*
 * Runs a community search screen where the text field drives four result pages in a swipeable tab
 * pager, while a local search-history list and a server list of hot titles offer ready-made
 * keywords. Every route into a search (Enter key, search button, history row or hot tag) ends in
 * performSearch, which hands the keyword to each page fragment and then stores it in history. The
 * fragments list keeps a fixed order that performSearch and onDataEmpty both index by position, so
 * setupViewPager has to run before either. Clearing the field goes through afterTextChanged to
 * onDataEmpty, which hides the results and brings the history back.
 */
package com.veldarex.client.ui.community.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.rxjava.rxlife.RxLife;
import com.veldarex.client.R;
import com.veldarex.client.db.dbutils.CommunitySearchRecordUtils;
import com.veldarex.client.module.community.CommunityHotBean;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.ui.community.adapter.CommunitySearchHistoryAdapter;
import com.veldarex.client.ui.community.contract.DynamicSearchListContract;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;
import com.veldarex.client.ui.community.fragment.CommunityQASubFragment;
import com.veldarex.client.ui.community.fragment.CommunityTopicSubFragment;
import com.veldarex.client.ui.community.fragment.CommunityUserSubFragment;
import com.veldarex.client.ui.community.presenter.DynamicSearchListPresenter;
import com.veldarex.client.widgets.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the text watcher for et and the click listener for the hot-tag flow
 * layout.
 */
public class DynamicSearchListActivity extends BaseActivity<DynamicSearchListPresenter> implements DynamicSearchListContract.View, TextWatcher, FlowLayout.OnTextClickListener {
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.iv_clear)
    public ImageView iv_clear;
    @BindView(R.id.bt_search)
    public TextView bt_search;
    @BindView(R.id.rl_history)
    public LinearLayout rl_history;
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    @BindView(R.id.bt_history_all)
    public TextView bt_history_all;
    @BindView(R.id.rl_hot)
    public RelativeLayout rl_hot;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tab_layout;
    @BindView(R.id.mFlowLayout)
    public FlowLayout mFlowLayout;

    /**
     * Created in setupHistoryList; loadHistory's callback writes into it, so it must exist before
     * history records arrive.
     */
    public CommunitySearchHistoryAdapter historyAdapter;
    /**
     * Holds every loaded history record while the adapter may show only the first two; the expand
     * branch of onViewClicked swaps the adapter to this full list.
     */
    public List<CommunitySearchRecord> historyRecords = new ArrayList<>();

    /**
     * Order is fixed: 0 CommunityListFragment, 1 CommunityQASubFragment, 2
     * CommunityTopicSubFragment, 3 CommunityUserSubFragment; performSearch and onDataEmpty cast by
     * these indexes.
     */
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    /**
     * Parallel to fragments: the title at each index labels the page at the same index.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public void showSearchDynamics(List<CommunityHotBean.DataBean> searchRecords) {
        if (searchRecords != null && searchRecords.size() > 0) {
            rl_hot.setVisibility(View.VISIBLE);
            ArrayList<QAndATagBean.DataBean.SecondDataBean> dataBeans = new ArrayList<>();
            for (CommunityHotBean.DataBean dataBean : searchRecords) {
                QAndATagBean.DataBean.SecondDataBean tagBean = new QAndATagBean.DataBean.SecondDataBean();
                tagBean.setName(dataBean.getTitle());
                dataBeans.add(tagBean);
            }
            mFlowLayout.setData(dataBeans);
            mFlowLayout.setOnTextClickListener(this);
        } else {
            rl_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchListError(String error) {
        showToast(error);
        rl_hot.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            bt_search.setVisibility(View.GONE);
            iv_clear.setVisibility(View.GONE);
            onDataEmpty();
        } else {
            bt_search.setVisibility(View.VISIBLE);
            iv_clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        loadHistory();
        if (presenter != null)presenter.loadHotList(-1);
    }

    @Override
    public void initListeners() {
        et.addTextChangedListener(this);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A null event returns false, so only a real Enter key event with non-empty text
                // searches; returning true marks the action handled once the keyboard is hidden.
                if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || TextUtils.isEmpty(et.getText().toString())) {
                    return false;
                }
                KeyboardUtils.hideKeyboard(activity);
                performSearch();
                return true;
            }
        });
        // The pager is set up here, before any search can run, because performSearch and
        // onDataEmpty index into fragments.
        setupViewPager();
        setupHistoryList();
    }

    /**
     * Returns without doing anything while the activity is finishing or when the presenter, field
     * or text is missing. The keyword goes to each of the four pages, each reloaded by its own
     * method, and then into history.
     */
    public final void performSearch() {
        getActivity();
        getActivity();
        if (isFinishing() || presenter == null || et == null || TextUtils.isEmpty(et.getText().toString()))
            return;
        LogUtil.d(pageName, "getDataList");

        // Pages are updated only once all four fragments exist, and each is type-checked before
        // its cast.
        if (fragments.size() >= 4 && vp_bottom != null && !TextUtils.isEmpty(et.getText().toString())) {
            if (fragments.get(0) instanceof CommunityListFragment) {
                ((CommunityListFragment) fragments.get(0)).setSearchKeyword(et.getText().toString());
                ((CommunityListFragment) fragments.get(0)).refreshList();
            }
            if (fragments.get(1) instanceof CommunityQASubFragment) {
                ((CommunityQASubFragment) fragments.get(1)).setSearchKeyword(et.getText().toString());
                ((CommunityQASubFragment) fragments.get(1)).resetList(true);
            }
            if (fragments.get(2) instanceof CommunityTopicSubFragment) {
                ((CommunityTopicSubFragment) fragments.get(2)).setSearchKeyword(et.getText().toString());
                ((CommunityTopicSubFragment) fragments.get(2)).resetList();
            }
            if (fragments.get(3) instanceof CommunityUserSubFragment) {
                ((CommunityUserSubFragment) fragments.get(3)).setSearchKeyword(et.getText().toString());
                ((CommunityUserSubFragment) fragments.get(3)).scrollToTopAndLoad();
            }
        }

        //保存搜索历史
        getActivity();
        // Looks up an existing record for the keyword and deletes it if found; whether one is
        // found or the lookup fails, saveSearchRecord still runs and inserts the keyword again.
        CommunitySearchRecordUtils.findRecord(this, et.getText().toString())
                .as(RxLife.as(this))
                .subscribe(searchRecord -> {
                    if (searchRecord != null) {
                        getActivity();
                        CommunitySearchRecordUtils.deleteRecord(this, searchRecord.key);
                    }
                    saveSearchRecord();

                }, e -> saveSearchRecord());
    }

    /**
     * Reloads every record into historyRecords. With more than two, for example five, the adapter
     * shows the first two and the button gets dynamic_search_bt, the label onViewClicked treats as
     * expand; with one or two all are shown and the button gets the other label, which makes it
     * clear history. With none, the section and button are hidden. Load errors are ignored.
     */
    public final void loadHistory() {
        getActivity();
        CommunitySearchRecordUtils.loadAllRecords(this)
                .as(RxLife.as(this))
                .subscribe(searchRecords -> {
                    historyRecords.clear();
                    if (searchRecords != null && searchRecords.size() > 0) {
                        historyRecords.addAll(searchRecords);
                        if (searchRecords.size() > 2) {
                            bt_history_all.setText(R.string.dynamic_search_bt);
                            historyAdapter.setNewData(searchRecords.subList(0, 2));
                        } else {
                            historyAdapter.setNewData(searchRecords);
                            bt_history_all.setText(R.string.dynamic_search_bt_2);
                        }
                        rl_history.setVisibility(View.VISIBLE);
                        bt_history_all.setVisibility(View.VISIBLE);
                    } else {
                        rl_history.setVisibility(View.GONE);
                        bt_history_all.setVisibility(View.GONE);
                    }

                }, e -> {

                });
    }

    public final void setupHistoryList() {
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new CommunitySearchHistoryAdapter(new ArrayList<CommunitySearchRecord>());
        rv_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                CommunitySearchRecord searchRecord = (CommunitySearchRecord) adapter.getItem(position);
                if ((searchRecord == null) && !TextUtils.isEmpty(searchRecord.key)) {
                    return;
                }
                // setText fires afterTextChanged, which shows the search and clear buttons; the
                // cursor is then moved to the end before searching.
                et.setText(searchRecord.key);
                et.setSelection(searchRecord.key.length());
                performSearch();
            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                CommunitySearchRecord searchRecord = (CommunitySearchRecord) adapter.getItem(position);
                if ((searchRecord == null) && !TextUtils.isEmpty(searchRecord.key)) {
                    return;
                }
                // Only the delete button is handled: the record is deleted by key and the history
                // list reloaded.
                switch (view.getId()) {
                    case R.id.bt_delete:
                        getActivity();
                        CommunitySearchRecordUtils.deleteRecord(DynamicSearchListActivity.this, searchRecord.key);
                        loadHistory();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void setupViewPager() {
        // Titles are added in the same order as the fragments below, so tab labels line up with
        // pages.
        tabTitles.add(getString(R.string.dynamic_search_hint_1));
        tabTitles.add(getString(R.string.dynamic_search_hint_4));
        tabTitles.add(getString(R.string.dynamic_search_hint_2));
        tabTitles.add(getString(R.string.dynamic_search_hint_3));
        CommunityListFragment f1 = CommunityListFragment.newInstance(0);
        CommunityTopicSubFragment f2 = CommunityTopicSubFragment.newInstance();
        CommunityUserSubFragment f3 = CommunityUserSubFragment.newInstance();
        CommunityQASubFragment f4 = CommunityQASubFragment.newInstance();

        // Insertion order, not creation order, sets the page indexes: f4 lands at index 1 and f2
        // at index 2.
        fragments.add(f1);
        fragments.add(f4);
        fragments.add(f2);
        fragments.add(f3);
        MyPagerAdapter adapter = new MyPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                tabTitles
        );
        vp_bottom.setAdapter(adapter);
        //ViewPager和TabLayout联动
        tab_layout.setViewPager(vp_bottom);
        // A limit equal to the page count keeps all four pages retained, so each fragment stays
        // alive to receive keywords and report item counts.
        vp_bottom.setOffscreenPageLimit(fragments.size());
        vp_bottom.setPagingEnabled(true);
    }

    /**
     * Inserts the current field text as a new record, then reloads all records and, if there are
     * more than ten, deletes the last one in the returned list, so one save trims at most one
     * record. Failures in either step are ignored.
     */
    public final void saveSearchRecord() {
        CommunitySearchRecordUtils.insertRecordForId(this,
                new CommunitySearchRecord(et.getText().toString()))
                .as(RxLife.as(this))
                .subscribe(disposable -> {
                    //保存成功
                    getActivity();
                    CommunitySearchRecordUtils.loadAllRecords(this)
                            .as(RxLife.as(this))
                            .subscribe(searchRecords -> {
                                // With eleven records the last one is deleted, leaving ten.
                                if (searchRecords != null && searchRecords.size() > 10) {
                                    getActivity();
                                    CommunitySearchRecordUtils.deleteRecord(this, searchRecords.get(searchRecords.size() - 1).key);
                                }
                            }, throwable -> {
                            });
                    LogUtil.d(pageName, "成功");
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // et is checked because the binding's unbind sets view fields to null.
        if (et != null) et.removeTextChangedListener(this);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_history_all, R.id.iv_clear, R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_history_all:
                if (getString(R.string.dynamic_search_bt).equals(bt_history_all.getText()
                        .toString())) {
                    historyAdapter.setNewData(historyRecords);
                    bt_history_all.setText(R.string.dynamic_search_bt_2);
                } else {
                    getActivity();
                    CommunitySearchRecordUtils.clearRecords(this);
                    rl_history.setVisibility(View.GONE);
                    bt_history_all.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_clear:
                // Emptying the field runs afterTextChanged, which hides the buttons and goes
                // through onDataEmpty back to the history view.
                et.setText("");
                break;
            case R.id.bt_search:
                KeyboardUtils.hideKeyboard(activity);
                performSearch();
                break;
        }
    }

    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        if (TextUtils.isEmpty(et.getText()
                .toString())) {
            ll_empty.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            mStickyNestedScrollLayout.setVisibility(View.INVISIBLE);
            loadHistory();
        } else {
            int dynamicCount = 0;
            int qCount = 0;
            int topicCount = 0;
            int userCount = 0;
            if (fragments.size() >= 4 && vp_bottom != null) {
                dynamicCount = ((CommunityListFragment) fragments.get(0)).getItemCount();
                qCount = ((CommunityQASubFragment) fragments.get(1)).getItemCount();
                topicCount = ((CommunityTopicSubFragment) fragments.get(2)).getItemCount();
                userCount = ((CommunityUserSubFragment) fragments.get(3)).getDataCount();
            }

            if (dynamicCount > 0 || topicCount > 0 || userCount > 0 || qCount > 0) {
                mStickyNestedScrollLayout.setVisibility(View.VISIBLE);
            } else {
                mStickyNestedScrollLayout.setVisibility(View.INVISIBLE);
            }
            ll_empty.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.dynamic_search_empty, et.getText()
                    .toString()));
        }
    }

    @Override
    public DynamicSearchListPresenter createPresenter() {
        return new DynamicSearchListPresenter(this);
    }

    @Override
    public void onTextClick(TextView textView, QAndATagBean.DataBean.SecondDataBean dataBean) {
        if(dataBean == null || TextUtils.isEmpty(dataBean.getName()))return;
        et.setText(dataBean.getName());
        et.setSelection(et.getText().length());
        performSearch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search_dynamic_list;
    }
}
