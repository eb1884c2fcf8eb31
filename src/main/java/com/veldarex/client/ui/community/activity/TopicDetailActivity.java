/*
 * Shows one community topic: a header with its name, synopsis, counts and subscribe button, above
 * two CommunityListFragment pages in a swipeable pager. The topic id comes from the "tId" extra
 * set by start(). A pull-to-refresh gesture, also fired automatically shortly after setup, goes
 * through the current page's LoadMoreHelper and then into refreshData. refreshData asks the
 * presenter for the topic detail and reloads the lists. The presenter answers through
 * showTopicDetail, and through showTopicEmpty, which flips the local subscription flag. The fields
 * topic and firstLoad are shared between these callbacks.
 */
package com.veldarex.client.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityTopicBean;
import com.veldarex.client.ui.community.contract.TopicDetailContract;
import com.veldarex.client.ui.community.fragment.CommunityFragment;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;
import com.veldarex.client.ui.community.presenter.TopicDetailPresenter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailContract.View {

    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;

    @BindView(R.id.tv_top_content)
    public TextView tvTopContent;

    @BindView(R.id.head_container)
    public RelativeLayout head_container;

    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;

    @BindView(R.id.bt_hot)
    public TextView btHot;
    @BindView(R.id.bt_new)
    public TextView btNew;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.bt_subscribe)
    public TextView btSubscribe;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_tip)
    public TextView tvTip;

    /**
     * Null until showTopicDetail delivers a non-null topic, so the subscribe and publish actions
     * have to cope with it being absent.
     */
    public CommunityTopicBean topic;
    /**
     * Index 0 and 1 are the two pager pages and are indexed by getCurrentItem(); the refresh paths
     * do nothing unless both entries exist.
     */
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    public int topicId = -1;
    /**
     * True until the first refreshData call gets past its guards, so only the first load reloads
     * both lists at once.
     */
    public boolean firstLoad = true;

    @Override
    public TopicDetailPresenter createPresenter() {
        return new TopicDetailPresenter(this);
    }

    /**
     * Logs an analytics event carrying the topic id, then launches this activity with the id under
     * the "tId" key that initData reads back.
     */
    public static void start(Context context, int topic_id) {
        MobclickAgent.onEvent(BaseApplication.getContext(), "Click_to_enter_the_topic_details", "话题id："+topic_id);
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("tId", topic_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_topic_detail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Immersion mode lets content draw under the status bar, so the header gets top padding
        // equal to the status bar height to keep its views below it.
        StatusBarUtil.setImmersionMode(activity);
        StatusBarUtil.setLightMode(activity);
        int height = StatusBarUtil.getStatusBarHeight(activity);
        head_container.setPadding(0, height, 0, 0);
        // Each list fragment captures topicId when it is created, so the extra read in initData
        // must already be in topicId for the lists to belong to this topic.
        initViewPager();
        initPullRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // Stays -1 when the activity was started without the "tId" extra.
        topicId = getIntent().getIntExtra("tId", -1);
    }

    public PtrClassicFrameLayout getPtrLayout() {
        return mPtrClassicFrameLayout;
    }

    public void initPullRefresh() {
        if (mPtrClassicFrameLayout == null) {
            return;
        }
        MyCustomHeader header = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The sticky scroll layout is checked here instead of the content view the
                // framework passes in.
                boolean res = PtrDefaultHandler.checkContentCanBePulledDown(frame, mStickyNestedScrollLayout, header);
                if (null != mStickyNestedScrollLayout) {
                    //res 等于 true 表示列表已达到顶部，此时还需判断嵌套滚动控件StickyNestedScrollLayout是否到达顶部
                    //两者都等于 true 才能触发下拉刷新
                    res = mStickyNestedScrollLayout.isAtTop() && res;
                }
                return res;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 刷新
                if (fragments.size() >= 2 && vp_bottom != null) {
                    // The current page's fragment must exist and must already have its
                    // LoadMoreHelper, otherwise the refresh is dropped.
                    if ((CommunityListFragment) fragments.get(vp_bottom.getCurrentItem()) == null
                            || ((CommunityListFragment) fragments.get(vp_bottom.getCurrentItem())).getLoadMoreHelper() == null) {
                        return;
                    }
                    ((CommunityListFragment) fragments.get(vp_bottom.getCurrentItem())).getLoadMoreHelper().refresh(() -> {
                        // Runs as the refresh action of the current page's LoadMoreHelper, so the
                        // header and the lists reload only once that helper has reset its paging.
                        refreshData();
                        return null;
                    });
                }
            }
        });
        // The 100 ms delay lets layout finish before autoRefresh runs onRefreshBegin, which makes
        // the first data load. The null check covers unbind having cleared the field in the
        // meantime.
        mPtrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }
        }, 100);
    }

    public final void initViewPager() {
        CommunityListFragment fragment1 = CommunityListFragment.newInstance(0, topicId);
        CommunityListFragment fragment2 = CommunityListFragment.newInstance(1, topicId);
        fragments.add(fragment1);
        fragments.add(fragment2);
        vp_bottom.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 2 both fragments stay attached, so refreshData can call refreshList on
        // the page that is not showing.
        vp_bottom.setOffscreenPageLimit(2);
        vp_bottom.setPagingEnabled(true);
        vp_bottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 turns btNew black and btHot grey, and page 1 does the reverse, so the
                // darker button always marks the visible page.
                switch (position) {
                    case 0:
                        btHot.setTextColor(Color.parseColor("#afafaf"));
                        btNew.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 1:
                        btNew.setTextColor(Color.parseColor("#afafaf"));
                        btHot.setTextColor(Color.parseColor("#000000"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The topic detail is requested even when the list guards below bail out. On the first pass
     * both lists reload; after that only the visible page does. For example, on page 1 a second
     * refresh reloads fragments.get(1) alone.
     */
    public void refreshData() {
        if (presenter != null)
            presenter.getTopicDetail(topicId);

        if (fragments.size() < 2 || vp_bottom == null) {
            return;
        }
        if (firstLoad) {
            firstLoad = false;
            ((CommunityListFragment) fragments.get(0)).refreshList();
            ((CommunityListFragment) fragments.get(1)).refreshList();
        } else {
            ((CommunityListFragment) fragments.get(vp_bottom.getCurrentItem())).refreshList();
        }
    }

    @OnClick({R.id.iv_left, R.id.bt_new, R.id.bt_hot, R.id.bt_subscribe, R.id.bt_contribution, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Subscribing needs a loaded topic because the presenter takes the topic's own id, not
            // topicId.
            case R.id.bt_subscribe:
                if (presenter != null && topic != null)
                    presenter.subscribeTopic(topic.getId());
                break;
            case R.id.bt_contribution:
                openActivity(CommunityTopicCommitActivity.class);
                break;
            case R.id.bt_add:
                // Publishing is refused with a toast while an upload is in progress. Otherwise it
                // goes ahead only if the login check passes, and it passes topic, which is still
                // null if the detail has not arrived.
                if (CommunityFragment.isUploading){
                    showToast(getString(R.string.community_publish_toast_7));
                    return;
                }
                if (BaseApplication.checkLogin(getActivity()))
                    CommunityDynamicPublishActivity.startPublishActivity(getActivity(), topic);
                break;
            // bt_new selects page 0 and bt_hot selects page 1, matching the colour switch in
            // onPageSelected.
            case R.id.bt_new:
                vp_bottom.setCurrentItem(0);
                break;
            case R.id.bt_hot:
                vp_bottom.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showTopicDetailError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showTopicDetail(CommunityTopicBean topic) {
        // A null result is ignored and keeps any topic already shown.
        if (topic == null)
            return;
        this.topic = topic;
        if (!TextUtils.isEmpty(topic.getName())) {
            tvTitle.setText(topic.getName());
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(topic.getTitleSynopsis())) {
            tvDesc.setText(topic.getTitleSynopsis());
        } else {
            tvDesc.setText("");
        }
        // Browse and participation counts are passed through StringUtils.getSimpleCount before
        // being put into the tip string.
        tvTip.setText(getString(R.string.community_topic_detail_tip, StringUtils.getSimpleCount(topic.getBrowseNum()), StringUtils.getSimpleCount(topic.getPartakeNum())));

        updateSubscribeButton();

        // INVISIBLE rather than GONE keeps the count's space in the layout when the count is zero
        // or negative.
        if (topic.getNum() > 0) {
            tvNum.setText(getString(R.string.community_topic_detail_num, topic.getNum()));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(topic.getTopStr())){
            rl_top.setVisibility(View.VISIBLE);
            // A run of leading spaces is prepended so the top text starts indented inside rl_top.
            tvTopContent.setText("           "+topic.getTopStr());
        }else {
            rl_top.setVisibility(View.GONE);
            tvTopContent.setText("");
        }
    }

    @Override
    public void showTopicFollowError(String errorMessage) {
        showToast(errorMessage);
    }

    /**
     * Flips the locally held subscription flag, setting 0 if it was subscribed and 1 if not, shows
     * the matching toast and redraws the button. Nothing happens if no topic has loaded yet.
     */
    @Override
    public void showTopicEmpty() {
        if (topic == null)
            return;
        if (topic.isSubscribe()) {
            topic.setIsSubscribe(0);
            showToast(getString(R.string.community_topic_detail_toast_2));
        } else {
            topic.setIsSubscribe(1);
            showToast(getString(R.string.community_topic_detail_toast));
        }
        updateSubscribeButton();
    }

    /**
     * Subscribed topics get the bt_3 label, the bg_community_5 background and coloured text;
     * unsubscribed ones get bt_2, bg_community_4 and white text.
     */
    public final void updateSubscribeButton() {
        if (topic == null)
            return;
        if (topic.isSubscribe()) {
            btSubscribe.setText(R.string.community_topic_detail_bt_3);
            btSubscribe.setBackgroundResource(R.drawable.bg_community_5);
            btSubscribe.setTextColor(Color.parseColor("#7e89fe"));
        } else {
            btSubscribe.setText(R.string.community_topic_detail_bt_2);
            btSubscribe.setBackgroundResource(R.drawable.bg_community_4);
            btSubscribe.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
