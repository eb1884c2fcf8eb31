/*
 * Hosts a two-tab pager, the user's own works and saved Q&A items, inside a pull-to-refresh
 * container. initListeners builds the fragments and pager adapter first, then configures refresh.
 * A pull, or the automatic refresh posted 100 ms after setup, calls refreshSubFragments, which
 * reloads both tabs by casting them to their concrete fragment types. The fragments and titles
 * lists are handed to the pager adapter and must stay in matching order.
 */
package com.veldarex.client.ui.my.userrecord;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;
import com.veldarex.client.ui.community.fragment.CommunityQASubFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * My Works
 */
public class UserRecordActivity extends BaseActivity {

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tab_layout;
    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;

    /**
     * Index 0 must hold the UserRecordSubFragment and index 1 the CommunityQASubFragment, because
     * refreshSubFragments casts by position.
     */
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_userrecord;
    }

    @Override
    public UserRecordPresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // Fragments are built first so that the refresh handler and the delayed auto-refresh find
        // a populated list.
        initFragments();
        initRefresh();
    }

    /**
     * 刷新两个选项卡的内容
     */
    public final void refreshSubFragments() {
        // With any list size other than two, a refresh reloads nothing and neither cast runs.
        if (fragments.size() == 2) {
            ((UserRecordSubFragment) fragments.get(0)).loadData();
            ((CommunityQASubFragment)fragments.get(1)).resetList(true);
        }
    }

    /**
     * Returns the bound refresh container, which is null once the bindings have been cleared.
     */
    public PtrClassicFrameLayout getPtrFrameLayout() {
        return mPtrClassicFrameLayout;
    }

    public final void initRefresh() {
        //PtrClassicFrameLayout回弹阻力
        mPtrClassicFrameLayout.setResistance(4.0f);
        //PtrClassicFrameLayout触发刷新高度百分比
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Horizontal drags are left to the pager, so swiping between tabs does not start a
        // refresh.
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            // Refresh is allowed only when the pager, not the frame's own content argument, cannot
            // scroll further up, so a list that is scrolled down scrolls back before a pull can
            // refresh.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //滑动冲突处理
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, vp_bottom, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
//                下拉刷新具体逻辑处理
                refreshSubFragments();
            }
        });
        // The last-refresh time shown in the header is kept per this activity.
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);

        //PtrClassicFrameLayout回弹：头部关闭动画时间
        mPtrClassicFrameLayout.setDurationToClose(200);
        //PtrClassicFrameLayout回弹：头部回弹时间
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        //是否下拉时即刷新（否则释放后刷新）
        mPtrClassicFrameLayout.setPullToRefresh(false);
        //刷新时是否保持头部显示
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);

        // The auto-refresh is posted rather than called directly, which gives the pager and its
        // fragments 100 ms to attach; the null check covers the views being unbound before it
        // fires.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void initFragments(){
        titles.add("我的作品");
        titles.add("问答收藏");
        UserRecordSubFragment userRecordSubFragment = UserRecordSubFragment.newInstance();
        CommunityQASubFragment communityQASubFragment = CommunityQASubFragment.newInstance();
        fragments.add(userRecordSubFragment);
        fragments.add(communityQASubFragment);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),fragments,titles);
        vp_bottom.setAdapter(pagerAdapter);
        tab_layout.setViewPager(vp_bottom);
        // The offscreen limit equals the tab count, 2, so neither fragment is torn down while the
        // other is shown, and both stay reachable by refreshSubFragments.
        vp_bottom.setOffscreenPageLimit(fragments.size());
        vp_bottom.setPagingEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the back arrow is wired, and it closes the screen.
     */
    @OnClick({ R.id.iv_left})
    public void onViewClicked() {
        finish();
    }

}
