/*
 * Shows a screen of book categories as scrollable tabs over a ViewPager, with one child page per
 * category. After the base fragment calls loadData, the presenter fetches the categories and hands
 * them back to showBookTypes. That method builds a YanShiBookSubFragment for each category,
 * carrying its id, and adds a matching tab. The tab strip and pager are then linked both ways, so
 * a swipe moves the tab and a tab tap moves the page. showBookTypes touches the bound views, so it
 * relies on the view already being created.
 */
package com.veldarex.client.ui.yanshi.book;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.adapter.PublicPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.veldarex.client.R;
import com.veldarex.client.module.yanshi.book.BookTypeBean;

import java.util.ArrayList;
import java.util.List;

public class YanShiBookFragment extends BaseFragment<YanShiBookPresenter> implements YanShiBookConstract.View{

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tab_layout)
    public EnhanceTabLayout mTabLayout;
    @BindView(R.id.vp_bottom)
    public ViewPager mVpBottom;
    @BindView(R.id.invite_head)
    public RelativeLayout inviteHead;

    /**
     * Child pages kept index-aligned with the tabs added in showBookTypes; this list is handed to
     * the pager adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_yan_shi_korean;
    }

    @Override
    public void loadData() {
        // Starts the category request; the result comes back later through showBookTypes or
        // onDataEmpty on this view.
        presenter.loadBookTypes();
    }

    public static YanShiBookFragment newInstance() {
        YanShiBookFragment yanShiBookFragment = new YanShiBookFragment();
        return yanShiBookFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.iv_left, R.id.bt_goto_teacher})
    public void onViewClicked(View v) {
        // Both click ids share this handler, but only the teacher button acts; a click on the left
        // icon does nothing here.
        if (v.getId() == R.id.bt_goto_teacher) {
            WxConfigUtils.onBackFlow("counselor");
        }
    }
    @Override
    public void initView(View rootView) {
        // When MajiaUtils.isMajiabao() is true, the tab strip is pushed down by the status bar
        // height; the cast requires the tab layout's parent to be a LinearLayout.
        if (MajiaUtils.isMajiabao()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabLayout.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            mTabLayout.setLayoutParams(layoutParams);
        }

        inviteHead.setVisibility(View.GONE);
        tvTitle.setText(R.string.yanshi_korean_title);
    }

    @Override
    public void showBookTypes(List<BookTypeBean> bookTypes) {
        // A null or empty list skips the loop, so the pager still gets an adapter, but with no
        // pages and no tabs.
        if (bookTypes != null && bookTypes.size() > 0) {
            for (BookTypeBean bookTypeBean : bookTypes) {
                YanShiBookSubFragment fragment = new YanShiBookSubFragment();
                // Each page receives its category id before it is shown, so a list of three
                // categories yields three pages and three tabs in the same order.
                fragment.setTypeId(bookTypeBean.getId());
                fragments.add(fragment);
                mTabLayout.addTab(bookTypeBean.getName());
            }
        }
        PublicPagerAdapter adapter = new PublicPagerAdapter(getChildFragmentManager(), fragments);
        mVpBottom.setAdapter(adapter);
        mVpBottom.setCurrentItem(0);
        // The page listener keeps the tab indicator in step with swipes, and setupWithViewPager
        // below links tab taps back to page changes.
        mVpBottom.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        // Scrollable mode lets a long category list run past the screen width instead of squeezing
        // every tab in.
        mTabLayout.getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mVpBottom);
        mTabLayout.setHorizontalFadingEdgeEnabled(false);
    }

    @Override
    public YanShiBookPresenter createPresenter() {
        return new YanShiBookPresenter(this);
    }
}
