/*
 * Shows a list of supervise titles under up to six radio tabs that work as a table of contents.
 * setData first maps each navigation entry to the list position of the title whose id equals its
 * jumpTid, then fills the list and sets up the tabs. Clicking a tab scrolls to its mapped position
 * through scrollToTab. Scrolling checks the tab whose stored jumpTid the top visible item's id has
 * reached. selectedIndex and scrollPending hand a jump that lands below the visible range to the
 * scroll listener, which then moves the target item to the top.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.ui.base.DConstract;
import com.client.ytkorean.module_experience.ui.base.DPresenter;
import com.client.ytkorean.module_experience.ui.experience.supervise.adapter.SuperviseTabAdapter;
import com.client.ytkorean.module_experience.widgets.MyRecycle;
import com.dreamliner.rvhelper.adapter.BaseDataAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

import java.util.ArrayList;
import java.util.List;

public class SuperviseTabFragment extends BaseFragment<DPresenter> implements DConstract.View {
    /**
     * Attaches an empty argument Bundle; setData must still be called to fill the list and tabs.
     */
    public static SuperviseTabFragment newInstance() {
        Bundle args = new Bundle();
        SuperviseTabFragment fragment = new SuperviseTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rb_tab1)
    public RadioButton rbTab1;
    @BindView(R.id.rb_tab2)
    public RadioButton rbTab2;
    @BindView(R.id.rb_tab3)
    public RadioButton rbTab3;
    @BindView(R.id.rb_tab4)
    public RadioButton rbTab4;
    @BindView(R.id.rb_tab5)
    public RadioButton rbTab5;
    @BindView(R.id.rb_tab6)
    public RadioButton rbTab6;
    @BindView(R.id.iv_rb5)
    public ImageView ivRb5;
    @BindView(R.id.iv_rb6)
    public ImageView ivRb6;
    @BindView(R.id.rg_tab)
    public RadioGroup rgTab;

    @BindView(R.id.rv_tab_class)
    public MyRecycle rvTabClass;

    /**
     * These hold jumpTid values, which are title ids and not list positions, and they are compared
     * with item ids in onScrolled. A tab that setupTabButtons never configures keeps the value 0.
     */
    public int tab1Index, tab2Index, tab3Index, tab4Index, tab5Index, tab6Index;

    /**
     * Entry i is the list position for tab i+1, so every visible tab needs an entry before it is
     * clicked.
     */
    public List<Integer> tabPositions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervise_tab;
    }

    /**
     * The list and listener read this same list object, so positions from the layout manager index
     * straight into it.
     */
    public final void setupClassList(final List<ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean> list) {
        SuperviseTabAdapter adapter = new SuperviseTabAdapter();

        rvTabClass.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTabClass.setAdapter(adapter);
        adapter.addAll(list);

        rvTabClass.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // 获取可视的第一个view
                    int topPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Tabs are tested from 6 down, so the highest tab whose jumpTid is at or below
                    // the top item's id wins. For example, with jumpTids 10, 20, 30 and 40 and a
                    // top id of 25, tab 2 is checked. Tabs 5 and 6 need the nonzero guard because
                    // an unset 0 would match every id.
                    if (list.get(topPosition).getId() >= tab6Index && tab6Index != 0) {
                        rbTab6.setChecked(true);
                    } else if (list.get(topPosition).getId() >= tab5Index && tab5Index != 0) {
                        rbTab5.setChecked(true);
                    } else if (list.get(topPosition).getId() >= tab4Index) {
                        rbTab4.setChecked(true);
                    } else if (list.get(topPosition).getId() >= tab3Index) {
                        rbTab3.setChecked(true);
                    } else if (list.get(topPosition).getId() >= tab2Index) {
                        rbTab2.setChecked(true);
                    } else if (list.get(topPosition).getId() >= tab1Index) {
                        rbTab1.setChecked(true);
                    } else {
                        rbTab1.setChecked(true);
                    }
                    // 这里主要判断是否需要滚动
                    if (scrollPending) {
                        // Cleared before scrollBy because scrollBy fires onScrolled again, and the
                        // flag keeps that second call from adjusting once more.
                        scrollPending = false;
                        // n is the target's offset among the attached children. With selectedIndex
                        // 12 and first visible 9, child 3's top is scrolled by, which brings it to
                        // the top edge; an out-of-range n skips the adjustment.
                        int n = selectedIndex - linearLayoutManager.findFirstVisibleItemPosition();
                        if (n >= 0 && n < recyclerView.getChildCount()) {
                            int top = recyclerView.getChildAt(n).getTop();
                            recyclerView.scrollBy(0, top);
                        }
                    }
                }
            }
        });
    }


    public final void setupTabButtons(List<ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.SuperviseNavigationDomainsBean> list) {
        // Each listener reads tabPositions when clicked, not when set, so later changes to
        // tabPositions take effect.
        rbTab1.setOnClickListener(v -> scrollToTab(tabPositions.get(0)));
        rbTab2.setOnClickListener(v -> scrollToTab(tabPositions.get(1)));
        rbTab3.setOnClickListener(v -> scrollToTab(tabPositions.get(2)));
        rbTab4.setOnClickListener(v -> scrollToTab(tabPositions.get(3)));
        rbTab5.setOnClickListener(v -> scrollToTab(tabPositions.get(4)));
        rbTab6.setOnClickListener(v -> scrollToTab(tabPositions.get(5)));

        // With 4 entries, tabs 5 and 6 are hidden, icon 5 is made INVISIBLE so it keeps its space,
        // and icon 6 is made GONE. With 5 entries only tab 6 and its icon go. Any other count
        // leaves all six shown, and nothing here makes a hidden tab visible again.
        switch (list.size()) {
            case 4:
                ivRb5.setVisibility(View.INVISIBLE);
                ivRb6.setVisibility(View.GONE);
                rbTab5.setVisibility(View.GONE);
                rbTab6.setVisibility(View.GONE);
                break;
            case 5:
                ivRb6.setVisibility(View.INVISIBLE);
                rbTab6.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Entries past the sixth are ignored; each of the first six sets one tab's label and its
        // jumpTid threshold.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                rbTab1.setText(list.get(i).getName());
                tab1Index = list.get(i).getJumpTid();
            } else if (i == 1) {
                rbTab2.setText(list.get(i).getName());
                tab2Index = list.get(i).getJumpTid();
            } else if (i == 2) {
                rbTab3.setText(list.get(i).getName());
                tab3Index = list.get(i).getJumpTid();
            } else if (i == 3) {
                rbTab4.setText(list.get(i).getName());
                tab4Index = list.get(i).getJumpTid();
            } else if (i == 4) {
                rbTab5.setText(list.get(i).getName());
                tab5Index = list.get(i).getJumpTid();
            } else if (i == 5) {
                rbTab6.setText(list.get(i).getName());
                tab6Index = list.get(i).getJumpTid();
            }
        }
    }

    /**
     * Positions at or above the first visible one are simply scrolled to. A visible position is
     * scrolled by its child's top offset; with first 3 and last 8, n=5 uses child 2. A position
     * below the last visible one only comes into view at the bottom, so scrollPending asks
     * onScrolled to finish the move.
     */
    public void scrollToTab(int n) {
        selectedIndex = n;
        RecyclerView.LayoutManager layoutManager = rvTabClass.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 获取可视的第一个view
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            // 获取可视的最后一个view
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            if (n <= firstItem) {
                rvTabClass.scrollToPosition(n);
            } else if (n <= lastItem) {
                int top = rvTabClass.getChildAt(n - firstItem).getTop();
                rvTabClass.scrollBy(0, top);
            } else {
                rvTabClass.scrollToPosition(n);
                // 这里这个变量是用在RecyclerView滚动监听里面的
                scrollPending = true;
            }

        }

    }

    /**
     * selectedIndex is written by scrollToTab and read in onScrolled only while scrollPending is
     * true.
     */
    public int selectedIndex;
    public boolean scrollPending;

    @Override
    public void initView(View view) {
        // getInstance returns a shared object, so turning expansion off here affects every other
        // user of it.
        ExpandableViewHoldersUtil concern = ExpandableViewHoldersUtil.getInstance();
        concern.init();
        concern.setExpandEnabled(false);
        ExpandableViewHoldersUtil.getInstance().reset();

        // The cast requires rgTab's parent to be a FrameLayout. The 15dp side margins are
        // converted to pixels for this screen and changed on the existing params object.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rgTab.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 15.0F), 0, DensityUtil.dip2px(getContext(), 15.0F), 0);
    }

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds tabPositions first, one per navigation entry. With jumpTids [7, 15] and title ids [3,
     * 7, 9, 15], it gives [1, 3]. A jumpTid with no matching id keeps 0, which is the first item,
     * and with duplicate ids the first match wins because of the break.
     */
    public void setData(ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean superviseViewBean) {
        tabPositions.clear();
        // Map each navigation tab to the list position of the title it jumps to (0 if none matches)
        for (int i = 0; i < superviseViewBean.getSuperviseNavigationDomains().size(); i++) {
            tabPositions.add(0);
            for (int j = 0; j < superviseViewBean.getTitleDomainList().size(); j++) {
                if (superviseViewBean.getSuperviseNavigationDomains().get(i).getJumpTid() == superviseViewBean.getTitleDomainList().get(j).getId()) {
                    tabPositions.set(i, j);
                    break;
                }
            }
        }
        // setupClassList runs before the tab thresholds are filled, which works because its scroll
        // listener reads tab1Index to tab6Index only when a scroll happens.
        setupClassList(superviseViewBean.getTitleDomainList());
        setupTabButtons(superviseViewBean.getSuperviseNavigationDomains());

    }

}
