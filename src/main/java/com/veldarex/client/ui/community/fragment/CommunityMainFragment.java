package com.veldarex.client.ui.community.fragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;
import com.veldarex.client.event.AddRedPointEvent;
import com.veldarex.client.module.community.ClockData;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.ui.community.activity.DynamicSearchListActivity;
import com.veldarex.client.ui.community.activity.StudyFinishActivity;
import com.veldarex.client.ui.community.contract.CommunityMainContract;
import com.veldarex.client.ui.community.presenter.CommunityMainPresenter;
import com.veldarex.client.ui.my.usermessage.UserMessageActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityMainFragment extends BaseFragment<CommunityMainPresenter> implements CommunityMainContract.View {
    @BindView(R.id.bt_square)
    public TextView bt_square;
    @BindView(R.id.bt_question)
    public TextView bt_question;
    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;
    @BindView(R.id.tv_msg_unread)
    public TextView tvMsgUnread;
    @BindView(R.id.tv_question_new)
    public TextView tv_question_new;
    @BindView(R.id.iv_clock_in)
    public ImageView iv_clock_in;
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    /** Set when the clock-in screen is opened from here. */
    public boolean clockInTriggered;

    public static CommunityMainFragment newInstance() {
        return new CommunityMainFragment();
    }

    @Override
    public void loadData() {
        if (presenter != null) {
            presenter.loadClockData();
        }
        if (BaseApplication.isLogin() && presenter != null) {
            presenter.loadMessageCount(1);
            return;
        }

        updateMsgUnread(0);
    }

    public final void setupViewPager() {
        CommunityFragment squereFragment = CommunityFragment.newInstance();
        QAndAFragment qAndAFragment = QAndAFragment.newInstance();
        fragments.add(squereFragment);
        fragments.add(qAndAFragment);
        vp_bottom.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));
        vp_bottom.setOffscreenPageLimit(2);
        vp_bottom.setPagingEnabled(false);
        vp_bottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        bt_square.setTextColor(Color.parseColor("#000000"));
                        bt_square.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        bt_question.setTextColor(Color.parseColor("#585858"));
                        bt_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        break;
                    case 1:
                        bt_question.setTextColor(Color.parseColor("#000000"));
                        bt_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        bt_square.setTextColor(Color.parseColor("#585858"));
                        bt_square.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void refreshCurrentFragment() {
        if (vp_bottom.getCurrentItem() >= 0 && vp_bottom.getCurrentItem() < fragments.size()) {
            if (fragments.get(vp_bottom.getCurrentItem()) instanceof CommunityFragment) {
                CommunityFragment fragment = (CommunityFragment) fragments.get(vp_bottom.getCurrentItem());
                fragment.resetScroll();
            } else if (fragments.get(vp_bottom.getCurrentItem()) instanceof QAndAFragment) {
                QAndAFragment qAndAFragment = (QAndAFragment) fragments.get(vp_bottom.getCurrentItem());
                qAndAFragment.scrollToTopAndRefresh(true);
            }
        }
    }

    /**
     * A banner without an address leads to the questions.
     */
    public void onBannerClickWithoutUrl() {
        selectQuestionTab();
    }

    /**
     * The square below reloads: the clock-in badge and the unread count reload with it.
     */
    public void onChildRefresh() {
        loadData();
    }

    public void selectQuestionTab() {
        this.onViewClicked(bt_question);
    }

    @Override
    public void initView(View view) {
        setupViewPager();
        boolean isShow = (boolean) SharedPreferenceUtil.getInstance().
                getNotClear("QUESTION_NEW_SHOW", true);
        if (isShow) {
            tv_question_new.setVisibility(View.VISIBLE);
        } else {
            tv_question_new.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddRedPointEvent event) {
        if (BaseApplication.isLogin()) {
            presenter.loadMessageCount(1);
        }
    }

    @Override
    public void showMainError(String msg) {
        iv_clock_in.setVisibility(View.GONE);
    }

    public final void updateMsgUnread(int count) {
        if (!BaseApplication.isLogin()) {
            tvMsgUnread.setVisibility(View.GONE);
            return;
        }
        if (count > 0) {
            tvMsgUnread.setText(count > 99 ? "99+"
                    : String.valueOf(count));
            tvMsgUnread.setVisibility(View.VISIBLE);
        } else {
            tvMsgUnread.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_square, R.id.bt_question, R.id.rl_search, R.id.bt_msg, R.id.bt_clock_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_square:
                trackEvent("Click_to_enter_the_square");
                vp_bottom.setCurrentItem(0);
                break;
            case R.id.bt_question:
                trackEvent("Click_to_enter_the_question");
                vp_bottom.setCurrentItem(1);
                tv_question_new.setVisibility(View.GONE);
                SharedPreferenceUtil.getInstance().
                        putNotClear("QUESTION_NEW_SHOW", false);
                break;
            case R.id.rl_search:
                trackEvent("Search_hits");
                openActivity(DynamicSearchListActivity.class);
                break;
            case R.id.bt_msg:
                trackEvent("Click_to_enter_the_message_center");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(UserMessageActivity.class);
                }
                break;
            case R.id.bt_clock_in:
                trackEvent("Click_to_enter_the_daily");
                if (BaseApplication.checkLogin(getContext())) {
                    openActivity(StudyFinishActivity.class);
                    clockInTriggered = true;
                }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_main;
    }

    @Override
    public CommunityMainPresenter createPresenter() {
        return new CommunityMainPresenter(this);
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void showMessageCount(UserMessageCountBean countBean) {
        int count = 0;
        if (countBean != null
                && countBean.getData() != null) {
            count = countBean.getData().getAll();
        }
        updateMsgUnread(count);
        SharedPreferenceUtil.getInstance().put("redPoint", count);
    }

    @Override
    public void showClockData(ClockData bean) {
        if (bean.getData().isClock()) {
            iv_clock_in.setVisibility(View.VISIBLE);
        } else {
            iv_clock_in.setVisibility(View.GONE);
        }
    }


}
