/*
 * Shows the dubbing material screen: a pull-to-refresh frame loads the play types once, then
 * builds one weighted tab and one DubPlayTypesFragment page per type, in the same order so tab i
 * always matches page i. The refresh header's delayed autoRefresh starts the only load path,
 * requestData, whose result arrives in onPlayTypesLoaded or showError, and both end the refresh.
 * Tab clicks and page selection both route through updateTabs, which restyles every tab from the
 * shared position. The dataLoaded flag, shared with the refresh handler, stops further pulls once
 * a load has succeeded.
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
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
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

/**
 * 配音
 */

public class DubActivity extends BaseActivity<DubPresenter> implements DubConstract.View {

    /**
     * Filled by setupViewPager and read by the pager adapter; its index lines up with the tab
     * index in ll_tab_container.
     */
    public List<BaseFragment> fragments;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.sticky_scroll_view_id)
    public CustomViewPager mViewPager;
    @BindView(R.id.sticky_nav_view_id)
    public LinearLayout ll_tab_container;
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.tv_wish_pool)
    public TextView tvWishPool;
    /**
     * Set true on the first successful load; checkCanDoRefresh returns its negation, so
     * pull-to-refresh stays available only until then.
     */
    public boolean dataLoaded = false;

    @Override
    public DubPresenter createPresenter() {
        return new DubPresenter(this);
    }


    /**
     * Expects the same list that built the tabs, so page positions match tab positions; an empty
     * list gives zero pages and zero tabs.
     */
    public final void setupViewPager(List<DubPlayTypesBean.DataBean> list) {
        fragments = new ArrayList<>();
        for (DubPlayTypesBean.DataBean bean : list) {
            DubPlayTypesFragment dubPlayTypesFragment = DubPlayTypesFragment.newInstance(bean.getVideoContentTypes());
            fragments.add(dubPlayTypesFragment);
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the offscreen limit below keeps up to three neighbours on each side alive.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });

        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mViewPager.setPagingEnabled(false);
        // Selecting 0 on a fresh adapter may not trigger onPageSelected, so the first tab is
        // styled explicitly just after.
        mViewPager.setCurrentItem(0, false);

        updateTabs(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        tvTitle.setText("素材合辑");
        // The navigation offset is a negative 50dp, converted to pixels for the current screen by
        // DensityUtil.
        mStickyNestedScrollLayout.setNavOffset(-DensityUtil.dip2px(getActivity(),50));
        initRefreshHeader();
        // The wish pool opens only when checkLogin returns true; otherwise nothing is started
        // here.
        tvWishPool.setOnClickListener(view->{
            if(BaseApplication.checkLogin(getActivity())){
                startActivity(new Intent(getActivity(),DubWishPoolActivity.class));
            }

        });
    }


    public final void requestData() {
        presenter.loadData();
    }

    @Override
    public void onFailArmysLoaded(DubFailarmysBean armysBean, int tabPos) {

    }


    /**
     * Appends tab views without clearing the container, relying on dataLoaded to block any later
     * refresh that would call this again.
     */
    @Override
    public void onPlayTypesLoaded(DubPlayTypesBean bean) {
        mPtrClassicFrameLayout.refreshComplete();
        dataLoaded=true;
        for (DubPlayTypesBean.DataBean dataBean : bean.getData()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_dub_play_typs_tab, null, false);
            ll_tab_container.addView(view);
            // The inflated view takes LinearLayout params from the container; width 0 with weight
            // 1 shares the row equally, e.g. four types each get a quarter.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            view.setLayoutParams(params);
            ImageLoader.getInstance().loadImage((ImageView) view.findViewById(R.id.iv_icon), dataBean.getIcon());
            ((TextView) view.findViewById(R.id.tv_type_name)).setText(dataBean.getText());
        }

        // finalI captures the loop index for the lambda, since the lambda cannot read the changing
        // i.
        for (int i = 0; i < ll_tab_container.getChildCount(); i++) {
            int finalI = i;
            ((LinearLayout) ll_tab_container.getChildAt(i)).setOnClickListener(view -> {
                // This click event carries no tab name; updateTabs then logs the same event again
                // with the selected tab's name.
                MobclickAgent.onEvent(getActivity(),"material_type_title");
                mViewPager.setCurrentItem(finalI,false);
                updateTabs(finalI);
            });
        }
        setupViewPager(bean.getData());
    }

    /**
     * Ends the refresh animation so the user can pull again, since dataLoaded is still false after
     * a failure.
     */
    @Override
    public void showError(String msg) {
        mPtrClassicFrameLayout.refreshComplete();
        showToast(msg);
    }

    @Override
    public void showWishPoolError(String msg) {

    }

    public StickyNestedScrollLayout getStickyNestedScrollLayout() {
        return mStickyNestedScrollLayout;
    }

    public final void initRefreshHeader() {
        MyCustomHeader header = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return !dataLoaded;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
            }
        });
        // Starts the first load 100ms after setup; the null check covers the field having been
        // cleared by unbind before the delayed task runs.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * Depends on the include_dub_play_typs_tab structure: child 0 is a LinearLayout whose first
     * child is the icon, child 1 a LinearLayout whose first child is the name, child 2 the
     * underline image; changing that layout breaks these casts.
     */
    public final void updateTabs(int position) {
        for (int i = 0; i < ll_tab_container.getChildCount(); i++) {

            LinearLayout view = (LinearLayout) ll_tab_container.getChildAt(i);

            LinearLayout leftLinear = (LinearLayout) view.getChildAt(0);
            ImageView ivIcon = (ImageView) leftLinear.getChildAt(0);

            LinearLayout centerLinear = (LinearLayout) view.getChildAt(1);
            TextView tvTypeName = (TextView) centerLinear.getChildAt(0);

            ImageView ivBottomSelect = (ImageView) view.getChildAt(2);

            ViewGroup.LayoutParams params = ivIcon.getLayoutParams();


            // Selected tab gets a 38dp icon, 14sp bold blue text and a visible underline; others
            // get 30dp, 12sp normal dark text and an invisible underline that still keeps its
            // space.
            if (position == i) {
                params.height =DensityUtil.dip2px(getActivity(),38) ;
                params.width = DensityUtil.dip2px(getActivity(),38);
                ivIcon.setLayoutParams(params);

                tvTypeName.setTextSize(14f);
                tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTypeName.setTextColor(Color.parseColor("#4c79ff"));
                ivBottomSelect.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getActivity(),"material_type_title",tvTypeName.getText().toString());
            } else {
                params.height = DensityUtil.dip2px(getActivity(),30);
                params.width = DensityUtil.dip2px(getActivity(),30) ;
                ivIcon.setLayoutParams(params);

                tvTypeName.setTextSize(12f);
                tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTypeName.setTextColor(Color.parseColor("#333333"));
                ivBottomSelect.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
