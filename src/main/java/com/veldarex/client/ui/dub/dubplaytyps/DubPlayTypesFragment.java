/*
 * Builds a tabbed pager of content-type lists from types passed in its arguments. newInstance
 * stores the list, and initView turns each named type into a title and a DubPlayTypesListFragment
 * keyed by the type id. The tab layout shows the titles, and each page selection is reported to
 * Umeng analytics with that page's title. It also takes a sticky scroll layout from a DubActivity
 * host for other code to read.
 */
package com.veldarex.client.ui.dub.dubplaytyps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client.ui.dub.DubActivity;
import com.veldarex.client.ui.dub.dubplaytyps.typelist.DubPlayTypesListFragment;

import java.util.ArrayList;
import java.util.List;

public class DubPlayTypesFragment extends BaseFragment<DubPlayTypesPresenter> implements DubPlayTypesConstract.View {

    @BindView(R.id.mCustomSlidingTabLayout)
    public CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    public StickyNestedScrollLayout stickyNestedScrollLayout;

    /**
     * Returns null when the host is not a DubActivity or initView has not run yet.
     */
    public StickyNestedScrollLayout getStickyNestedScrollLayout() {
        return stickyNestedScrollLayout;
    }

    public DubPlayTypesFragment() {
        // Required empty public constructor
    }

    public static DubPlayTypesFragment newInstance(List<DubPlayTypesBean.DataBean.VideoContentTypesBean> videoContentTypesBeans) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        ArrayList<DubPlayTypesBean.DataBean.VideoContentTypesBean> arrayList = (ArrayList<DubPlayTypesBean.DataBean.VideoContentTypesBean>) videoContentTypesBeans;
        args.putParcelableArrayList("videoContentTypesBean", arrayList);
        DubPlayTypesFragment fragment = new DubPlayTypesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        if (getActivity() != null && getActivity() instanceof DubActivity) {
            stickyNestedScrollLayout = ((DubActivity) getActivity()).getStickyNestedScrollLayout();
        }
        List<DubPlayTypesBean.DataBean.VideoContentTypesBean> dataBeans = new ArrayList<>();
        // With no arguments the list stays empty and an empty pager is set up; with arguments but
        // no stored list, setup stops before the pager gets an adapter.
        if (getArguments() != null) {
            dataBeans = getArguments().getParcelableArrayList("videoContentTypesBean");
            if (dataBeans == null) {
                return;
            }
        }
        mViewPager.setPagingEnabled(true);
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (DubPlayTypesBean.DataBean.VideoContentTypesBean typeBean : dataBeans) {
            // Types with an empty or null name are skipped, and titles and fragments are added
            // together so index i in each refers to the same type.
            if (!TextUtils.isEmpty(typeBean.getContentTypeName())) {
                titles.add(typeBean.getContentTypeName());
                fragments.add(DubPlayTypesListFragment.newInstance(typeBean.getId()));
            }
        }
        // Pages come from the prebuilt list, and only the visible page is moved to the resumed
        // state.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(fragmentStatePagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // titles.get(position) is valid because titles and pages share indexes.
                MobclickAgent.onEvent(getContext(), "material_module_type", titles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on each swipe.
        mViewPager.setOffscreenPageLimit(3);
        // The tab layout gets the titles in page order.
        mCustomSlidingTabLayout.setViewPager(mViewPager, (String[]) titles.toArray(new String[1]));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_play_types;
    }

    @Override
    public DubPlayTypesPresenter createPresenter() {
        return new DubPlayTypesPresenter(this);
    }

    @Override
    public void initData() {
    }
}
