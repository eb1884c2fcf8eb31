/*
 * Searches community users by text and shows paged results in a pull-to-refresh list. Tapping a
 * row opens that user's homepage, and a button in the row follows or unfollows. The search button,
 * pull-down and scrolling to the end all reach searchUsers, which sends the query to the presenter
 * along with LoadMoreHelp's page and page size; results come back through the show methods.
 * onDataEmpty recomputes whether the list or the empty image is visible. A follow request carries
 * the row position, and setUserSearchCount takes a position to update that row.
 */
package com.veldarex.client.ui.community.activity;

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
import com.veldarex.client.module.community.PersonalHomePageBean;
import com.veldarex.client.ui.community.adapter.CommunityUserAdapter;
import com.veldarex.client.ui.community.contract.UserSearchListContract;
import com.veldarex.client.ui.community.presenter.UserSearchListPresenter;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class UserSearchListActivity extends BaseActivity<UserSearchListPresenter>
        implements UserSearchListContract.View, TextWatcher {

    @BindView(R.id.et)
    public EditText et;

    @BindView(R.id.bt_search)
    public TextView bt_search;

    @BindView(R.id.iv_clear)
    public ImageView iv_clear;

    @BindView(R.id.iv_empty)
    public ImageView iv_empty;

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Result rows. onDataEmpty also clears its data list in place.
     */
    public CommunityUserAdapter userAdapter;

    /**
     * Holds the page and page size for each request. It is created in initListeners before the
     * list and refresh setup that use it.
     */
    public LoadMoreHelp loadMoreHelp;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The buttons show only while there is text. onDataEmpty then hides the list and clears
        // the results when the box is emptied.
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
        return R.layout.activity_community_search_user_list;
    }

    @Override
    public UserSearchListPresenter createPresenter() {
        return new UserSearchListPresenter(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        loadMoreHelp = new LoadMoreHelp();
        // The watcher goes on before the initial key is written, so setting the key runs
        // afterTextChanged and shows the buttons. The key then starts a search directly.
        et.addTextChangedListener(this);
        initRecyclerView();
        initPtrLayout();
        String initKey = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(initKey)) {
            et.setText(initKey);
            et.setSelection(initKey.length());
            searchUsers();
        }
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
                // Checks rv rather than content, so pulling refreshes only when the list is at its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Runs searchUsers through loadMoreHelp.refresh, the same path the search button
                // reaches through autoRefresh.
                loadMoreHelp.refresh(() -> {
                    searchUsers();
                    return null;
                });
            }
        });
    }

    /**
     * 初始化 RecyclerView
     */
    public final void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new CommunityUserAdapter(new ArrayList<>());
        userAdapter.setShowPersonWords(false);
        rv.setAdapter(userAdapter);
        // Scrolling to the end asks for the next page through searchUsers.
        loadMoreHelp.bindLoadMore(rv, userAdapter, () -> {
            searchUsers();
            return null;
        });
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalHomePageBean userBean = (PersonalHomePageBean) adapter.getItem(position);
                if (null == userBean) {
                    return;
                }
                // Only the follow button is handled; a null row or a missing presenter ends the
                // click.
                switch (view.getId()) {
                    case R.id.bt_follow:
                        if (null == presenter) {
                            return;
                        }
                        // An already followed user gets a confirm popup anchored on iv_empty. The
                        // request is sent from its cancel-button callback, and the commit callback
                        // does nothing. A user not yet followed is followed at once. The row
                        // position travels with the uid.
                        if (userBean.isFollow()) {
                            ShowPopWinowUtil.showAlrtPopup(getActivity(), iv_empty, getString(R.string.follow_dialog_title),
                                    getString(R.string.follow_dialog_tip), getString(R.string.follow_dialog_bt_1),
                                    getString(R.string.follow_dialog_bt_2), new ShowPopWinowUtil.OnDialogButtonClickListener() {
                                        @Override
                                        public void onCommitButtonClick() {

                                        }

                                        @Override
                                        public void onCancelButtonClick() {
                                            presenter.followUser(userBean.getUid(), position);
                                        }
                                    });
                        } else {
                            presenter.followUser(userBean.getUid(), position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalHomePageBean userBean = (PersonalHomePageBean) adapter.getItem(position);
                if (null == userBean) {
                    return;
                }
                // Row taps open the user's homepage by uid.
                PersonalHomepageActivity.startHomepage(getActivity(), userBean.getUid());
            }
        });
    }

    /**
     * 搜索用户
     */
    public final void searchUsers() {
        // A blank query sends nothing, so refresh and load-more do nothing until text is entered.
        if (null != presenter && !TextUtils.isEmpty(et.getText().toString())) {
            presenter.searchUsers(et.getText().toString(), loadMoreHelp.getPage(), loadMoreHelp.getPageSize());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != et) {
            et.removeTextChangedListener(this);
        }
    }

    @OnClick({R.id.bt_cancel, R.id.bt_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_search:
                // Search runs through autoRefresh after 100 ms, which reaches searchUsers through
                // onRefreshBegin. The null check covers the field being cleared by unbinding
                // before the delay ends.
                mPtrClassicFrameLayout.postDelayed(() -> {
                    if (null != mPtrClassicFrameLayout) {
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.iv_clear:
                // Emptying the text runs afterTextChanged, which hides the list and clears the
                // results.
                et.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserSearchResults(List<PersonalHomePageBean> userSearchResults) {
        // Only a first-page answer closes the refresh indicator.
        if (loadMoreHelp.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // The first callback replaces the list and the second appends. For example, page 2 with 20
        // users adds them after page 1's rows.
        loadMoreHelp.onDataLoaded(userSearchResults.size(), () -> {
            userAdapter.setNewData(userSearchResults);
            return null;
        }, () -> {
            userAdapter.addData(userSearchResults);
            return null;
        });
        // The current query is handed to the adapter after the rows are in place.
        userAdapter.setKeyword(et.getText().toString());
        onDataEmpty();
    }

    @Override
    public void showUserSearchEmpty(String message) {
        // Shows the message as a toast and changes nothing else.
        showToast(message);
    }

    @Override
    public void showUserSearchError(String msg) {
        // Stops the refresh, marks the load failed and recomputes visibility, so a first search
        // that fails leaves the list hidden and iv_empty shown.
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelp.loadFail();
        onDataEmpty();
    }

    /**
     * 数据为空时的状态
     */
    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        // Empty text always hides the list, shows iv_empty and clears the adapter's data in place;
        // the null check covers a call made before initRecyclerView creates the adapter. With
        // text, the list shows only if the adapter has items, and otherwise the same empty state
        // is set. For example, text "abc" with 0 rows hides the list.
        if (TextUtils.isEmpty(et.getText().toString())) {
            mPtrClassicFrameLayout.setVisibility(View.GONE);
            iv_empty.setVisibility(View.VISIBLE);
            if (null != userAdapter) {
                userAdapter.getData().clear();
            }
        } else {
            if (userAdapter.getItemCount() > 0) {
                mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                iv_empty.setVisibility(View.GONE);
            } else {
                mPtrClassicFrameLayout.setVisibility(View.GONE);
                iv_empty.setVisibility(View.VISIBLE);
                if (null != userAdapter) {
                    userAdapter.getData().clear();
                }
            }
        }
    }

    @Override
    public void setUserSearchCount(int position) {
        // Takes a row position; a position with no item is ignored.
        PersonalHomePageBean userBean = userAdapter.getItem(position);
        if (null == userBean) {
            return;
        }
        // Flips the row's state by writing isMutualFollow. A user that isFollow reports as
        // followed gets 0 and the unfollow toast; any other user gets 1 and the success toast.
        // notifyItemChanged then redraws just that row.
        if (userBean.isFollow()) {
            userBean.setIsMutualFollow(0);
            showToast(getString(R.string.follow_un_success_toast));
        } else {
            userBean.setIsMutualFollow(1);
            showToast(getString(R.string.follow_success_toast));
        }
        userAdapter.notifyItemChanged(position);
    }

}
