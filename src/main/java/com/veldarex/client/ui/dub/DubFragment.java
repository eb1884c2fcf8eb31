/*
 * Shows the dubbing home screen: a pull-to-refresh header, a row of play-type tabs and a pager
 * with one DubPlayTypesFragment per type. initRefresh arms an automatic refresh 100 ms after
 * setup. The refresh asks DubPresenter for data, and the presenter answers through
 * onPlayTypesLoaded or showError. A successful load builds the tabs and the pages from the same
 * list in the same order, so tab index i drives pager page i. selectTab restyles the tabs whenever
 * the page changes or the current tab is tapped again.
 */
package com.veldarex.client.ui.dub;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client.ui.dub.dubplaytyps.DubPlayTypesFragment;
import com.veldarex.client.ui.dub.dubwishpool.DubWishPoolActivity;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class DubFragment extends BaseFragment<DubPresenter> implements DubConstract.View {
    @BindView(R.id.tv_recommend_popular)
    public TextView tvRecommendPopular;
    @BindView(R.id.tv_wish_pool)
    public TextView tvWishPool;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.sticky_top_view_id)
    public View stickyTopViewId;
    @BindView(R.id.sticky_nav_view_id)
    public LinearLayout ll_tab_container;
    @BindView(R.id.sticky_scroll_view_id)
    public CustomViewPager mViewPager;
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Filled by setupViewPager with one entry per play type, and read by the pager adapter by
     * index.
     */
    public List<BaseFragment> playTypeFragments;
    /**
     * Set once play types arrive, so the refresh handler blocks further pulls; a failed load
     * leaves it false and allows another pull.
     */
    public boolean dataLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub;
    }

    @Override
    public void initView(View view) {
        if (MajiaUtils.isMajiabao()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            llTop.setLayoutParams(layoutParams);
        }
        mStickyNestedScrollLayout.setNavOffset(-DensityUtil.dip2px(getContext(), 50));
        initRefresh();
        // The wish pool screen is started only when checkLogin returns true; otherwise the tap
        // starts no activity here.
        tvWishPool.setOnClickListener(v -> {
            if (BaseApplication.checkLogin(getContext())) {
                startActivity(new Intent(getContext(), DubWishPoolActivity.class));
            }
        });

    }

    public final void initRefresh() {
        // The same header object is both the visible header and a UI handler, so it follows the
        // pull and refresh states.
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull to refresh only until the play types have been loaded once
                return !dataLoaded;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete is called later from onPlayTypesLoaded or showError, and that
                // ends the refresh animation.
                requestData();
            }
        });
        // The delayed autoRefresh starts the first load without a user pull; the null check covers
        // the case where unbind has cleared the field before the 100 ms have passed.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public void showEmpty() {

    }

    @Override
    public void showError(String message) {
        // Ends the refresh animation while dataLoaded stays false, so the user can pull again to
        // retry.
        mPtrClassicFrameLayout.refreshComplete();
        showToast(message);
    }


    @Override
    public DubPresenter createPresenter() {
        return new DubPresenter(this);
    }

    @Override
    public void onPlayTypesLoaded(DubPlayTypesBean bean) {
        mPtrClassicFrameLayout.refreshComplete();
        dataLoaded = true;
        for (DubPlayTypesBean.DataBean dataBean : bean.getData()) {
            // The tab is added to the container before its layout params are read, because it is
            // inflated with no parent and only gets LinearLayout params from addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_dub_play_typs_tab, null, false);
            ll_tab_container.addView(view);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Zero width with weight 1 splits the row evenly; for example, four play types each
            // take a quarter of the container width.
            layoutParams1.width = 0;
            layoutParams1.weight = 1;
            view.setLayoutParams(layoutParams1);
            ImageLoader.getInstance().loadImage((ImageView) view.findViewById(R.id.iv_icon), dataBean.getIcon());
            ((TextView) view.findViewById(R.id.tv_type_name)).setText(dataBean.getText());

        }
        for (int i = 0; i < ll_tab_container.getChildCount(); i++) {
            final int tabIndex = i;
            ((LinearLayout) ll_tab_container.getChildAt(i)).setOnClickListener(v -> {
                MobclickAgent.onEvent(getContext(), "material_type_title");
                // Checked before switching because setting the page that is already current fires
                // no onPageSelected, so selectTab is called directly in that case.
                boolean samePage = mViewPager.getCurrentItem() == tabIndex;
                mViewPager.setCurrentItem(tabIndex, false);
                if (samePage) {
                    selectTab(tabIndex);
                }

            });
        }
        // Pages are built from the same list as the tabs, so page order matches tab order.
        setupViewPager(bean.getData());
    }

    @Override
    public void onFailArmysLoaded(DubFailarmysBean bean, int index) {

    }

    @Override
    public void showWishPoolError(String message) {

    }

    public final void setupViewPager(List<DubPlayTypesBean.DataBean> list) {
        playTypeFragments = new ArrayList<>();
        for (DubPlayTypesBean.DataBean bean : list) {
            // Each page is created from its play type's video content types.
            DubPlayTypesFragment dubPlayTypesFragment = DubPlayTypesFragment.newInstance(bean.getVideoContentTypes());
            playTypeFragments.add(dubPlayTypesFragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; other pages kept alive stay started.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return playTypeFragments.get(i);
            }

            @Override
            public int getCount() {
                return playTypeFragments.size();
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change restyles the tabs through selectTab.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setPagingEnabled(false);
        mViewPager.setCurrentItem(0, false);
        // Styles the first tab directly, so the initial state does not depend on a page-change
        // callback.
        selectTab(0);
    }

    /**
     * Relies on the structure of each tab inflated in onPlayTypesLoaded: child 0 is a LinearLayout
     * holding the icon, child 1 is a LinearLayout holding the name, and child 2 is the marker
     * image. A different structure makes these casts fail. The selected tab gets a 38 dp icon,
     * bold highlighted text and a visible marker, and all other tabs get 30 dp icons and normal
     * text.
     */
    public final void selectTab(int position) {

        for (int i = 0; i < ll_tab_container.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) ll_tab_container.getChildAt(i);
            ImageView imageView = (ImageView) ((LinearLayout) linearLayout.getChildAt(0)).getChildAt(0);
            TextView textView = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(0);
            ImageView mark = (ImageView) linearLayout.getChildAt(2);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (position == i) {
                lp.height = DensityUtil.dip2px(getContext(), 38);
                lp.width = DensityUtil.dip2px(getContext(), 38);
                imageView.setLayoutParams(lp);
                // setTextSize(float) takes scaled pixels, so this is 14 sp against 12 sp for
                // unselected tabs.
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(Color.parseColor("#4c79ff"));
                mark.setVisibility(View.VISIBLE);
                // Sent on each selection, including the initial selectTab(0) and repeat taps; a
                // tap on a different tab therefore also sends the unlabelled event from the click
                // listener.
                MobclickAgent.onEvent(getContext(), "material_type_title", textView.getText().toString());
            } else {
                lp.height = DensityUtil.dip2px(getContext(), 30);
                lp.width = DensityUtil.dip2px(getContext(), 30);
                imageView.setLayoutParams(lp);
                textView.setTextSize(12);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(Color.parseColor("#333333"));
                // INVISIBLE rather than GONE keeps the marker's space, so a tab keeps its size
                // when the selection moves.
                mark.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Shared by the automatic first refresh and by manual pulls.
     */
    public final void requestData() {
        presenter.loadData();
    }
}
