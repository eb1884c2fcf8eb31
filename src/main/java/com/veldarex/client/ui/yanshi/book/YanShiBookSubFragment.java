/*
 * Shows the books of one category in a pull-to-refresh list and opens a detail screen when a book
 * is tapped. The parent pager screen sets typeId before the page is shown. typeId is also saved in
 * the instance state and restored in onCreate when the field is empty. loadData triggers an
 * automatic refresh, and its onRefreshBegin asks the presenter for that category's books. The
 * presenter answers through showBooks or onDataEmpty, and both of them end the refresh indicator.
 */
package com.veldarex.client.ui.yanshi.book;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.veldarex.client.R;
import com.veldarex.client.module.yanshi.book.YanShiBookBean;
import com.veldarex.client.ui.yanshi.book.adapter.YanShiBookAdapter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class YanShiBookSubFragment extends BaseFragment<YanShiBookSubPresenter> implements YanShiBookSubConstract.View, ItemClickListener {

    @BindView(R.id.rv_book)
    public RecyclerView rv_book;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    public String typeId;

    public YanShiBookAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yan_shi_book_sub;
    }

    @Override
    public void loadData() {
        // Posting moves the auto refresh onto the view's message queue, so it runs after the
        // current setup finishes.
        mPtrClassicFrameLayout.post(() -> mPtrClassicFrameLayout.autoRefresh());
    }

    @Override
    public void initView(View rootView) {
        // initRecyclerView creates the adapter that showBooks later clears and fills.
        initRecyclerView();
        initRefresh();
    }

    public final void initRefresh() {
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrClassicFrameLayout.setHeaderView(header);
        // The header serves as both the visible view and a UI handler, so it receives pull and
        // refresh progress updates.
        mPtrClassicFrameLayout.addPtrUIHandler(header);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when rv_book is scrolled to its top, so a pull inside
                // a scrolled list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv_book, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadBooks(typeId);
            }
        });
    }

    public final void initRecyclerView() {
        adapter = new YanShiBookAdapter(this);
        rv_book.setLayoutManager(new LinearLayoutManager(context));
        rv_book.setAdapter(adapter);
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    private static final String KEY_TYPE_ID = "typeId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A typeId set by the parent wins; the saved value is used only after recreation, when the
        // field starts out null.
        if (typeId == null && savedInstanceState != null) {
            typeId = savedInstanceState.getString(KEY_TYPE_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TYPE_ID, typeId);
    }

    @Override
    public void showBooks(List<YanShiBookBean> bookBeans) {
        mPtrClassicFrameLayout.refreshComplete();
        // The old items are cleared first, so a refresh replaces the list instead of appending to
        // it; a null or empty result leaves the list empty and shows the no-data toast.
        adapter.clear();
        if (bookBeans != null && bookBeans.size() > 0) {
            if (adapter != null) {
                adapter.addAll(bookBeans);
            }
        } else {
            onDataEmpty();
        }
    }

    @Override
    public YanShiBookSubPresenter createPresenter() {
        return new YanShiBookSubPresenter(this);
    }

    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        mPtrClassicFrameLayout.refreshComplete();
        showToast("暂无数据");
    }

    @Override
    public void onItemClick(View v, int position) {
        Bundle data = new Bundle();
        // The tapped position indexes the adapter's current items, and that book's id is passed to
        // the detail screen under EXTRA_BOOK_ID.
        data.putInt(YanShiBookDetailActivity.EXTRA_BOOK_ID, adapter.getItem(position).getId());
        openActivity(YanShiBookDetailActivity.class, data);
    }
}
