/*
 * The "My" tab screen, showing the user's avatar, nickname and VIP card, a grid of account menu
 * entries and, outside audit mode, a grid of companion-app tools. The presenter does the network
 * work and calls back into this view: initViews asks for user detail when logged in,
 * onUserDetailReceived re-posts it as a LoginSuccessEvent, and loginSuc copies it into the static
 * Constants.User fields before refreshVipState renders the card. onResume reads those same statics
 * back, so changes made on other screens show up on return. SharedPreferenceUtil holds the shared
 * "redPoint" unread count and the "CourseSchoolToken" used by the web class entry.
 */
package com.veldarex.client1.ui.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.BadgeUtil;
import com.client.ytkorean.library_base.utils.CustomSpannableStringBuilder;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.event.AddRedPointEvent;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.LoginOutEvent;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.my.MyMenuBean;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.ui.knowledgecircle.KnowledgeCircleActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.AllToolActivity;
import com.veldarex.client.ui.my.MyConstract;
import com.veldarex.client.ui.my.MyPresenter;
import com.veldarex.client.ui.my.PrivilegeCenterActivity;
import com.veldarex.client.ui.my.SysSettingActivity;
import com.veldarex.client.ui.my.adapter.MyMenuAdapter;
import com.veldarex.client.ui.my.feedback.FeedBackActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.ui.my.userinfo.UserInfoEditActivity;
import com.veldarex.client.ui.my.usermessage.UserMessageActivity;
import com.veldarex.client.ui.my.userrecord.UserRecordActivity;
import com.veldarex.client1.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyPresenter> implements MyConstract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.fl_head)
    public FrameLayout flHead;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.tv_vip_title)
    public TextView tv_vip_title;
    @BindView(R.id.vip_iv)
    public ImageView vip_iv;
    @BindView(R.id.vip_iv_2)
    public ImageView vip_iv_2;
    @BindView(R.id.bt_vip)
    public TextView bt_vip;
    @BindView(R.id.tv_vip_time)
    public TextView tv_vip_time;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;
    @BindView(R.id.ll_user_name)
    public RelativeLayout llUserName;
    @BindView(R.id.tv_myrecord_count)
    public TextView tvMyrecordCount;
    @BindView(R.id.ll_myrecord)
    public RelativeLayout llMyrecord;
    @BindView(R.id.ll_user_center)
    public LinearLayout llUserCenter;
    @BindView(R.id.tv_menu)
    public TextView tv_menu;
    @BindView(R.id.rv_menu)
    public RecyclerView rv_menu;
    @BindView(R.id.srl_tool)
    public RelativeLayout srl_tool;
    @BindView(R.id.tv_tool)
    public TextView tv_tool;
    @BindView(R.id.tv_study_time)
    public TextView tv_study_time;
    @BindView(R.id.rv_tool)
    public RecyclerView rv_tool;
    @BindView(R.id.rl_myVip)
    public LinearLayout rl_myVip;
    @BindView(R.id.tv_user_time)
    public TextView tv_user_time;
    @BindView(R.id.mScrollView)
    public NestedScrollView mScrollView;

    /**
     * Adapter for the account menu grid; onResume rebuilds its list on each resume, so the channel
     * and audit checks are run again.
     */
    public MyMenuAdapter menuAdapter;
    /**
     * Adapter for the tool grid; stays null in audit mode because setupMenus never creates it
     * there.
     */
    public MyMenuAdapter toolAdapter;

    /**
     * Last user detail from a LoginSuccessEvent; null until one arrives, after which onResume
     * overwrites its sex, icon and nickname from Constants.User.
     */
    public UserDetailBean userDetail;

    /**
     * Host activity, assigned in both onCreate and initViews; onResume reads todayLearnTime from
     * it.
     */
    public MainActivity mainActivity;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_majia;
    }

    @Override
    public void resetUserState() {
        // Same reset sequence as exitLogin: wipe the session, zero the in-app red point and clear
        // the launcher badge.
        clearUserSession();
        updateRedPointBadge(0);
        BadgeUtil.resetBadgeCount(getActivity(), R.drawable.badge);
    }

    /**
     * Order matters: the whole preference store is cleared first (including "redPoint" and
     * "CourseSchoolToken"), then the static login state, then the views. Because the token key is
     * written back as an empty string, the web class entry treats it as missing and fetches a new
     * token.
     */
    public final void clearUserSession() {
        SharedPreferenceUtil.getInstance().clear();
        BaseApplication.loginToken = "";
        Constants.User.nickName = "";
        Constants.User.icon = "";
        Constants.User.userInfo = null;
        Constants.User.isMembers = 0;
        Constants.User.isOldMembers = 0;
        MyApplication.getInstance().clearLoginState();
        username.setText(getString(R.string.default_user_name));
        ivAvatar.setImageResource(R.drawable.default_headimg);
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "");
        showDefaultVip();
    }

    public final List<MyMenuBean> buildMenuItems() {
        List<MyMenuBean> list = new ArrayList<>();
        // The web class entry is dropped only when both conditions hold. Audit mode on channel
        // "huawei" hides it; audit mode on any other channel, or no audit mode, shows it. The
        // feedback and settings entries are always present.
        if (!BaseApplication.isAudit || !MateDataUtils.getChannelCode(getContext()).equals("huawei")) {
            list.add(new MyMenuBean(R.mipmap.wx, getString(R.string.mine_web_class)));
        }
        list.add(new MyMenuBean(R.mipmap.yjfk, getString(R.string.mine_feedback)));
        list.add(new MyMenuBean(R.mipmap.shezhi, getString(R.string.mine_sys)));
        return list;
    }

    public final List<MyMenuBean> buildToolItems() {
        List<MyMenuBean> list = new ArrayList<>();
        // Each tool entry carries a package name as its third argument; the tool click handler
        // reports it to analytics and passes it to AppUtils.goRate.
        list.add(new MyMenuBean(R.drawable.hydc, getString(R.string.mine_tool_hydc), getString(R.string.mine_tool_hydc_package)));
        list.add(new MyMenuBean(R.drawable.ytry, getString(R.string.mine_tool_ytry), getString(R.string.mine_tool_ytry_package)));
        list.add(new MyMenuBean(R.drawable.ytyy, getString(R.string.mine_tool_ytyy), getString(R.string.mine_tool_ytyy_package)));
        list.add(new MyMenuBean(R.drawable.rydc, getString(R.string.mine_tool_rydc), getString(R.string.mine_tool_rydc_package)));
        return list;
    }

    public final void setupMenus() {
        menuAdapter = new MyMenuAdapter(buildMenuItems());
        menuAdapter.setOnItemClickListener(this);
        // Both grids use four columns, so three or four entries fit on one row.
        rv_menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_menu.setAdapter(menuAdapter);

        // In audit mode the whole tool section is hidden and no click handler is attached to it.
        if (BaseApplication.isAudit) {
            srl_tool.setVisibility(View.GONE);
        } else {
            srl_tool.setVisibility(View.VISIBLE);
            toolAdapter = new MyMenuAdapter(buildToolItems());
            toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem can return null for a position outside the data, so the click is
                    // ignored instead of crashing on the cast result.
                    MyMenuBean bean = (MyMenuBean) adapter.getItem(position);
                    if (bean == null) {
                        return;
                    }
                    MobclickAgent.onEvent(getContext(), "app_tool_click", bean.getPackageName());
                    AppUtils.goRate(contextOf(MyFragment.this), bean.getPackageName());
                }
            });
            rv_tool.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rv_tool.setAdapter(toolAdapter);
        }
    }

    /**
     * Static helper that lets the anonymous click listener reach the context field the fragment
     * inherits from BaseFragment.
     */
    public static Context contextOf(MyFragment fragment) {
        return fragment.context;
    }

    /**
     * Non-member state of the VIP card: both badge images are hidden and the invite texts are
     * shown. clearUserSession and the last branch of refreshVipState both use it.
     */
    public final void showDefaultVip() {
        vip_iv.setVisibility(View.GONE);
        vip_iv_2.setVisibility(View.GONE);
        tv_vip_title.setText(Html.fromHtml("开通VIP"));
        tv_vip_time.setText(Html.fromHtml("点亮会员标志，享受尊贵特权"));
        bt_vip.setText(Html.fromHtml("免费开通"));
    }

    public final void showWeixinDialog() {
        // The WeChat account name comes from the app config window of type "winType8"; if that
        // window is absent, the name falls back to an empty string and the dialog still opens.
        AppConfig.DataBean.AllWindowData data = AppConfigUtils.getAllWindowByType("winType8");
        String weixin = data == null ? "" : data.getWinWeixin();
        // The two substrings given after the SpannableString are recoloured with #ffff33 inside
        // the body text before it is passed to the common dialog.
        ShowFlowDialogUtils.showCommonDialog("公众资讯",
                CustomSpannableStringBuilder.valueOf(SpannableUtil.changeTextColor(Color.parseColor("#ffff33"), new SpannableString("专业韩语备考平台\n关注即可免费领取\n“真题资料包”"), "免费", "“真题资料包”")),
                "官方唯一公众号：" + weixin, "1.打开微信选择“+”菜单中“添加好友”\n2.选择公众号 粘贴搜索\n3.关注公众号~设置特别关注",
                R.drawable.gongzhong_tianjia, weixin, null, true);
    }

    /**
     * Three exclusive states, with an active membership taking precedence. isMembers == 1 shows
     * the expiry date and both badges. Otherwise isOldMembers == 1 shows the expired text with
     * only the second badge. Anything else shows the default invite.
     */
    public final void refreshVipState() {
        if (Constants.User.isMembers == 1) {
            tv_vip_title.setText(Html.fromHtml("星光VIP"));
            // vipEndTime is formatted in loginSuc, so the date shown is the one from the most
            // recent user detail.
            tv_vip_time.setText(String.format(getString(R.string.valid_until_format), Constants.User.vipEndTime));
            bt_vip.setText(Html.fromHtml("会员中心"));
            vip_iv.setVisibility(View.VISIBLE);
            vip_iv_2.setVisibility(View.VISIBLE);
        } else if (Constants.User.isOldMembers == 1) {
            vip_iv.setVisibility(View.GONE);
            vip_iv_2.setVisibility(View.VISIBLE);
            tv_vip_title.setText(Html.fromHtml("星光VIP"));
            tv_vip_time.setText(Html.fromHtml("已过期去续费"));
            bt_vip.setText(Html.fromHtml("会员中心"));
        } else {
            showDefaultVip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddRedPointEvent event) {
        if (BaseApplication.isLogin()) {
            // Refreshes through the presenter only for a logged-in user; the same call runs on
            // every onResume.
            presenter.fetchItemAt(1);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries are told apart by their logo resource id, so two menu items sharing an icon
        // would run the same action. Ids with no matching case fall through to default and do
        // nothing.
        MyMenuBean bean = (MyMenuBean) adapter.getData().get(position);
        switch (bean.getLogoRes()) {
            case R.mipmap.wx:
                MobclickAgent.onEvent(getContext(), "my_interWeb");
                if (BaseApplication.checkLogin(getActivity())) {
                    // A cached token lets the web class open at once. With no token, fetchToken is
                    // called, and onInterWebTokenReceived stores the result and then navigates.
                    String token = (String) SharedPreferenceUtil.getInstance()
                            .get("CourseSchoolToken", "");
                    if (!TextUtils.isEmpty(token)) {
                        ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
                    } else {
                        presenter.fetchToken();
                    }
                }
                break;
            case R.mipmap.zlq:
                if (BaseApplication.checkLogin(getActivity())) {
                    MobclickAgent.onEvent(getContext(), "my_know_cirle");
                    openActivity(KnowledgeCircleActivity.class);
                }
                break;
            case R.mipmap.yjfk:
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(FeedBackActivity.class);
                }
                break;
            case R.mipmap.shezhi:
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(SysSettingActivity.class);
                }
                break;
            case R.mipmap.gzh:
                MobclickAgent.onEvent(getContext(), "my_sharewx");
                showWeixinDialog();
                break;
            case R.mipmap.fjsq:
                MobclickAgent.onEvent(getContext(), "my_fanju");
                WxConfigUtils.onBackFlow("counselor");
                break;
            case R.mipmap.pysq:
                MobclickAgent.onEvent(getContext(), "my_dub_group");
                WxConfigUtils.onBackFlow("counselor");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        // Local cleanup runs only when the event reports that the logout has not already been
        // done.
        if (!event.isLoggedOut()) {
            clearUserSession();
            updateRedPointBadge(0);
            BadgeUtil.resetBadgeCount(getActivity(), R.drawable.badge);
        }
    }

    @Override
    public void showToast(String msg) {
        // requireContext throws if the fragment is no longer attached, so this toast only works
        // while the fragment is on screen.
        ToastUtil.showToastShort(requireContext(), msg);
    }

    @Override
    public void showRecordNum(BaseDataT<Integer> pDataBean) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets a zero red point without a network call.
        if (BaseApplication.isLogin()) {
            presenter.fetchItemAt(1);
        } else {
            updateRedPointBadge(0);
        }
        // Pushes the current static profile back into the cached detail so it matches edits made
        // on other screens.
        if (userDetail != null && userDetail.getData() != null) {
            userDetail.getData().setSex(Constants.User.sex);
            userDetail.getData().setIcon(Constants.User.icon);
            userDetail.getData().setNickName(Constants.User.nickName);
        }
        // Avatar and name are refreshed only when an icon is known; otherwise the views keep
        // whatever initViews or clearUserSession set.
        if (!TextUtils.isEmpty(Constants.User.icon)) {
            ImageLoader.getInstance().loadImage(ivAvatar, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
            username.setText(Constants.User.nickName);
        }
        presenter.fetchMessageCount();

        // The bound view can be null, so it is checked before the host's learn time is written as
        // plain text.
        if (tv_study_time != null) {
            tv_study_time.setText(String.valueOf(mainActivity.todayLearnTime));
        }

        if (menuAdapter != null) {
            // Rebuilds the menu list so a change in audit state or channel takes effect, and hands
            // the new list to the adapter's b method.
            menuAdapter.b(buildMenuItems());
        }

        refreshVipState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent event) {
        // The bean from the event becomes the cached userDetail; the statics and views are updated
        // only if it carries data.
        userDetail = event.getBean();
        if (userDetail.getData() != null) {
            Constants.User.icon = userDetail.getData().getIcon();
            Constants.User.nickName = userDetail.getData().getNickName();
            Constants.User.sex = userDetail.getData().getSex();
            Constants.User.configOpen = userDetail.getData().getConfigOpen();
            ImageLoader.getInstance().loadImage(ivAvatar, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
            username.setText(userDetail.getData().getNickName());
            // getEndTime is read as epoch milliseconds and formatted year-month-day in the
            // device's default time zone, which is the text refreshVipState shows for active
            // members.
            Constants.User.vipEndTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(userDetail.getData().getEndTime()));
            Constants.User.isMembers = userDetail.getData().getIsMembers();
            Constants.User.isOldMembers = userDetail.getData().getIsOldMembers();
            Constants.User.singEnergy = userDetail.getData().getSingEnergy();
            Constants.User.dubEnergy = userDetail.getData().getDubEnergy();

            // The card is rendered only after isMembers and isOldMembers have been updated just
            // above.
            refreshVipState();
        }
    }

    @OnClick({R.id.srl_tool, R.id.iv_msg, R.id.ll_user_center, R.id.ll_myrecord, R.id.rl_myVip})
    public void onViewClicked(View view) {
        // Every target except the tool section first passes BaseApplication.checkLogin, and each
        // click proceeds only if that check returns true.
        switch (view.getId()) {
            case R.id.rl_myVip:
                if (BaseApplication.checkLogin(getContext())) {
                    PrivilegeCenterActivity.start2((Context) getActivity());
                }
                break;
            case R.id.iv_msg:
                MobclickAgent.onEvent(getContext(), "my_message_centre");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(UserMessageActivity.class);
                }
                break;
            case R.id.ll_user_center:
                MobclickAgent.onEvent(getContext(), "my_setting");
                if (BaseApplication.checkLogin(getActivity())) {
                    // In this branch a minimal UserDetailBean is built from the static uid, icon,
                    // nickname and sex for the edit screen; otherwise the homepage is opened by
                    // uid.
                    if (MajiaUtils.isMajiabao()) {
                        UserDetailBean.DataBean pDataBean = new UserDetailBean.DataBean();
                        pDataBean.setUid(Constants.User.uid);
                        pDataBean.setIcon(Constants.User.icon);
                        pDataBean.setNickName(Constants.User.nickName);
                        pDataBean.setSex(Constants.User.sex);
                        UserDetailBean userDetailBean = new UserDetailBean();
                        userDetailBean.setData(pDataBean);
                        UserInfoEditActivity.start(getActivity(), userDetailBean);
                    } else {
                        PersonalHomepageActivity.startHomepage(context, Constants.User.uid);
                    }
                }
                break;
            case R.id.ll_myrecord:
                MobclickAgent.onEvent(getContext(), "my_works");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(UserRecordActivity.class);
                }
                break;
            case R.id.srl_tool:
                // The full tool list opens without a login check.
                openActivity(AllToolActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginOut(LoginOutEvent event) {
        // A LoginOutEvent only asks the presenter for VIP info; the session is not cleared here.
        presenter.fetchVipInfo();
    }

    @Override
    public void initViews(View view) {
        // Pushes the scroll view below the status bar by setting its top margin to the status bar
        // height. The cast assumes the scroll view's parent is a RelativeLayout.
        if (MajiaUtils.isMajiabao()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
            params.topMargin = statusBarHeight;
            mScrollView.setLayoutParams(params);
        }
        mainActivity = (MainActivity) getActivity();
        boolean isLogin = BaseApplication.isLogin();
        // Logged-in users get their detail fetched, which later reaches loginSuc through
        // onUserDetailReceived; others see the "not logged in" name at once.
        if (isLogin) {
            presenter.fetchUserDetail();
        } else {
            username.setText("未登录");
        }
        // Restores the unread count saved by onMessageCountReceived (0 if none) and applies it to
        // the launcher badge before any fresh count arrives.
        int count = (int) SharedPreferenceUtil.getInstance().get("redPoint", 0);
        BadgeUtil.setBadgeCount(getContext(), count, R.drawable.badge);
        updateRedPointBadge(count);
        // The menus are built last, after the views and the login state have been set up.
        setupMenus();
    }

    @Override
    public void showMessage(String msg) {
        showToastTip(msg);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void onUserDetailReceived(UserDetailBean bean) {
        // The detail is re-posted as an event so loginSuc and any other subscribers update from
        // one path. The push alias is built from the prefix plus the static uid, with type
        // "WEIXIN".
        EventBus.getDefault().post(new LoginSuccessEvent(bean));
        PushAgent.getInstance(getContext()).setAlias("userid_korean_" + Constants.User.uid, "WEIXIN", (isSuccess, message) -> {
            String s = "onMessage: " + message;
        });
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onMessageCountReceived(UserMessageCountBean bean) {
        // A missing response or data body counts as zero unread. The value is then saved, so
        // initViews can restore it on the next launch; for example, getAll() returning 3 stores 3
        // under "redPoint".
        int count = 0;
        if (bean != null && bean.getData() != null) {
            count = bean.getData().getAll();
        }
        updateRedPointBadge(count);
        SharedPreferenceUtil.getInstance().put("redPoint", count);
    }

    @Override
    public void onInterWebTokenReceived(InterWebToken bean) {
        // The token is stored and then read back, and navigation happens only if that stored value
        // is non-empty; an empty token leaves the user on this screen.
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", bean.getData().getToken());
        String token = (String) SharedPreferenceUtil.getInstance().get("CourseSchoolToken", "");
        if (!TextUtils.isEmpty(token)) {
            ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
        }
    }

    public final void updateRedPointBadge(int count) {}

}
