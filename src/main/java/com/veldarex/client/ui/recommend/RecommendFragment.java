package com.veldarex.client.ui.recommend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ChangeIdolEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.BadgeUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.event.AddRedPointEvent;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.ui.main.chooseidol.ChooseIdolActivity;
import com.veldarex.client.ui.my.usermessage.UserMessageActivity;
import com.veldarex.client.ui.recommend.newest.RecommendNewestFragment;
import com.veldarex.client.ui.recommend.onlinetrans.OnlineTransActivity;
import com.veldarex.client.ui.web.WebViewActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client1.ui.recommend.popular.RecommendPopularFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

 public class RecommendFragment extends BaseFragment<RecommendPresenter> implements RecommendConstract.View {
     @BindView(R.id.vp_recommend_content)
     public ViewPager vp_recommend_content;
     @BindView(R.id.tv_message)
     public View tvMessage;
     @BindView(R.id.user_msg)
     public ImageView userMsg;
     @BindView(R.id.ll_message)
     public RelativeLayout llMessage;
     @BindView(R.id.study_box)
     public LinearLayout studyBox;
     @BindView(R.id.fifty_map)
     public LinearLayout fiftyMap;
     @BindView(R.id.tv_study)
     public TextView tvStudy;
     @BindView(R.id.tv_idol)
     public TextView tvIdol;
     @BindView(R.id.iv_idol)
     public ImageView ivIdol;
     @BindView(R.id.rl_idol)
     public LinearLayout rlIdol;
     @BindView(R.id.tv_online)
     public TextView tvOnline;
     @BindView(R.id.tv_quick_search)
     public TextView tvQuickSearch;
     @BindView(R.id.ll_top)
     public LinearLayout llTop;
     public List<BaseFragment> fragments;
     public SharedPreferences preferences;

     public static RecommendFragment newInstance() {
         RecommendFragment fragment = new RecommendFragment();
         return fragment;
     }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }

     @Override
     public int getLayoutId() {
         return R.layout.fragment_recommend;
     }

     @Override
     public void initView(View view) {
         if (MajiaUtils.isMajiabao()) {
             // statusBar
             LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
             layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
             llTop.setLayoutParams(layoutParams);
         }
         preferences = getContext().getSharedPreferences("dubbing_japan", Context.MODE_MULTI_PROCESS);
         int messageCount = (Integer) SharedPreferenceUtil.getInstance().get("redPoint", 0);
         setMessageVisibility(messageCount);
         if (!MajiaUtils.isMajiabao()) {
             tvStudy.setText("学韩语");
         } else {
             tvStudy.setText("爱上学韩语");
         }
         if (Constants.User.idol != null) {
             ImageLoader.getInstance().loadImage(ivIdol, Constants.User.idol.getImage(), R.drawable.idol_default, R.drawable.idol_default);
         }
         if (MajiaUtils.isMajiabao()) {
             rlIdol.setVisibility(View.INVISIBLE);
             tvOnline.setVisibility(View.INVISIBLE);
             tvQuickSearch.setVisibility(View.INVISIBLE);
         }
         initViewPager();
         checkNotificationPrompt();
     }

     public final void checkNotificationPrompt() {
         int notificationCount = preferences.getInt("notificationCount", 0);
         if (notificationCount < 2) { //通知栏弹框提示限制次数
             if (!NotificationManagerCompat.from(MyApplication.getInstance().getApplicationContext()).areNotificationsEnabled()) {
                 preferences.edit().putInt("notificationCount", notificationCount + 1).commit();
                 ShowPopWinowUtil.showNotification(this, vp_recommend_content);
             }
         }
     }

     public final void initViewPager() {
         fragments = new ArrayList<>();
         if (MajiaUtils.isMajiabao()) {
             fragments.add(RecommendPopularFragment.newInstance(1));
         } else {
             fragments.add(com.veldarex.client.ui.recommend.popular.RecommendPopularFragment.newInstance(1));
         }
         fragments.add(new RecommendNewestFragment());

         vp_recommend_content.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
             @Override
             public int getCount() {
                 return fragments.size();
             }

             @NonNull
             @Override
             public BaseFragment getItem(int position) {
                 return fragments.get(position);
             }
         });
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void addRedPoint(AddRedPointEvent redPointEvent) {
         if (BaseApplication.isLogin()) {
             presenter.loadMessageCount(1);
         }
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void changeIdol(ChangeIdolEvent changeIdolEvent) {
         if (BaseApplication.isLogin() && Constants.User.idol != null) {
             ImageLoader.getInstance().loadImage(ivIdol, Constants.User.idol.getImage(), R.drawable.idol_default, R.drawable.idol_default);
         }
     }

     @Override
     public RecommendPresenter createPresenter() {
         return new RecommendPresenter(this);
     }

     @Override
     public void initData() {

     }

     @Override
     public void showMessageCount(UserMessageCountBean userMessageCountBean) {
         int messageCount = 0;
         if (userMessageCountBean != null && userMessageCountBean.getData() != null) {
             messageCount = userMessageCountBean.getData().getAll();
         }
         setMessageVisibility(messageCount);
         BadgeUtil.setBadgeCount(getContext(), messageCount, R.drawable.badge);
         SharedPreferenceUtil.getInstance().put("redPoint", messageCount);
     }

     public final void setMessageVisibility(int count) {
         if (count == 0)
             tvMessage.setVisibility(View.GONE);
         else
             tvMessage.setVisibility(View.VISIBLE);
     }

     @Override
     public void onResume() {
         if (BaseApplication.isLogin()) {
             presenter.loadMessageCount(1);
         } else {
             setMessageVisibility(0);
         }
         super.onResume();
     }

     @OnClick({R.id.ll_message, R.id.study_box, R.id.fifty_map, R.id.rl_idol, R.id.tv_online, R.id.tv_quick_search})
     public void onViewClicked(View view) {
         switch (view.getId()) {
             case R.id.ll_message:
                 MobclickAgent.onEvent(getContext(), "home_message_centre");
                 if (BaseApplication.checkLogin(getActivity())) {
                     if (view.getId() == R.id.ll_message) {
                         openActivity(UserMessageActivity.class);
                     }
                 }
                 break;
             case R.id.study_box:
                 WebViewActivity.startWebViewBasic(getContext(), "https://edu.example/static/tool/index.html", "百宝箱", true, true, null, null);
                 break;
             case R.id.fifty_map:
                 WebViewActivity.startWebViewBasic(getContext(), "https://edu.example/static/appPage/50kana/index.html", "", false, false, null, null);
                 break;
             case R.id.rl_idol:
                 if (BaseApplication.checkLogin(getActivity())) {
                     openActivity(ChooseIdolActivity.class);
                 }

                 break;
             case R.id.tv_online:
                 openActivity(OnlineTransActivity.class);
                 break;
             case R.id.tv_quick_search:
                 WebViewActivity.startWebViewBasic(getContext(), Constants.QUICK_SEARCH_URL, "速查表", true, true, "速查表", "");
                 break;
         }
     }
 }
