/*
 * Shows two horizontal tab rows above a ViewPager. The first row lists modules, the second lists
 * the content types of the selected module, and there is one DubUserWorkSubFragment page per
 * content type. initViews asks the presenter for the type tree, which arrives in showWorkTypes or
 * showError; showWorkTypes fills both rows from the first module and builds the pages. A module
 * click rebuilds the second row and the pages, while a content-type click or a page swipe changes
 * tag2Adapter's selection and makes the page at currentPosition call refreshData. showWorkTypes
 * and the click handlers use the adapters that setupTabs creates, so setupTabs must run before the
 * presenter answers.
 */
package com.veldarex.client.ui.dub.dubuserwork;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.adapter.PublicPagerAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client.ui.dub.adapter.DubUserWorkTag2Adapter;
import com.veldarex.client.ui.dub.adapter.DubUserWorkTagAdapter;
import com.veldarex.client.ui.dub.dubuserwork.userworklist.DubUserWorkSubFragment;

import java.util.ArrayList;
import java.util.List;

public class DubUserWorkActivity extends BaseActivity<DubUserWorkPresenter> implements DubUserWorkConstract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.bt_back)
    public ImageView bt_back;
    @BindView(R.id.rv_tab_1)
    public RecyclerView rv_tab_1;
    @BindView(R.id.rv_tab_2)
    public RecyclerView rv_tab_2;
    @BindView(R.id.vp_bottom)
    public ViewPager mVpBottom;
    /**
     * Adapter for the module row; null until setupTabs creates it with an empty list.
     */
    public DubUserWorkTagAdapter tagAdapter;
    /**
     * Adapter for the content-type row; its selection is what getSelectedContentType returns.
     */
    public DubUserWorkTag2Adapter tag2Adapter;
    /**
     * Pages for the selected module, built from the same list as tag2Adapter's data and in the
     * same order, so a page index is also a row index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page the pager last reported, starting at 0; set by onPageSelected and reset to
     * 0 when a module click rebuilds the pages.
     */
    public int currentPosition ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub_user_work;
    }

    @Override
    public void initViews() {
        // Starts the load; the result comes back through showWorkTypes or showError.
        presenter.loadUserWorks();

    }

    @Override
    public void initListeners() {
        // Immersion mode draws content under the status bar, so the back button is pushed down by
        // the status bar height plus 9 dp to stay clear of it.
        StatusBarUtil.setImmersionMode(activity);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        // The cast requires bt_back's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bt_back.getLayoutParams();
        params.topMargin = statusBarHeight + DensityUtil.dip2px(getActivity(), 9f);
        setupTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int currentPosition) {
        // The parameter shadows the field, so the field is written through this.
        this.currentPosition = currentPosition;
        // Keeps the second row in step with the pager by selecting the row item at the same index
        // as the page.
        DubPlayTypesBean.DataBean.VideoContentTypesBean videoContentTypesBean = tag2Adapter.getItem(currentPosition);
        tag2Adapter.setSelected(videoContentTypesBean);
        if (this.currentPosition<fragments.size() && fragments.get(this.currentPosition) !=null) {
            DubUserWorkSubFragment fragment = (DubUserWorkSubFragment) fragments.get(currentPosition);
            fragment.refreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }



    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public DubUserWorkPresenter createPresenter() {
        return new DubUserWorkPresenter(this);
    }

    @Override
    public void showWorkTypes(DubPlayTypesBean moduleTypes) {
        // The old pages are dropped before anything else, so an empty response leaves the list
        // empty.
        fragments.clear();
        if (moduleTypes.getData().size() > 0) {
            List<DubPlayTypesBean.DataBean> moduleTypesChild = moduleTypes.getData();
            tagAdapter.setNewData((List<DubPlayTypesBean.DataBean>) moduleTypesChild);
            // Only the first module drives the initial state; if it is null or has no content
            // types, the module row is filled but nothing is selected and no pager adapter is set.
            if (moduleTypes.getData().get(0) != null && moduleTypes.getData().get(0).getVideoContentTypes() != null && moduleTypes.getData().get(0).getVideoContentTypes().size() > 0) {
                tagAdapter.setSelected(moduleTypes.getData().get(0));
                tag2Adapter.setNewData(moduleTypes.getData().get(0).getVideoContentTypes());
                tag2Adapter.setSelected(moduleTypes.getData().get(0).getVideoContentTypes().get(0));
                List<DubPlayTypesBean.DataBean.VideoContentTypesBean> videoContentTypes = moduleTypes.getData().get(0).getVideoContentTypes();
                //加载fragment
                if (videoContentTypes != null && videoContentTypes.size() > 0) {
                    // One page per content type of the first module, in row order.
                    for (DubPlayTypesBean.DataBean.VideoContentTypesBean videoContentTypesBean : videoContentTypes) {
                        DubUserWorkSubFragment fragment = new DubUserWorkSubFragment();
                        fragments.add(fragment);
                    }
                    mVpBottom.setAdapter(new PublicPagerAdapter(getSupportFragmentManager(), fragments));
                    mVpBottom.setCurrentItem(0);
                    // The listener is added after setCurrentItem(0), so that call does not reach
                    // onPageSelected.
                    mVpBottom.addOnPageChangeListener(this);
                    // currentPosition is still 0 on the first load, so page 0 is refreshed here
                    // directly because onPageSelected did not run for it.
                    if (currentPosition < fragments.size() && fragments.get(currentPosition) != null) {
                        DubUserWorkSubFragment fragment = (DubUserWorkSubFragment) fragments.get(currentPosition);
                        fragment.refreshData();
                    }
                }
            }
        }

    }

    /**
     * Returns tag2Adapter's current selection; valid only after setupTabs has created the adapter.
     */
    public DubPlayTypesBean.DataBean.VideoContentTypesBean getSelectedContentType() {
        return tag2Adapter.getSelected();
    }

    /**
     * Builds both row adapters with empty lists, gives each a horizontal layout manager and a
     * click handler, and wires the back button to finish the activity.
     */
    public final void setupTabs() {
        //模块
        tagAdapter = new DubUserWorkTagAdapter(new ArrayList<>());
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The module row and the content-type row report the same analytics event name.
                MobclickAgent.onEvent(DubUserWorkActivity.this,"home_alldub_more_module_title");
                // getItem can give null, and a null item makes the click do nothing.
                DubPlayTypesBean.DataBean dataBean = (DubPlayTypesBean.DataBean)adapter.getItem(position);
                if (dataBean !=null){
                    // A module click rebuilds the pages from the selected module's content types,
                    // and the page at currentPosition reloads. A module without content types
                    // leaves the second row and the pages as they were.
                    tagAdapter.setSelected(dataBean);
                    if (dataBean.getVideoContentTypes()!=null&&dataBean.getVideoContentTypes().size()>0){
                        tag2Adapter.setNewData(dataBean.getVideoContentTypes());
                        tag2Adapter.setSelected(dataBean.getVideoContentTypes().get(0));
                        // The old pages go from the fragment manager, or the new adapter would
                        // find them by their tags and show them in place of the new ones.
                        mVpBottom.setAdapter(null);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        for (Fragment fragment : fragments) {
                            // Pages the pager never instantiated have no fragment manager and are
                            // skipped.
                            if (fragment.getFragmentManager() != null) {
                                transaction.remove(fragment);
                            }
                        }
                        // The removal runs synchronously, so it is finished before the new adapter
                        // is set. It also does not throw if the activity state has already been
                        // saved.
                        transaction.commitNowAllowingStateLoss();
                        fragments.clear();
                        for (DubPlayTypesBean.DataBean.VideoContentTypesBean videoContentTypesBean : dataBean.getVideoContentTypes()) {
                            fragments.add(new DubUserWorkSubFragment());
                        }
                        mVpBottom.setAdapter(new PublicPagerAdapter(getSupportFragmentManager(), fragments));
                        // The new adapter starts at page 0, so the index is reset to match before
                        // the refresh below.
                        DubUserWorkActivity.this.currentPosition = 0;
                    }
                    // When the module has no content types, fragments and currentPosition are
                    // unchanged, so the page already showing from the previous module is
                    // refreshed.
                    if (DubUserWorkActivity.this.currentPosition < fragments.size() && fragments.get(DubUserWorkActivity.this.currentPosition) !=null) {
                        DubUserWorkSubFragment fragment = (DubUserWorkSubFragment) fragments.get(DubUserWorkActivity.this.currentPosition);
                        fragment.refreshData();
                    }
                }
            }
        });
        CustomLinearLayoutManager flexboxLayoutManager = new CustomLinearLayoutManager(activity);
        flexboxLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tab_1.setLayoutManager(flexboxLayoutManager);
        rv_tab_1.setAdapter(tagAdapter);

        //类型
        tag2Adapter = new DubUserWorkTag2Adapter(new ArrayList<>());
        tag2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(DubUserWorkActivity.this,"home_alldub_more_module_title");
                DubPlayTypesBean.DataBean.VideoContentTypesBean dataBean = (DubPlayTypesBean.DataBean.VideoContentTypesBean) adapter.getItem(position);
                // The pager is not moved. The new selection is set first, then the page at
                // currentPosition reloads.
                tag2Adapter.setSelected(dataBean);
                if (DubUserWorkActivity.this.currentPosition < fragments.size() && fragments.get(DubUserWorkActivity.this.currentPosition) !=null) {
                    DubUserWorkSubFragment fragment = (DubUserWorkSubFragment) fragments.get(DubUserWorkActivity.this.currentPosition);
                    fragment.refreshData();
                }
            }
        });
        CustomLinearLayoutManager flexboxLayoutManager2 = new CustomLinearLayoutManager(activity);
        flexboxLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rv_tab_2.setLayoutManager(flexboxLayoutManager2);
        rv_tab_2.setAdapter(tag2Adapter);
        bt_back.setOnClickListener(v -> finish());
    }

}
