/*
 * Shows the user's orders in four swipeable tabs and marks the unpaid tab with a count badge.
 * initListeners reads the starting tab from the "index" extra and builds the pages. Each onResume
 * asks the presenter for the unpaid count, which comes back through showUnpaidOrderCount and is
 * also broadcast as an AddOrderEvent.
 */
package com.client.ytkorean.netschool.ui.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.AddOrderEvent;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.ui.order.fragment.OrderAllFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.mTabView)
    public CustomSlidingTabLayout mTabView;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;

    /**
     * Filled once by initTabs, in the same order as tabTitles.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"全部", "待支付", "已支付", "已关闭"};
    public int initialIndex = 0;
    /**
     * Last count received; it lets initTabs badge the unpaid tab if the count arrived before the
     * tabs were built.
     */
    public int unpaidCount;


    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void showUnpaidOrderCount(NotPayOrderCountBean responseEntity) {
        int dataBean = responseEntity.getData();
        unpaidCount = dataBean;
        if (mTabView != null) {
            // Tab index 1 is the unpaid tab ("待支付"); a zero or negative count removes its badge.
            if (dataBean > 0)
                mTabView.showRedPoint(1, dataBean);
            else
                mTabView.hideRedPoint(1);
        }
        // Broadcast on the default EventBus so other subscribers see the same count, addRedPoint
        // included when this activity is registered.
        EventBus.getDefault().post(new AddOrderEvent(responseEntity.getData()));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddOrderEvent responseEntity) {
        if (mTabView != null) {
            // Shows the event's value on the unpaid tab as delivered, on the main thread.
            mTabView.showRedPoint(1, responseEntity.getOrderId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge refreshes after returning from another screen.
        presenter.loadUnpaidOrderCount();
    }

    @Override
    public void initListeners() {
        ivLeft.setOnClickListener(v -> finish());
        // Defaults to 0, the first tab, when the extra is absent.
        initialIndex = getIntent().getIntExtra("index", 0);
        initTabs();
    }

    public final void initTabs() {
        // Arguments follow tab order: -1 for the first tab, then 0, 1 and 3, matching the status
        // values documented on MyOrderService.getOrderList.
        fragments.add(OrderAllFragment.newInstance(-1));
        fragments.add(OrderAllFragment.newInstance(0));
        fragments.add(OrderAllFragment.newInstance(1));
        fragments.add(OrderAllFragment.newInstance(3));
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments);
        // A limit equal to the page count (4) keeps every order page alive while swiping.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPagingEnabled(true);
        mTabView.setViewPager(mViewPager, tabTitles);
        mViewPager.setCurrentItem(initialIndex);
        if (unpaidCount > 0)
            mTabView.showRedPoint(1, unpaidCount);
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

}
