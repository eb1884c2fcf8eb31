/*
 * Shows the book categories as scrollable tabs over a ViewPager. initViews asks the presenter for
 * the category list, and showBookTypes turns each category into a YanShiBookSubFragment page plus
 * a tab at the same index. The back icon closes the screen. The teacher button calls
 * WxConfigUtils.onBackFlow with the "counselor" tag.
 */
package com.veldarex.client.ui.yanshi.book;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.adapter.PublicPagerAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.veldarex.client.R;
import com.veldarex.client.module.yanshi.book.BookTypeBean;

import java.util.ArrayList;
import java.util.List;

public class YanShiBookActivity extends BaseActivity<YanShiBookPresenter> implements YanShiBookConstract.View {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tab_layout)
    public EnhanceTabLayout mTabLayout;
    @BindView(R.id.vp_bottom)
    public ViewPager mVpBottom;
    /**
     * Pager pages, kept in the same order as the tabs; in this class the list is only appended to,
     * never cleared.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @Override
    public void initViews() {
        // Requests the category list from the presenter as soon as the views are set up.
        presenter.loadBookTypes();
    }

    @Override
    public void initListeners() {
        tvTitle.setText(R.string.yanshi_korean_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_left, R.id.bt_goto_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_goto_teacher:
                WxConfigUtils.onBackFlow("counselor");
                break;
            default:break;
        }
    }


    @Override
    public YanShiBookPresenter createPresenter() {
        return new YanShiBookPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yan_shi_korean;
    }

    @Override
    public void showBookTypes(List<BookTypeBean> bookTypeBeans) {
        // A null or empty list adds no pages or tabs, but the pager below still gets an adapter,
        // just with zero pages.
        if (bookTypeBeans != null && bookTypeBeans.size() > 0) {
            for (BookTypeBean bookTypeBean : bookTypeBeans) {
                YanShiBookSubFragment yanShiBookSubFragment = new YanShiBookSubFragment();
                // Each page is given its category id, so for types with ids 3 and 5, page 0 gets 3
                // and page 1 gets 5, matching tabs 0 and 1.
                yanShiBookSubFragment.setTypeId(bookTypeBean.getId());
                fragments.add(yanShiBookSubFragment);
                mTabLayout.addTab(bookTypeBean.getName());
            }
        }
        mVpBottom.setAdapter(new PublicPagerAdapter(getSupportFragmentManager(), fragments));
        mVpBottom.setCurrentItem(0);
        // Swiping the pager moves the selected tab through this listener.
        mVpBottom.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mVpBottom);

        mTabLayout.setHorizontalFadingEdgeEnabled(false);
    }
}
