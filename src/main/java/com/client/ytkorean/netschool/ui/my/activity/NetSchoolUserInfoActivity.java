/*
 * Shows and edits the signed-in user's avatar, nickname, sex and phone. The presenter loads the
 * profile from initViews and answers through the contract callbacks; showUserInfo fills the views.
 * Avatar and sex edits come back as EventBus events on the main thread and go to the presenter,
 * while a name edit opens a separate screen. The phone change runs through one lazily built
 * SetPhoneDialog that calls back onGetCode and onConfirm. A successful code request disables the
 * dialog's button and starts a countdown that enables it again, and onDestroy releases both the
 * dialog and the timer.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.event.EditUserSexEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.MyCountDownTimer;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolUserInfoContract;
import com.client.ytkorean.netschool.ui.my.presenter.NetSchoolUserInfoPresenter;
import com.client.ytkorean.netschool.ui.my.view.SetPhoneDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetSchoolUserInfoActivity extends BaseActivity<NetSchoolUserInfoPresenter>
		implements NetSchoolUserInfoContract.View, View.OnClickListener, SetPhoneDialog.OnSetPhoneDialogClickListener {

	@BindView(R.id.usericon)
	RoundedImageView usericon;
	@BindView(R.id.username)
	TextView username;
	@BindView(R.id.tv_sex)
	TextView tv_sex;
	@BindView(R.id.tv_phone)
	TextView tv_phone;

	/**
	 * Last profile given to showUserInfo. It stays null until the first load returns, which is why
	 * the name click checks it before reading the nickname.
	 */
	private UserInfoBean userInfo;
	private SetPhoneDialog phoneDialog;
	private MyCountDownTimer countDownTimer;

	@Override
	public int getLayoutId() {
		return R.layout.activity_net_school_userinfo;
	}

	@Override
	public void showErrorMessage(String errorStr) {
		showToast(errorStr);
	}

	@Override
	public void initViews() {
		presenter.loadUserInfo();

	}

	@Override
	public void initListeners() {
		findViewById(R.id.iv_left).setOnClickListener(this);
		findViewById(R.id.edit_user_icon).setOnClickListener(this);
		findViewById(R.id.edit_user_name).setOnClickListener(this);
		findViewById(R.id.edit_user_sex).setOnClickListener(this);
		findViewById(R.id.edit_user_phone).setOnClickListener(this);
	}


	/**
	 * Runs on the main thread for each icon-edit event: the event's path is wrapped in a File and
	 * handed to the presenter for upload.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void editIcon(EditUserIconEvent event) {
		presenter.uploadIcon(new File(event.getPath()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void editSex(EditUserSexEvent event) {
		presenter.editSex(event.getSex());
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public NetSchoolUserInfoPresenter createPresenter() {
		return new NetSchoolUserInfoPresenter(this);
	}


	@Override
	public void showUserInfo(UserInfoBean userInfo) {
		this.userInfo = userInfo;
		// Every view is set even when its value is empty, so stale text from an earlier call is
		// overwritten. A missing icon shows the default drawable, and a missing name or phone
		// clears the text. Nothing is updated when getData() is null.
		if (userInfo.getData() != null) {
			if (!TextUtils.isEmpty(userInfo.getData().getIcon())) {
				ImageLoader.getInstance().loadImage(usericon, userInfo.getData().getIcon());
			} else {
				usericon.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
			}
			if (!TextUtils.isEmpty(userInfo.getData().getNickName())) {
				username.setText(userInfo.getData().getNickName());
			} else {
				username.setText("");
			}
			if (!TextUtils.isEmpty(userInfo.getData().getPhone())) {
				tv_phone.setText(userInfo.getData().getPhone());
			} else {
				tv_phone.setText("");
			}
			// Copies the payment flag into static shared state, so any code that reads
			// Constants.User.isPayment afterwards sees the value from the latest load.
			Constants.User.isPayment = userInfo.getData().getPayment();
			// Sex codes: 1 shows the male string, 2 the female string, and any other value, such
			// as 0, the unknown string.
			if (userInfo.getData().getSex() == 1) {
				tv_sex.setText(getString(R.string.user_info_sex_male));
			} else if (userInfo.getData().getSex() == 2) {
				tv_sex.setText(getString(R.string.user_info_sex_female));
			} else {
				tv_sex.setText(getString(R.string.user_info_sex_un));
			}
		}
	}

	@Override
	public void onUserInfoError(UserInfoBean userInfo) {
		hideLoading();
	}


	@Override
	public void onResume() {
		super.onResume();
		hideLoading();
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_left) {
			finish();
		} else if (view.getId() == R.id.edit_user_icon) {
			ShowPopWinowUtil.showTakePhoto(this, usericon);
		} else if (view.getId() == R.id.edit_user_name) {
			Bundle bundle = new Bundle();
			// The current nickname is put under the key "username" only once a profile has loaded;
			// otherwise the next screen gets an empty bundle.
			if (userInfo != null && userInfo.getData() != null) {
				bundle.putString("username", userInfo.getData().getNickName());
			}
			openActivityWithBundle(EditNameActivity.class, bundle);
		} else if (view.getId() == R.id.edit_user_sex) {
			ShowPopWinowUtil.initSelectSexDiglog(this);
		} else if (view.getId() == R.id.edit_user_phone) {
			showPhoneDialog();
		}

	}


	//**************接口回调****************************

	@Override
	public void onGetCodeSuccess() {
		// The button is disabled and recoloured first; the countdown then writes the remaining
		// seconds into its label.
		updateCodeButton(false);
		startCountDown();
		showToast(getString(R.string.user_info_get_code_success));
	}

	@Override
	public void onGetCode(String phone, String num_area) {
		presenter.requestCode(new MessageCodeDomainBody(phone, num_area));
	}

	@Override
	public void onConfirm(String phone, String code, String numArea) {
		// numArea arrives as text and is parsed to an int here, so a value that is not a decimal
		// number throws NumberFormatException.
		presenter.editPhone(Integer.parseInt(numArea), code, phone);
	}

	@Override
	public void showNumAreas(NumAreaBean numAreaBean) {
		// The area list may arrive after dismissPhoneDialog has released the dialog; in that case
		// the list is dropped.
		if (phoneDialog != null) {
			phoneDialog.setNumAreaList(numAreaBean.getData());
		}
	}

	@Override
	public void onEditPhoneSuccess() {
		hideLoading();
		showToast(getString(R.string.user_info_edit_phone_success));
	}

	@Override
	public void onDataResult(BaseData examBean, int taskId) {
		hideLoading();
	}


	@Override
	public void onError(String error) {
		ToastUtil.showToastLong(activity, error);
	}

	@Override
	public void onFailure(String error) {
		activity.dismissLoadingDialog();
		ToastUtil.showToastLong(activity, error);
	}


	/**
	 * The presenter owns the loading indicator, and several of the request-ending callbacks above
	 * hide it through this method.
	 */
	public void hideLoading() {
		presenter.hideLoading();
	}

	@Override
	public void onRequestFailed(String message) {
		hideLoading();
		ToastUtil.showToastLong(activity, message);
	}

	@Override
	public void showMessage(String message) {
		ToastUtil.showToastLong(this, message);
	}

	@Override
	public void showMessageText(String message) {
		showToast(message);
	}

	//*****************************popwindwos*********************
	private void showPhoneDialog() {
		// The area list is requested only when the dialog is first built, so reopening the same
		// dialog reuses the list it already holds.
		if (phoneDialog == null) {
			phoneDialog = new SetPhoneDialog(this);
			phoneDialog.setClickListener(this);
			presenter.getNumAreaList();
		}
		phoneDialog.show();
	}

	private void updateCodeButton(boolean isEnable) {
		if (phoneDialog == null ) return;
		// With true, the label, white text colour and enabled state are all restored. With false,
		// the button is only recoloured and disabled, and the countdown ticks supply the label.
		if (isEnable) {
			phoneDialog.getGetCodeButton().setText(getString(R.string.user_info_set_code_bt));
			phoneDialog.getGetCodeButton().setTextColor(Color.parseColor("#ffffff"));
			phoneDialog.getGetCodeButton().setEnabled(true);
		} else {
			phoneDialog.getGetCodeButton().setTextColor(Color.parseColor("#3947FF"));
			phoneDialog.getGetCodeButton().setEnabled(false);
		}
	}


	private void startCountDown() {
		if (countDownTimer == null) {
			// Built with 60000 and 1000. Each tick writes whole seconds left into the label: for
			// example, 42700 ms shows 42.
			countDownTimer = new MyCountDownTimer(60000, 1000) {
				@Override
				@SuppressLint("DefaultLocale")
				public void onTick(long millisUntilFinished) {
					if (phoneDialog == null) return;
					phoneDialog.getGetCodeButton().setText(getString(R.string.user_info_get_code_bt_tx, millisUntilFinished / 1000));
				}

				@Override
				public void onFinish() {
					// The button is enabled again and the timer is dropped, so the next successful
					// code request builds a fresh timer.
					updateCodeButton(true);
					cancelCountDown();
					countDownTimer = null;
				}
			};
		}
		countDownTimer.start();
	}


	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private void dismissPhoneDialog() {
		if (phoneDialog != null) {
			if (phoneDialog.isShowing()) {
				phoneDialog.dismiss();
			}
			phoneDialog = null;
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses and releases the dialog, then stops the countdown so no further ticks or
		// finish callback act on this screen.
		dismissPhoneDialog();
		cancelCountDown();
	}
}
