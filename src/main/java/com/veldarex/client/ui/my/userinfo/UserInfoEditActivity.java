/*
 * Edit-profile screen showing the user's sex, nickname, avatar, age and description, with an
 * editor for each. Its data comes from the intent extra, or is built from the Constants.User
 * fields when none was passed. Sex and avatar changes arrive as EventBus events and are handed to
 * UserInfoEditPresenter, while age comes from a NumPicker dialog. Name and description are edited
 * in other activities; onResume re-reads both from Constants.User when the screen returns.
 * Presenter callbacks refresh the views and, for sex and icon, also write the new value to
 * Constants.User.
 */
package com.veldarex.client.ui.my.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.user.UserInfo;
import com.veldarex.client.ui.my.autograph.EditAutographActivity;
import com.veldarex.client.ui.my.username.EditNameActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.NumPicker;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoEditActivity extends BaseActivity<UserInfoEditPresenter> implements UserInfoEditContract.View {

    @BindView(R.id.et_desc)
    public TextView et_desc;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.usericon)
    public RoundedImageView usericon;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    /**
     * Profile being edited. initData sets it from the userData extra, and initListeners replaces
     * it with a copy of Constants.User if that extra was missing.
     */
    public UserDetailBean userDetail;
    /**
     * Created on the first age edit and reused afterwards, so its listeners are attached once.
     */
    public NumPicker numPicker;

    /**
     * Does nothing if BaseApplication reports the caller as not valid. The bean travels as the
     * serializable extra that initData reads back under the same key.
     */
    public static void start(Activity activity, UserDetailBean userDetail) {
        if (!BaseApplication.isActivityValid(activity)) return;
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("userData", userDetail);
        activity.startActivity(intent);
    }

    @Override
    public UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter(this);
    }

    @Override
    public void showToast6(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves userDetail null; initListeners handles that case.
        userDetail = (UserDetailBean) getIntent().getSerializableExtra("userData");
    }

    @Override
    public void initViews() {
    }

    /**
     * Depends on initData having already set userDetail. Sex code 1 and sex code 2 each map to a
     * fixed label, and any other code, including 0, maps to a third. Age is shown as a plain
     * number. The description is set only when non-empty, leaving the layout's text otherwise.
     */
    @Override
    public void initListeners() {
        tvTitle.setText(R.string.personal_edit_title);
        if (userDetail == null) {
            // The fallback bean carries uid, icon, nickname and sex from Constants.User but no age
            // or description, so those come from the bean's defaults.
            UserDetailBean.DataBean dataBean = new UserDetailBean.DataBean();
            dataBean.setUid(Constants.User.userId);
            dataBean.setIcon(Constants.User.icon);
            dataBean.setNickName(Constants.User.nickName);
            dataBean.setSex(Constants.User.sex);
            userDetail = new UserDetailBean();
            userDetail.setData(dataBean);
        }
        if (userDetail != null && userDetail.getData() != null) {
            if (userDetail.getData().getSex() == 1)
                tvSex.setText("男");
            else if (userDetail.getData().getSex() == 2)
                tvSex.setText("女");
            else
                tvSex.setText("未填");
            username.setText(userDetail.getData().getNickName());
            Glide.with(this).load(userDetail.getData().getIcon()).into(usericon);
            tv_age.setText(String.valueOf(userDetail.getData().getAge()));
            if (!TextUtils.isEmpty(userDetail.getData().getDesc())) {
                et_desc.setText(userDetail.getData().getDesc());
            }
        }
    }

    /**
     * Avatar selection arrives as an event carrying a local file path, which the presenter
     * uploads. onIconUploaded and onIconUploadFailed each call dismissLoadingDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editIcon(EditUserIconEvent event) {
        showProgress();
        presenter.uploadAvatar(new File(event.getPath()));
    }

    /**
     * The displayed sex does not change here; it changes only when onSexUpdated is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSex(EditUserSexEvent event) {
        presenter.loadUserInfo(event.getSex());
    }

    @Override
    public void onIconUploadFailed(String errMsg) {
        dismissLoadingDialog();
        showToast(errMsg);
    }

    /**
     * Returns early when the activity is gone or finishing, since no dialog can be shown then. An
     * age of 0, which currentAge also returns for unparsable text, opens the picker at 25. So a
     * blank or 0 tv_age starts at 25, while 31 starts at 31.
     */
    public final void showAgePicker(int age) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (age == 0) age = 25;
        if (numPicker == null) {
            numPicker = new NumPicker(getActivity());
            numPicker.setOnCancelClickListener(new NumPicker.OnCancelClickListener() {
                @Override
                public void onClick() {
                    numPicker.dismiss();
                }
            });
            numPicker.setOnComfirmClickListener(new NumPicker.onComfirmClickListener() {
                @Override
                public void onConfirm(int num) {
                    // The chosen number goes to updateUserInfo. tv_age changes only once
                    // onAgeUpdated is called.
                    if (presenter != null)
                        presenter.updateUserInfo(num);
                    numPicker.dismiss();
                }
            });
        }
        // Range and value are set on every call, so a reused picker starts from the current age
        // rather than its last pick.
        numPicker.setRange(0, 151);
        numPicker.show();
        numPicker.setValue(age);
    }

    /**
     * Reads nickname and description from Constants.User each time the screen comes back to the
     * foreground. This replaces what initListeners set from userDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        username.setText(Constants.User.nickName);
        et_desc.setText(Constants.User.desc);
    }

    @OnClick({R.id.edit_user_sex, R.id.iv_left, R.id.edit_user_name, R.id.edit_user_icon, R.id.bt_desc, R.id.edit_user_age})
    public void onViewClicked(View view) {
        // One handler serves all six clickable ids. The binding passes the clicked view, and its
        // id selects the action.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.edit_user_sex:
                ShowPopWinowUtil.showEditSexDiglog(this);
                break;
            case R.id.edit_user_icon:
                ShowPopWinowUtil.showTakePhoto(this, tvTitle);
                break;
            case R.id.edit_user_name:
                // The name editor receives the nickname from Constants.User, not from userDetail.
                Bundle bundle = new Bundle();
                bundle.putString("username", Constants.User.nickName);
                openActivityWithBundle(EditNameActivity.class, bundle);
                break;
            case R.id.edit_user_age:
                showAgePicker(currentAge());
                break;
            case R.id.bt_desc:
                EditAutographActivity.start(getActivity(), Constants.User.desc);
                break;
            default:
        }
    }

    /**
     * Parses the displayed age. Blank or non-numeric text returns 0, which showAgePicker turns
     * into 25.
     */
    private int currentAge() {
        try {
            return Integer.parseInt(tv_age.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onAgeUpdated(UserInfo info, int age) {
        tv_age.setText(String.valueOf(age));
        showToast(getString(R.string.personal_edit_toast));
    }

    /**
     * Updates Constants.User.sex before the view, then reapplies the same three-way label mapping
     * used in initListeners.
     */
    @Override
    public void onSexUpdated(UserInfo info, int sex) {
        Constants.User.sex = sex;
        if (userDetail != null && userDetail.getData() != null) {
            userDetail.getData().setSex(sex);
            if (userDetail.getData().getSex() == 1)
                tvSex.setText("男");
            else if (userDetail.getData().getSex() == 2)
                tvSex.setText("女");
            else
                tvSex.setText("未填");
        }
        showToast("修改性别成功");
    }

    @Override
    public void onIconUploaded(UserInfo info) {
        dismissLoadingDialog();
        showToast("修改头像成功");
        // Stores the new icon URL in Constants.User, then shows it, passing default_headimg for
        // both fallback image arguments.
        Constants.User.icon = info.getData().getIcon();
        ImageLoader.getInstance().loadImage(usericon, info.getData().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
