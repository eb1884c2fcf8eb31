/*
 * Shows the units of one book as an expandable list with pull-to-refresh, and opens
 * DialogueListActivity for a chosen section. The book id and an optional section id arrive as
 * intent extras. Each refresh, whether started after layout, on resume or by a pull, goes through
 * the presenter, which answers with showBookPaths or showError. A section id from the intent is
 * opened once the list arrives. A sticky NextSceneEvent moves on to the section after the finished
 * one, crossing into the next unit when needed and marking that unit for expansion.
 */
package com.veldarex.client.ui.yanshi.book;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.veldarex.client.R;
import com.veldarex.client.event.NextSceneEvent;
import com.veldarex.client.module.yanshi.book.BookPathBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.yanshi.book.adapter.WordUnitAdapter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YanShiBookDetailActivity extends BaseActivity<YanShiBookDeatilPresenter>
        implements YanShiBookDetailConstract.View {

    /**
     * Appending the class name keeps this extra key distinct from other screens' keys that also
     * start with BOOK_ID.
     */
    public static final String EXTRA_BOOK_ID = "BOOK_ID" + YanShiBookDetailActivity.class.getName();
    /**
     * Stays -1 when the intent has no book id, and that value is then sent to the presenter
     * unchanged.
     */
    public int bookId = -1;
    public StickyNestedScrollLayout stickyLayout;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.rv_units)
    public RecyclerView rvUnits;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;
    private List<BookPathBean> bookPathBeans = new ArrayList<>();
    public WordUnitAdapter unitAdapter;

    /**
     * Section to open once the list has loaded; -1 means none, and it is reset to -1 after use so
     * later refreshes do not open it again.
     */
    public int pendingSectionId = -1;

    @Override
    public void showError(String msg) {
        // Besides the toast, this stops the loading dialog and the refresh header, so a failed
        // load leaves neither one spinning.
        showToast(msg);
        dismissLoadingDialog();
        mPtrFrame.refreshComplete();
    }

    @Override
    public void initViews() {
        // Posting delays the refresh until the view has been laid out; the null check covers
        // unbind having cleared mPtrFrame before the posted task runs.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    @Override
    public void initListeners() {
        bookId = getIntent().getIntExtra(EXTRA_BOOK_ID, bookId);
        if (getIntent().hasExtra(DialogueListActivity.SECTION_ID_EXTRA)){
            pendingSectionId = getIntent().getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, pendingSectionId);
        }
        // The expand helper is a shared instance, so it is re-initialised and its expanded list is
        // reset here, with at most one unit open at a time.
        ExpandableViewHoldersUtil.getInstance().init();
        ExpandableViewHoldersUtil.getInstance().setKeepOneExpanded(true);
        rvUnits.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText(R.string.yanshi_korean_title);
        ExpandableViewHoldersUtil.getInstance().resetExpandedList();
        showLoadingDialog();
        unitAdapter = new WordUnitAdapter(this);
        rvUnits.setAdapter(unitAdapter);
        initPtrFrame();

    }

    /**
     * Sticky on the main thread: the latest NextSceneEvent is delivered even if it was posted
     * before registration, and the handler can touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void findNextSection(NextSceneEvent nextSceneEvent) {
        //找出下一个section，让其展开
        int sectionId = nextSceneEvent.getSceneId();
        int bookPosition = -1;
        int sectionPosition = -1;
        // Searches the adapter's current data; this local shadows the bookPathBeans field.
        List<BookPathBean> bookPathBeans = unitAdapter.getData();
        if (bookPathBeans.size() > 0) {
            //找出sectionId 所在bookpath的位置
            for (int i = 0; i < bookPathBeans.size(); i++) {
                BookPathBean bookPathBean = bookPathBeans.get(i);
                List<BookPathBean.BookSections> sections = bookPathBean.getSections();
                if (sections != null && sections.size() > 0) {
                    for (int j = 0; j < sections.size(); j++) {
                        BookPathBean.BookSections section = sections.get(j);
                        if (sectionId == section.getId()) {
                            bookPosition = i;
                            sectionPosition = j;
                            // This break leaves only the section loop, so the scan continues
                            // through later units and the last match wins if an id repeats.
                            break;
                        }
                    }
                }
            }
        }
        //查找下一个sectionId
        BookPathBean.BookSections nextSection = null;
        // Example: units A [s1, s2] and B [s3]. For s2 the position is (0, 1); A has nothing after
        // s2, so B's first section s3 is chosen and bookPosition becomes 1. For s3 there is no
        // unit after B, so only the toast appears. An id that is not found leaves bookPosition at
        // -1 and nothing happens.
        if (bookPosition != -1) {
            //相应的课程中还有下一个课程
            if (sectionPosition + 1 < bookPathBeans.get(bookPosition).getSections().size()) {
                nextSection = bookPathBeans.get(bookPosition).getSections().get(sectionPosition + 1);
            } else {
                //找出下一个bookpath的第一个section
                int nextBookPathPosition = bookPosition + 1;
                if (nextBookPathPosition < bookPathBeans.size()
                        && bookPathBeans.get(nextBookPathPosition).getSections() != null
                        && bookPathBeans.get(nextBookPathPosition).getSections().size() > 0) {
                    nextSection = bookPathBeans.get(nextBookPathPosition).getSections().get(0);
                    bookPosition = nextBookPathPosition;
                } else {
                    showToast("已是最后一本");
                }
            }
        }
        if (nextSection != null) {
            // The unit holding the next section is marked to expand, then the dialogue list opens
            // on that section.
            unitAdapter.setPendingExpandId(bookPathBeans.get(bookPosition).getId());
            Bundle bundle = new Bundle();
            bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, nextSection.getId());
            openActivityWithBundle(DialogueListActivity.class, bundle);
        }
    }

    public final void requestBookDetail() {
        if (this.presenter != null) {
            ((YanShiBookDeatilPresenter) this.presenter).loadBookDetail(bookId);
        }
    }

    public final void initPtrFrame() {
        showLoadingDialog();
        MyCustomHeader myCustomHeader = new MyCustomHeader(this);
        // The custom header serves both as the header view and as a UI handler, so it follows the
        // pull and refresh states.
        mPtrFrame.setHeaderView(myCustomHeader);
        mPtrFrame.addPtrUIHandler(myCustomHeader);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Every refresh, manual or from autoRefresh, reloads the whole path list for
                // bookId.
                requestBookDetail();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when rvUnits itself is scrolled to the top, rather than
                // the passed content view. If a sticky layout is set, it must also be at its top.
                boolean b = PtrDefaultHandler.checkContentCanBePulledDown(frame, rvUnits, header);
                if (stickyLayout != null) {
                    return (stickyLayout.isAtTop()) && b;
                } else
                    return b;
            }
        });
    }

    @Override
    public void showBookPaths(List<BookPathBean> bookPaths) {
        dismissLoadingDialog();
        unitAdapter.setData(bookPaths);
        mPtrFrame.refreshComplete();
        if (pendingSectionId != -1) {
            // Posting to rvUnits lets the adapter lay out the new data before the unit is marked
            // to expand and the next screen opens.
            rvUnits.post(new Runnable() {
                @Override
                public void run() {
                    // If no unit contains the pending id, nothing is expanded, but the dialogue
                    // list still opens on that section.
                    BookPathBean unit = findUnitOfSection(bookPaths, pendingSectionId);
                    if (unit != null) {
                        unitAdapter.setPendingExpandId(unit.getId());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, pendingSectionId);
                    openActivityWithBundle(DialogueListActivity.class, bundle);
                    // Cleared inside the runnable, so only the first response after the intent's
                    // section id opens it.
                    pendingSectionId = -1;
                }
            });
        }
    }

    /**
     * Returns the first unit whose sections include sectionId, skipping units with null sections;
     * returns null for a null list or when nothing matches.
     */
    private BookPathBean findUnitOfSection(List<BookPathBean> units, int sectionId) {
        if (units == null) {
            return null;
        }
        for (BookPathBean unit : units) {
            List<BookPathBean.BookSections> sections = unit.getSections();
            if (sections != null) {
                for (BookPathBean.BookSections section : sections) {
                    if (sectionId == section.getId()) {
                        return unit;
                    }
                }
            }
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with non-null adapter data starts another refresh, so the list is reloaded
        // after coming back from a section screen.
        if (unitAdapter.getData() != null) {
            mPtrFrame.post(() -> {
                if (mPtrFrame != null) {
                    mPtrFrame.autoRefresh();
                }
            });
        }
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public YanShiBookDeatilPresenter createPresenter() {
        return new YanShiBookDeatilPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yan_shi_book_detail;
    }
}
