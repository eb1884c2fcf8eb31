/*
 * Drives the account settings screen: it shows the user's sex, nickname, avatar, app version,
 * cache size and personalization switch, and turns taps into presenter requests or dialogs. Views
 * are bound with ButterKnife, and a single click handler dispatches on the tapped view's id.
 * Server work goes through SysSettingPresenter, which answers through the SysSettingContract.View
 * callbacks here: version check, APK download, avatar, sex and personalization. Avatar and sex
 * edits arrive as EventBus events on the main thread and are forwarded to the presenter. Login
 * state, nickname, sex, icon and personalization status are read from and written to the shared
 * static Constants.User fields.
 */
package com.veldarex.client.ui.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.event.EditUserSexEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.CacheUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.CheckVersionData;
import com.veldarex.client.module.user.UserInfo;
import com.veldarex.client.ui.login.onekey.OneLoginActivity;
import com.veldarex.client.ui.my.username.EditNameActivity;
import com.veldarex.client.ui.web.WebViewActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SysSettingActivity extends BaseActivity<SysSettingPresenter> implements SysSettingContract.View {


    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_login_out)
    public TextView tvLoginOut;
    @BindView(R.id.inviteHead)
    public LinearLayout inviteHead;
    @BindView(R.id.tv_name)
    public TextView usernameTitle;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.iv_head_right)
    public ImageView ivRight;
    @BindView(R.id.iv_iv_sex)
    public ImageView ivSex;
    @BindView(R.id.tv_sex_title)
    public TextView usersexTitle;
    @BindView(R.id.edit_user_sex)
    public RelativeLayout editUserSex;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.iv_tv_right)
    public RoundedImageView usericon;
    @BindView(R.id.tv_username)
    public TextView username;
    @BindView(R.id.edit_user_icon)
    public RelativeLayout editUserIcon;
    @BindView(R.id.edit_user_name)
    public RelativeLayout editUserName;
    @BindView(R.id.headAll)
    public LinearLayout headAll;
    @BindView(R.id.rl_recommendToFriend)
    public RelativeLayout rlRecommendToFriend;
    @BindView(R.id.rl_giveHighPraise)
    public RelativeLayout rlGiveHighPraise;
    @BindView(R.id.rl_clear)
    public RelativeLayout rlClear;
    @BindView(R.id.clear_size)
    public TextView clearSize;
    @BindView(R.id.rl_privacy)
    public RelativeLayout rlPrivacy;
    @BindView(R.id.rl_protocol)
    public RelativeLayout rlProtocol;
    @BindView(R.id.edit_versioncode)
    public RelativeLayout editVersioncode;
    @BindView(R.id.versioncode)
    public TextView versioncode;
    @BindView(R.id.mHobbySwitch)
    public SwitchCompat mHobbySwitch;
    @BindView(R.id.tv_exit_login)
    public TextView tvExitLogin;
    @BindView(R.id.wechat_code)
    public TextView wechatCode;
    @BindView(R.id.wechat_content)
    public TextView wechatContent;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    /**
     * Filled by onVersionChecked from the server's app version record. It stays null until a check
     * succeeds, and while null the download message shows a toast instead of downloading.
     */
    public String apkDownloadUrl;//下载链接
    /**
     * Guards the cache-clear confirmation so that a second confirmation during a running clear is
     * ignored. It is read and written only on the UI thread and is reset inside the runOnUiThread
     * block once clearing ends.
     */
    public boolean clearingCache = false; // 标志位

    /**
     * 用户详情
     */
    public UserDetailBean userDetail;

    /**
     * One handler serves every listed id, and each case below matches one of them. An id missing
     * from this annotation never reaches the handler, even if a case exists for it.
     */
    @OnClick({R.id.iv_left, R.id.edit_user_icon, R.id.edit_user_name,
            R.id.edit_user_sex, R.id.rl_recommendToFriend,
            R.id.rl_clear, R.id.rl_protocol, R.id.rl_privacy,
            R.id.edit_versioncode, R.id.tv_login_out, R.id.tv_exit_login,
            R.id.rl_giveHighPraise, R.id.rl_hobby_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hobby_switch://个性化来念/关闭
                showProgress();
                // Requests the opposite of the cached status: 1 becomes 0, and any other value
                // becomes 1. The switch itself changes in onHobbySwitchUpdated, which also
                // dismisses the loading dialog.
                if (Constants.User.hobbyStatus == 1) {
                    presenter.updateHobby(0);
                } else {
                    presenter.updateHobby(1);
                }
                break;
            case R.id.tv_login_out: // 注销
            case R.id.tv_exit_login: // 退出
                // Both labels share this branch. A logged-in user gets a confirmation dialog whose
                // text depends on which label was tapped, and the account-deletion variant passes
                // an extra true flag. A logged-out user is sent to the one-tap login screen
                // instead.
                if (BaseApplication.isLogin()) {
                    if (view.getId() == R.id.tv_exit_login) { // 退出
                        ShowPopWinowUtil.ShowLoginOutDialog(this, tvTitle, "是否退出登录", "取消", "确定");
                    } else { // 注销
                        ShowPopWinowUtil.ShowLoginOutDialog(this, tvTitle, "如果您不再使用此账号，可以将其注销。账号成功注销后，其下所有服务、数据及隐私信息将会被删除并将无法恢复。", "取消", "确定", true);
                    }
                } else {
                    openActivity(OneLoginActivity.class);
                }
                break;
            case R.id.edit_versioncode:
                presenter.checkVersion();
                break;
            case R.id.edit_user_icon:
                ShowPopWinowUtil.showTakePhoto(this, ivLeft);
                break;
            case R.id.edit_user_name:
                // The current nickname from Constants.User is passed under the key "username" for
                // the edit screen to receive.
                Bundle bundle = new Bundle();
                bundle.putString("username", Constants.User.nickName);
                openActivityWithBundle(EditNameActivity.class, bundle);
                break;
            case R.id.rl_clear:
                // Records an analytics event before the confirmation dialog opens, so it counts
                // taps rather than completed clears.
                MobclickAgent.onEvent(this, "my_clearcache");
                ShowPopWinowUtil.showAlrtPopup(this, tvTitle, "是否清除缓存", "取消", "确定", () -> {
                    if (clearingCache) { // 如果正在清理，直接返回
                        return;
                    }
                    clearingCache = true; // 设置标志位为正在清理
                    // A fresh single-thread executor keeps file deletion off the UI thread.
                    // Calling shutdown right after execute still lets the queued task finish, and
                    // then the thread ends, so no executor outlives this callback.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        CacheUtils.clearAllCache(SysSettingActivity.this);
                        // The toast, the size refresh and the flag reset all run on the UI thread,
                        // because they touch views and the flag that the dialog callback checks.
                        runOnUiThread(() -> {
                            showToast("缓存清理成功");
                            updateCacheSize();
                            clearingCache = false; // 清理完成后重置标志位
                        });
                    });
                    executor.shutdown();
                });
                break;
            case R.id.edit_user_sex:
                ShowPopWinowUtil.showEditSexDiglog(SysSettingActivity.this);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_protocol: // 用户协议
                // When online, the hosted agreement URL is opened; when offline, a copy bundled in
                // assets is shown. The remaining arguments go unchanged to WebViewActivity.
                WebViewActivity.startWebViewBasic(this,
                        NetWorkUtil.isNetworkConnected(SysSettingActivity.this) ? Constants.USER_AGREEMENT_URL : "file:///android_asset/羊驼韩语用户服务协议.html",
                        getString(R.string.app_name) + "用户协议",
                        true, false, "", "");
                break;
            case R.id.rl_privacy: // 隐私政策
                StringBuilder builder = new StringBuilder();
                getActivityContext();
                // Same online/offline choice as the agreement: the hosted policy URL or the
                // bundled asset page.
                if (NetWorkUtil.isNetworkConnected(SysSettingActivity.this))
                    builder.append(Constants.PRIVACY_POLICY_URL);
                else
                    builder.append("file:///android_asset/羊驼韩语用户隐私声明.html");
                getActivityContext();
                WebViewActivity.startWebViewBasic(this,
                        builder.toString(),
                        getString(R.string.app_name) + "隐私政策",
                        true, false, "", "");
                break;
            case R.id.rl_recommendToFriend:
                // 推荐给好友
                getActivityContext();
                // The share dialog opens only when BaseApplication.canShare allows it for this
                // activity; otherwise the tap does nothing.
                if (BaseApplication.canShare(this)) {
                    ShowPopWinowUtil.showShareLink(this, Constants.AppConfig.SHARE_APP_URL
                            , "三天掌握韩语40音，海量韩剧韩综一起来配音。"
                            , "快来加入羊驼韩语学习小分队，和IDOL一起游遍韩国", R.mipmap.ic_launcher);
                }
                break;
            case R.id.rl_giveHighPraise:
                // Hands a fixed package id to AppUtils.goRate for the rating page.
                AppUtils.goRate(this,"com.veldarex.client1");
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a nickname stored in Constants.User while this screen was
        // hidden, and the current cache size, show up on return.
        username.setText(Constants.User.nickName);
        updateCacheSize();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // Message 191030 starts the APK download. The URL must have been filled by an earlier
            // successful version check.
            case 191030:
                // 下载
                if (apkDownloadUrl == null) {
                    showToast("未获取到下载链接");
                } else {
                    presenter.downloadApk(apkDownloadUrl);
                    // The progress dialog stays up until saveAndInstallApk or onError dismisses
                    // it.
                    showProgress();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_setting;
    }

    @Override
    public SysSettingPresenter createPresenter() {
        return new SysSettingPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(String error) {
        dismissLoadingDialog();
        showToast(error);
    }

    @Override
    public void onVersionChecked(CheckVersionData data) {
        // Each level of the response is null-checked before use, and any missing level gives the
        // generic failure toast.
        if (data != null && data.getData() != null && data.getData().getAppVersion() != null) {
            apkDownloadUrl = data.getData().getAppVersion().getUrl();
            String releaseLog = "";
            if (data.getData().getAppVersion().getDecription() != null)
                releaseLog = data.getData().getAppVersion().getDecription();
            // A comparison result of 0 or less clears both global update flags, and a positive
            // result sets both.
            if (AppUtils.compareVersion(AppUtils.getVersion(), data.getData().getAppVersion().getAppVersion()) <= 0) {
                BaseApplication.hasNewVersion = false;
                BaseApplication.newVersionTip = false;
            } else {
                BaseApplication.hasNewVersion = true;
                BaseApplication.newVersionTip = true;
            }

            // Whether the update dialog opens depends only on the server's needUpate flag, not on
            // the local comparison above. Every forcibly value leads to the same dialog call, with
            // releaseLog empty when the server sent no description.
            if (data.getData().getNeedUpate() == 1) {
                if (data.getData().getAppVersion().getForcibly() == 1) {
                    ShowPopWinowUtil.ShowVersionUpdate(this, tvTitle, releaseLog, true);
                } else if (data.getData().getAppVersion().getForcibly() == 2) {
                    ShowPopWinowUtil.ShowVersionUpdate(this, tvTitle, releaseLog, true);
                } else {
                    ShowPopWinowUtil.ShowVersionUpdate(this, tvTitle, releaseLog, true);
                }
            } else {
                showToast("当前版本已是最新版本");
            }
        } else {
            showToast("请求失败，请稍后重试");
        }
    }

    @Override
    public void saveAndInstallApk(ResponseBody responseBody) {
        // The download always goes to the same file name in the APK directory, and
        // FileOutputStream truncates any earlier file there.
        File file = new File(AppUtils.getApkDir(), "veldarex.apk");
        // Try-with-resources closes all three streams on both success and failure.
        try (InputStream is = responseBody.byteStream();
             BufferedInputStream bis = new BufferedInputStream(is);
             FileOutputStream fos = new FileOutputStream(file)) {
            // Copies at most 4096 bytes per read until read returns -1 at end of stream. For
            // example, a 10000-byte body with full reads takes 4096, 4096 and then 1808 bytes.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            dismissLoadingDialog();
            // Installation starts only after the whole body has been written and the streams are
            // closed.
            AppUtils.installationApk(this, file);
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoadingDialog();
            showToast("下载失败，请稍后重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editIcon(EditUserIconEvent event) {
        // The event carries a local file path. The presenter receives it as a File, and success
        // comes back through onIconUpdated.
        presenter.updateIcon(new File(event.getPath()));
    }

    @Override
    public void onIconUpdated(UserInfo userInfo) {
        showToast("修改头像成功");
        // The new icon URL is stored globally first, then reloaded into the avatar view with the
        // default head image as both placeholder and error image.
        Constants.User.icon = userInfo.getData().getIcon();
        ImageLoader.getInstance().loadImage(usericon
                , userInfo.getData().getIcon()
                , R.drawable.default_headimg
                , R.drawable.default_headimg);
    }

    /**
     * 修改性别
     * @param event 性别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSex(EditUserSexEvent event) {
        // Forwards the chosen value; the result returns through updateSex with that value.
        presenter.updateSex(event.getSex());
    }

    @Override
    public void updateSex(UserInfo userInfo, int mSexInt) {
        // Constants.User.sex is updated even without userDetail, but the label only changes when
        // the intent supplied user details. A value of 1 shows the male text and icon, 2 shows the
        // female ones, and anything else shows the not-filled text while leaving the previous
        // icon.
        Constants.User.sex = mSexInt;
        if (userDetail != null && userDetail.getData() != null) {
            userDetail.getData().setSex(mSexInt);
            if (userDetail.getData().getSex() == 1) {
                tvSex.setText("男生");
                ivSex.setImageResource(R.drawable.man_190813);
            } else {
                if (userDetail.getData().getSex() == 2) {
                    tvSex.setText("女生");
                    ivSex.setImageResource(R.drawable.women_190813);
                } else
                    tvSex.setText("未填");
            }
        }
        showToast("修改性别成功");
    }

    @Override
    public void initListeners() {
        tvTitle.setText(R.string.mine_sys);
        showLoadingDialogWithText("正在下载中.....请稍等");
        // User details come from the "userData" intent extra. Without them, the sex, name and
        // avatar views keep their layout defaults.
        if (getIntent().getExtras() != null)
            userDetail = (UserDetailBean) getIntent().getExtras().getSerializable("userData");
        if (userDetail != null && userDetail.getData() != null) {
            if (userDetail.getData().getSex() == 1) {
                tvSex.setText("男生");
                ivSex.setImageResource(R.drawable.man_190813);
            } else if (userDetail.getData().getSex() == 2) {
                tvSex.setText("女生");
                ivSex.setImageResource(R.drawable.women_190813);
            } else
                tvSex.setText("未填");
            username.setText(userDetail.getData().getNickName());
            // Glide loads the avatar URL from userDetail into the rounded image view.
            Glide.with(this).load(userDetail.getData().getIcon()).into(usericon);
        }
        // Shows the installed version with a "v" prefix and a trailing space, for example v3.2.1
        // followed by a space for version 3.2.1.
        versioncode.setText("v" + AppUtils.getVersion() + " ");
        //判断是否开启了个性化来念
        if (Constants.User.hobbyStatus == 1) {
            mHobbySwitch.setChecked(true);
        } else {
            mHobbySwitch.setChecked(false);
        }
    }

    @Override
    public void showFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showAlreadyLatest(String msg) {
        // Ignores msg and always shows the same fixed text.
        showToast("当前版本已是最新版本");
    }

    @Override
    public void onHobbySwitchUpdated(int kid) {
        dismissLoadingDialog();
        // The cache is updated before the switch, so the next tap toggles from the value the
        // server confirmed.
        Constants.User.hobbyStatus = kid;
        if (kid == 1) {
            mHobbySwitch.setChecked(true);
        } else {
            mHobbySwitch.setChecked(false);
        }
    }

    public final void updateCacheSize() {
        try {
            // The size string comes from CacheUtils. Any exception is printed and the label keeps
            // its previous text.
            String cacheSize = CacheUtils.getTotalCacheSize(SysSettingActivity.this);
            clearSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
