/*
 * Drives the profile tab. It binds views, fills them from the static Constants.User fields and
 * from presenter callbacks, and routes taps on the menu grid, the tool grid and the header areas
 * to other screens. On initView it shows the cached unread count, asks the presenter for the user
 * detail when logged in, and builds both grids. onUserDetailReceived then posts LoginSuccessEvent,
 * and loginSuc copies that profile into Constants.User and redraws the VIP block. onResume
 * re-syncs avatar, name, counts, menu and VIP state from the static fields, so edits made on other
 * screens show on return. Logout events clear preferences, static user fields and views through
 * resetUserState.
 */
package com.veldarex.client.ui.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.veldarex.client.R;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.event.AddRedPointEvent;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.LoginOutEvent;
import com.veldarex.client.module.InterWebToken;
import com.veldarex.client.module.my.MyMenuBean;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.ui.knowledgecircle.KnowledgeCircleActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.adapter.MyMenuAdapter;
import com.veldarex.client.ui.my.feedback.FeedBackActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.ui.my.userinfo.UserInfoEditActivity;
import com.veldarex.client.ui.my.usermessage.UserMessageActivity;
import com.veldarex.client.ui.my.userrecord.UserRecordActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * Serves as MyPresenter's view and as the click listener for the menu grid; the tool grid gets its
 * own anonymous listener in setupAdapters.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyConstract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.edit_name_iv)
    public ImageView editNameIv;
    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.rl_target)
    public ShadowLinearLayout rlTarget;
    @BindView(R.id.tv_target_day_cl)
    public TextView tvTargetDayCl;
    @BindView(R.id.tv_today_min)
    public TextView tvTodayMin;
    @BindView(R.id.tv_today_min_cl)
    public TextView tvTodayMinCl;
    @BindView(R.id.iv_userinfo)
    public ImageView ivUserinfo;
    @BindView(R.id.tv_record_num)
    public TextView tvRecordNum;
    @BindView(R.id.learn_day)
    public TextView learnDay;
    @BindView(R.id.vip_iv)
    public ImageView vip_iv;
    @BindView(R.id.vip_iv_2)
    public ImageView vip_iv_2;
    @BindView(R.id.tv_vip_title)
    public TextView tv_vip_title;
    @BindView(R.id.tv_vip_time)
    public TextView tv_vip_time;
    @BindView(R.id.bt_vip)
    public TextView bt_vip;
    @BindView(R.id.rv_menu)
    public RecyclerView rv_menu;
    @BindView(R.id.rv_tool)
    public RecyclerView rv_tool;
    @BindView(R.id.srl_tool)
    public RelativeLayout srl_tool;
    @BindView(R.id.rl_my_record)
    public RelativeLayout rlMyRecord;
    @BindView(R.id.user_msg_num)
    public TextView userMsgNum;
    /**
     * Host activity, cast in initView and read in onResume for todayLearnTime; the cast fails for
     * any host that is not a MainActivity.
     */
    public MainActivity mainActivity;
    /**
     * Last profile received through LoginSuccessEvent; it stays null until that event arrives and
     * is what the settings screen receives in its bundle.
     */
    public UserDetailBean userDetail;
    @BindView(R.id.mScrollView)
    public NestedScrollView mScrollView;
    /**
     * Menu adapter, refilled on every resume; toolAdapter stays null whenever the tool section is
     * hidden.
     */
    public MyMenuAdapter menuAdapter;
    public MyMenuAdapter toolAdapter;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void resetUserState() {
        // The views and stored data are cleared first, then the unread label is hidden and the
        // launcher badge reset, which leaves the screen in its logged-out look.
        clearUserInfo();
        updateMsgCount(0);
        BadgeUtil.resetBadgeCount(getActivity(), R.drawable.badge);
    }

    public final void clearUserInfo() {
        // Wipes every stored preference, including the cached redPoint count and the course token,
        // before the static session fields are blanked.
        SharedPreferenceUtil.getInstance().clear();
        BaseApplication.token = "";
        Constants.User.nickName = "";
        Constants.User.icon = "";
        Constants.User.userData = null;
        Constants.User.isMember = 0;
        Constants.User.isOldMember = 0;
        MyApplication.getInstance().clearUserData();
        username.setText(getString(R.string.default_user_name));
        ivAvatar.setImageResource(R.drawable.default_headimg);
        // 重置消息数量显示
        userMsgNum.setVisibility(View.GONE);
        tvRecordNum.setText("-");
        learnDay.setText(getString(R.string.use_time_empty));
        // Keeps the course token empty, so the next web-class tap asks the presenter for a new
        // token instead of navigating straight away.
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "");
        showDefaultVip();
    }

    /**
     * onItemClick tells entries apart by drawable id, so each new entry needs a distinct logo and
     * a matching case there.
     */
    public final List<MyMenuBean> buildMenuList() {
        List<MyMenuBean> menuList = new ArrayList<>();

        // The web-class entry is left out only when both hold: a review build and the given
        // channel code. Either condition alone keeps it, so the list has seven items or, in that
        // one case, six.
        if (!BaseApplication.isReviewVersion || !MateDataUtils.getChannelCode(getContext()).equals("huawei")) {
            menuList.add(new MyMenuBean(R.drawable.ic_wodeke_0211, getString(R.string.mine_web_class)));
        }
        menuList.add(new MyMenuBean(R.drawable.ic_ziliaoquan_0211, getString(R.string.mine_know_circle)));
        menuList.add(new MyMenuBean(R.drawable.ic_peiyinqun_0320, getString(R.string.mine_dub_group)));
        menuList.add(new MyMenuBean(R.drawable.ic_fanju_0320, getString(R.string.mine_fanju_group)));
        menuList.add(new MyMenuBean(R.drawable.ic_weixin_0211, getString(R.string.mine_wx)));
        menuList.add(new MyMenuBean(R.drawable.ic_yijianfankui_0211, getString(R.string.mine_feedback)));
        menuList.add(new MyMenuBean(R.drawable.icon_sz, getString(R.string.mine_sys)));

        return menuList;
    }

    /**
     * Each tool item carries a package name, which the tool click handler reports and passes to
     * AppUtils.goRate.
     */
    public final List<MyMenuBean> buildToolList() {
        List<MyMenuBean> toolList = new ArrayList<>();
        toolList.add(new MyMenuBean(R.drawable.hydc, getString(R.string.mine_tool_hydc), getString(R.string.mine_tool_hydc_package)));
        toolList.add(new MyMenuBean(R.drawable.ytry, getString(R.string.mine_tool_ytry), getString(R.string.mine_tool_ytry_package)));
        toolList.add(new MyMenuBean(R.drawable.ytyy, getString(R.string.mine_tool_ytyy), getString(R.string.mine_tool_ytyy_package)));
        toolList.add(new MyMenuBean(R.drawable.rydc, getString(R.string.mine_tool_rydc), getString(R.string.mine_tool_rydc_package)));
        return toolList;
    }

    public final void setupAdapters() {
        menuAdapter = new MyMenuAdapter(buildMenuList());
        menuAdapter.setOnItemClickListener(this);
        // Four columns, so seven menu items lay out as a row of four and a row of three.
        rv_menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_menu.setAdapter(menuAdapter);

        // Review builds hide the whole tool section and return before toolAdapter is created.
        if (BaseApplication.isReviewVersion) {
            srl_tool.setVisibility(View.GONE);
            return;
        }
        srl_tool.setVisibility(View.VISIBLE);
        toolAdapter = new MyMenuAdapter(buildToolList());
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyMenuBean item = (MyMenuBean) adapter.getItem(position);
                // A null item is ignored, so nothing is reported and nothing opens.
                if (item == null) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "app_tool_click", item.getPackageName());
                AppUtils.goRate(context, item.getPackageName());
            }
        });
        rv_tool.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_tool.setAdapter(toolAdapter);
    }

    /**
     * Logged-out and non-member look: both VIP icons are hidden and the default texts are set.
     * refreshVipStatus and clearUserInfo both fall back to it.
     */
    public final void showDefaultVip() {
        vip_iv.setVisibility(View.GONE);
        vip_iv_2.setVisibility(View.GONE);
        tv_vip_title.setText(Html.fromHtml("开通VIP"));
        tv_vip_time.setText(Html.fromHtml("点亮会员标志，享受尊贵特权"));
        bt_vip.setText(Html.fromHtml("免费开通"));
    }

    public final void showWeixinDialog() {
        String weixin;
        // The account id comes from the window config of type winType8. With no such entry it
        // falls back to an empty string, which is still passed to the dialog in two places.
        AppConfig.DataBean.AllWindowData allWindowByType = AppConfigUtils.getAllWindowByType("winType8");
        if (allWindowByType == null) {
            weixin = "";
        } else {
            weixin = allWindowByType.getWinWeixin();
        }
        String intro = "专业韩语备考平台\n关注即可免费领取\n“真题资料包”";
        SpannableString spanStr = new SpannableString(intro);
        // 匹配的字符串高亮显示
        int color = Color.parseColor("#ffff33");
        // Recolors the listed substrings of intro; each must appear in intro exactly as written
        // for its highlight to apply.
        SpannableString changTextColor = SpannableUtil.changeTextColor(color, spanStr, "免费", "“真题资料包”");
        CustomSpannableStringBuilder stringBuilder = CustomSpannableStringBuilder.valueOf(changTextColor);
        ShowFlowDialogUtils.showCommonDialog("公众资讯", stringBuilder, "官方唯一公众号：" + weixin, "1.打开微信选择“+”菜单中“添加好友”\n2.选择公众号 粘贴搜索\n3.关注公众号~设置特别关注", R.drawable.gongzhong_tianjia, weixin, null, true);
    }

    /**
     * 刷新Vip状态
     */
    public final void refreshVipStatus() {
        // Three states, checked in this order: current member (both icons, valid-until date from
        // vipEndTime), else lapsed member (second icon only, expired text), else the default. A
        // user flagged as both takes the member branch.
        if (Constants.User.isMember == 1) {
            tv_vip_title.setText(Html.fromHtml("羊驼VIP"));
            // vipEndTime is set by loginSuc as a yyyy-MM-dd string; this class does not set it
            // anywhere else.
            tv_vip_time.setText(String.format(getString(R.string.valid_until_format), Constants.User.vipEndTime));
            bt_vip.setText(Html.fromHtml("会员中心"));
            vip_iv.setVisibility(View.VISIBLE);
            vip_iv_2.setVisibility(View.VISIBLE);
        } else if (Constants.User.isOldMember == 1) {
            vip_iv.setVisibility(View.GONE);
            vip_iv_2.setVisibility(View.VISIBLE);
            tv_vip_title.setText(Html.fromHtml("羊驼VIP"));
            tv_vip_time.setText(Html.fromHtml("已过期去续费"));
            bt_vip.setText(Html.fromHtml("会员中心"));
        } else {
            showDefaultVip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddRedPointEvent event) {
        // Same request onResume makes for a logged-in user; for a guest no call goes out.
        if (BaseApplication.isLogin()) {
            presenter.fetchItemAt(1);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are read straight from the adapter data and matched by logo resource rather than
        // position, so dropping the first menu entry does not shift the other cases.
        MyMenuBean item = (MyMenuBean) adapter.getData().get(position);
        switch (item.getLogoRes()) {
            case R.drawable.ic_wodeke_0211:
                MobclickAgent.onEvent(getContext(), "my_interWeb");
                if (BaseApplication.checkLogin(getActivity())) {
                    // A cached course token opens the web-class screen directly. With none,
                    // fetchToken runs, and onInterWebTokenReceived then stores the token and
                    // navigates.
                    if (!TextUtils.isEmpty((String) SharedPreferenceUtil.getInstance().get("CourseSchoolToken", ""))) {
                        ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
                    } else {
                        presenter.fetchToken();
                    }
                }
                break;
            case R.drawable.ic_ziliaoquan_0211:
                if (BaseApplication.checkLogin(getActivity())) {
                    MobclickAgent.onEvent(getContext(), "my_know_cirle");
                    openActivity(KnowledgeCircleActivity.class);
                }
                break;
            // This entry and the next report different events but start the same flow with the
            // same argument.
            case R.drawable.ic_peiyinqun_0320:
                MobclickAgent.onEvent(getContext(), "my_dub_group");
                WxConfigUtils.onBackFlow("counselor");
                break;
            case R.drawable.ic_fanju_0320:
                MobclickAgent.onEvent(getContext(), "my_fanju");
                WxConfigUtils.onBackFlow("counselor");
                break;
            case R.drawable.ic_weixin_0211:
                MobclickAgent.onEvent(getContext(), "my_sharewx");
                showWeixinDialog();
                break;
            case R.drawable.ic_yijianfankui_0211:
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(FeedBackActivity.class);
                }
                break;
            case R.drawable.icon_sz:
                if (BaseApplication.checkLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    // userDetail is null until a LoginSuccessEvent arrives, so before that the
                    // bundle carries null.
                    bundle.putSerializable("userData", userDetail);
                    openActivity(SysSettingActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        // The reset runs only when the event reports isLogin() as false. A true value leaves
        // the user state as it is.
        if (!event.isLogin()) {
            resetUserState();
        }
    }

    @Override
    public void showToast(String msg) {
        // requireContext throws if the fragment is no longer attached when the message arrives.
        ToastUtil.showToastShort(requireContext(), msg);
    }

    /**
     * Caps the label at two digits: 5 shows as 5 and 150 shows as 99+. A count of zero or less
     * hides the view.
     */
    public final void updateMsgCount(int count) {
        if (count > 0) {
            userMsgNum.setText(count > 99 ? "99+" : String.valueOf(count));
            userMsgNum.setVisibility(View.VISIBLE);
        } else {
            userMsgNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent successEvent) {
        // The bean is stored even when its data is null; only the field copies and UI updates
        // below need data to be present.
        userDetail = successEvent.getBean();
        if (userDetail.getData() != null) {
            Constants.User.icon = userDetail.getData().getIcon();
            Constants.User.nickName = userDetail.getData().getNickName();
            Constants.User.sex = userDetail.getData().getSex();
            Constants.User.configOpen = userDetail.getData().getConfigOpen();
            ImageLoader.getInstance().loadImage(
                    ivAvatar,
                    Constants.User.icon,
                    R.drawable.default_headimg,
                    R.drawable.default_headimg
            );
            username.setText(userDetail.getData().getNickName());

            // 用户学习天数
            learnDay.setText("羊驼韩语陪伴你的第" + userDetail.getData().getTuoAge() + "天");
            SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd");
            // getEndTime is treated as milliseconds since the epoch and formatted as a day in the
            // device's default time zone.
            Constants.User.vipEndTime = simpDate.format(new Date(userDetail.getData().getEndTime()));
            // Both membership flags must be set before refreshVipStatus below, which reads only
            // these static fields.
            Constants.User.isMember = userDetail.getData().getIsMembers();
            Constants.User.isOldMember = userDetail.getData().getIsOldMembers();

            Constants.User.singEnergy = userDetail.getData().getSingEnergy();
            Constants.User.dubEnergy = userDetail.getData().getDubEnergy();

            //刷新ui
            refreshVipStatus();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.isLogin()) {
            // Logged-in users trigger the presenter fetch; for guests the unread label is hidden
            // directly.
            presenter.fetchItemAt(1);
        } else {
            updateMsgCount(0);
        }
        // Copies the static profile fields back into the held bean, so the bundle sent to settings
        // reflects edits made on other screens after the login event.
        if (userDetail != null && null != userDetail.getData()) {
            userDetail.getData().setSex(Constants.User.sex);
            userDetail.getData().setIcon(Constants.User.icon);
            userDetail.getData().setNickName(Constants.User.nickName);
        }
        //刷新个人信息  -- 头像和昵称
        if (!TextUtils.isEmpty(Constants.User.icon)) {
            ImageLoader.getInstance().loadImage(ivAvatar,
                    Constants.User.icon,
                    R.drawable.default_headimg,
                    R.drawable.default_headimg);
            username.setText(Constants.User.nickName);
        }
        // Requested for guests too; the reply goes to onMessageCountReceived, which also caches
        // it.
        presenter.fetchMessageCount();

        // Relies on mainActivity having been set in initView.
        tvTodayMin.setText(mainActivity.todayLearnTime + "");
        if (menuAdapter != null) {
            // Refilled on each resume so the menu follows the current review and channel state.
            menuAdapter.setNewData(buildMenuList());
        }
        //更新vip标志
        refreshVipStatus();

    }

    @OnClick({R.id.rl_user_info, R.id.bt_msg, R.id.rl_my_record, R.id.rl_myVip, R.id.srl_tool})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_msg:
                MobclickAgent.onEvent(getContext(), "my_message_centre");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(UserMessageActivity.class);
                }
                break;
            case R.id.rl_user_info:
                MobclickAgent.onEvent(getContext(), "my_setting");
                if (BaseApplication.checkLogin(getActivity())) {
                    // In this mode a profile bean is assembled from the static user fields and the
                    // edit screen opens; otherwise the homepage opens for the stored user id.
                    if (MajiaUtils.isMajiabao()) {
                        UserDetailBean.DataBean bean = new UserDetailBean.DataBean();
                        bean.setUid(Constants.User.userId);
                        bean.setIcon(Constants.User.icon);
                        bean.setNickName(Constants.User.nickName);
                        bean.setSex(Constants.User.sex);
                        UserDetailBean detailBean = new UserDetailBean();
                        detailBean.setData(bean);
                        UserInfoEditActivity.start(getActivity(), detailBean);
                    } else {
                        PersonalHomepageActivity.startHomepage(context, Constants.User.userId);
                    }
                }
                break;
            case R.id.rl_my_record:
                MobclickAgent.onEvent(getContext(), "my_works");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(UserRecordActivity.class);
                }
                break;
            case R.id.rl_myVip:
                //会员中心
                if (BaseApplication.checkLogin(getContext())) {
                    PrivilegeCenterActivity.start2((Context) getActivity());
                }
                break;
            case R.id.srl_tool:
                // The tool area opens without a login check, unlike the other header targets.
                openActivity(AllToolActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginOut(LoginOutEvent loginOutEvent) {
        // A logout event only asks the presenter for VIP info. Clearing the user state happens in
        // exitLogin through resetUserState.
        presenter.fetchVipInfo();
    }


    @Override
    public void initView(View rootView) {
        if (MajiaUtils.isMajiabao()) {
            // The scroll view's parameters are cast to RelativeLayout's, and its top margin is set
            // to the status bar height in this mode.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            mScrollView.setLayoutParams(layoutParams);
        }
        mainActivity = (MainActivity) getActivity();
        //刷新个人信息  -- 头像和昵称
        if (BaseApplication.isLogin()) {
            // The reply arrives in onUserDetailReceived, which forwards it as a LoginSuccessEvent.
            presenter.fetchUserDetail();
        } else {
            username.setText("未登录");
            userMsgNum.setVisibility(View.GONE);
        }
        //刷新消息数量
        // Fetch cached message count and update UI
        int redPoint = (int) SharedPreferenceUtil.getInstance().get("redPoint", 0);
        BadgeUtil.setBadgeCount(getContext(), redPoint, R.drawable.badge);
        updateMsgCount(redPoint);

        // Runs last, after the login-dependent header has been set.
        setupAdapters();
    }

    @Override
    public void initData() {
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void showRecordNum(BaseDataT<Integer> iBaseDataT) {
        // The boxed Integer goes to String.valueOf, so a null payload shows as the text null.
        tvRecordNum.setText(String.valueOf(iBaseDataT.getData()));
    }

    @Override
    public void onUserDetailReceived(UserDetailBean detail) {
        // Posting LoginSuccessEvent routes the profile through loginSuc, which fills
        // Constants.User and the header.
        EventBus.getDefault().post(new LoginSuccessEvent(detail));
        PushAgent mPushAgent = PushAgent.getInstance(getContext());
        // 设置别名
        String alis = "userid_korean_" + Constants.User.userId;
        mPushAgent.setAlias(alis, "WEIXIN", (isSuccess, message) -> {
            String log = "onMessage: " + message;
        });

    }

    @Override
    public void showMessage(String msg) {
        showTips(msg);
    }

    @Override
    public void onMessageCountReceived(UserMessageCountBean countBean) {
        // A null bean or null data counts as zero, which hides the label.
        int rp = 0;
        if (countBean != null && countBean.getData() != null) {
            rp = countBean.getData().getAll();
        }
        updateMsgCount(rp);
        // Cached so initView can show the last count on the next start.
        SharedPreferenceUtil.getInstance().put("redPoint", rp);
    }

    @Override
    public void onInterWebTokenReceived(InterWebToken token) {
        // The token is stored first and then read back. Navigation happens only when the stored
        // value is non-empty, so an empty token opens nothing and the next tap fetches again.
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", token.getData().getToken());
        if (!TextUtils.isEmpty((String) SharedPreferenceUtil.getInstance().get("CourseSchoolToken", ""))) {
            ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
        }
    }
}
