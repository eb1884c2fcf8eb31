/*
 * Shows a user's follow and fan lists as two tabs in a pager under a sticky scroll layout, with a
 * pull-to-refresh header above. start() packs the uid and the starting tab into the intent.
 * initListeners relies on initData having read them already, since it builds both fragments with
 * that uid and opens the pager on that tab. Pulling the header asks the current tab's load-more
 * helper to refresh, then has the fragment scroll to the top and reload. The header also refreshes
 * itself shortly after setup.
 */
package com.veldarex.client.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.ui.community.contract.CommunityUserContract;
import com.veldarex.client.ui.community.fragment.CommunityUserSubFragment;
import com.veldarex.client.ui.community.presenter.CommunityUserPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

//个人主页
public class CommunityUserActivity extends BaseActivity<CommunityUserPresenter> implements CommunityUserContract.View {

    /**
     * Extra keys carry the class name as a suffix so they cannot collide with other extras in the
     * intent.
     */
    private static final String EXTRA_LIST_TYPE = "LIST_TYPE_" + CommunityUserActivity.class.getName();
    private static final String EXTRA_UID = "UID_" + CommunityUserActivity.class.getName();
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.tab_layout)
    CustomSlidingTabLayout tab_layout;
    @BindView(R.id.vp_bottom)
    CustomViewPager vp_bottom;
    @BindView(R.id.mStickyNestedScrollLayout)
    StickyNestedScrollLayout mStickyNestedScrollLayout;

    private String uid;

    //和viewpager适配的对象
    private ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int tabIndex = 0;

    /**
     * listType is the starting tab index: 0 is the follow list and 1 the fan list, matching the
     * fragment order in initViewPager.
     */
    public static void start(Activity activity,int listType, String uid) {
        Intent intent = new Intent(activity, CommunityUserActivity.class);
        intent.putExtra(EXTRA_LIST_TYPE, listType);
        intent.putExtra(EXTRA_UID, uid);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_user;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        super.initData();
        uid = getIntent().getStringExtra(EXTRA_UID);
        // Without the extra, tabIndex keeps its default of 0.
        tabIndex = getIntent().getIntExtra(EXTRA_LIST_TYPE,tabIndex);
    }

    @Override
    public void initListeners() {
        initPtrFrameLayout();
        initViewPager();
    }
    public void refreshCurrentFragment(){
        // The current index is checked against the list size first. The cast holds because
        // initViewPager adds only CommunityUserSubFragment instances.
        if(vp_bottom.getCurrentItem() < 0 || fragments.size() <= vp_bottom.getCurrentItem()){
            return;
        }
        ((CommunityUserSubFragment)fragments.get(vp_bottom.getCurrentItem())).scrollToTopAndLoad();
    }
    public PtrClassicFrameLayout getPtrClassicFrameLayout(){
        return mPtrClassicFrameLayout;
    }
    /**
     * 初始化PtrFrameLayout
     */
    private void initPtrFrameLayout() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //处理viewpager下拉刷新本页内容
                if (fragments.size() >= 2 && vp_bottom != null && fragments.get(vp_bottom.getCurrentItem()) != null
                    && ((CommunityUserSubFragment)fragments.get(vp_bottom.getCurrentItem())).getLoadMoreHelper() != null
                ) {
                    ((CommunityUserSubFragment)fragments.get(vp_bottom.getCurrentItem())).getLoadMoreHelper().refresh(() -> {
                        // After the helper's refresh finishes, the current fragment scrolls up and
                        // reloads. The lambda returns null because the callback type requires a
                        // return value.
                        refreshCurrentFragment();
                        return null;
                    });
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the content can be pulled down and, if the sticky
                // layout exists, it is scrolled to its top.
                boolean canRefresh = PtrDefaultHandler.checkContentCanBePulledDown(frame, mStickyNestedScrollLayout, header);
                //判断是否允许下拉
                if (mStickyNestedScrollLayout != null) {
                    return mStickyNestedScrollLayout.isAtTop() && canRefresh;
                }
                return canRefresh;
            }
        });
        //resistance阻尼系数
        mPtrClassicFrameLayout.setResistance(4.0f);
        //触发刷新时移动的位置比例
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Horizontal moves cancel the pull, so swiping between tabs does not trigger a refresh.
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        //初始化上次刷新时间
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        //回弹延时
        mPtrClassicFrameLayout.setDurationToClose(200);
        //返回刷新之前的位置延时
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        //松手时才触发刷新
        mPtrClassicFrameLayout.setPullToRefresh(false);
        //刷新保持头部
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // The first refresh is posted 100 ms later so the layout is ready. The null check covers a
        // view already unbound by then.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * 初始化Viewpager
     */
    private void initViewPager() {
        // Titles and fragments are added in the same order because the adapter pairs them by
        // index: 0 is follow and 1 is fans.
        titles.add(getString(R.string.personal_homepage_follow_count));
        titles.add(getString(R.string.personal_homepage_fens_count));
        CommunityUserSubFragment userSubFragment0 = CommunityUserSubFragment.newInstanceWithArgs(0,uid);
        CommunityUserSubFragment userSubFragment1 = CommunityUserSubFragment.newInstanceWithArgs(1,uid);
        fragments.add(userSubFragment0);
        fragments.add(userSubFragment1);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp_bottom.setAdapter(myPagerAdapter);
        tab_layout.setViewPager(vp_bottom);
        // The limit equals the fragment count of 2, so both tabs stay loaded when switching.
        vp_bottom.setOffscreenPageLimit(fragments.size());
        vp_bottom.setPagingEnabled(true);
        vp_bottom.setCurrentItem(tabIndex);
    }

    @Override
    public CommunityUserPresenter createPresenter() {
        return new CommunityUserPresenter(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // The right icon opens the user search screen.
                openActivity(UserSearchListActivity.class);
                break;
            default:
                break;
        }
    }

}
