/*
 * Shows the membership page from the global Constants.User state and lets the user redeem an
 * activation code in a dialog. A code typed into the dialog goes through submitVipCode to
 * PrivilegeCenterPresenter, which calls back onVipCodeResult or showResultMessage. Success marks
 * the user a member, redraws the header and closes the dialog two seconds later through
 * dismissTimer. tvResultMsg and dismissTimer are shared between the dialog callbacks and these
 * results, and every back path goes through finishActivity, which asks non-members to confirm
 * before leaving.
 */
package com.veldarex.client.ui.my;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.my.Members;
import com.veldarex.client.module.my.VipCodeResult;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class PrivilegeCenterActivity extends BaseActivity<PrivilegeCenterPresenter> implements PrivilegeCenterContract.View {

    // View declarations
    @BindView(R.id.tv_vip_tip_2)
    public TextView tv_vip_tip_2;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_vip_name)
    public TextView tv_vip_name;
    @BindView(R.id.tv_vip_tip)
    public TextView tv_vip_tip;
    @BindView(R.id.bt_vip)
    public TextView bt_vip;
    @BindView(R.id.tv_vip_time)
    public TextView tv_vip_time;
    @BindView(R.id.vip_iv)
    public ImageView vip_iv;
    @BindView(R.id.fl_title)
    public RelativeLayout fl_title;


    /**
     * Both dialogs are rebuilt each time they are shown; these fields let a reopen or onDestroy
     * dismiss the current instance.
     */
    public Dialog exitDialog;
    public Dialog activateDialog;
    /**
     * Points at the message view inside the latest activate dialog; while it is null, the result
     * callbacks skip their text updates.
     */
    public TextView tvResultMsg;
    /**
     * Pending auto-dismiss for the activate dialog; null when none is scheduled.
     */
    public CountDownTimer dismissTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privilege_center;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        //空出 statusbar 高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_title.getLayoutParams();
        // Pushes the title bar down by the status bar height, because immersion mode lets content
        // draw under the status bar.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
        fl_title.setLayoutParams(layoutParams);
        StatusBarUtil.setImmersionMode(this);

        String tip = "开通星辰会员尊享7大权益";
        // Only the substring 7大权益 inside tip is recolored.
        tv_vip_tip_2.setText(SpannableUtil.changeTextColor(Color.parseColor("#CF4E3C"), tip, "7大权益"));

        updateVipViews();
        trackEvent("IntoPrivilegeCenter");
        // Fires a second event if the page is still open 15000 ms later; the isFinishing check
        // skips it when the user has already left.
        tv_vip_tip_2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !isFinishing()) {
                    trackEvent("IntoPrivilegeCenterOver15Seconds");
                }
            }
        }, 15 * 1000);
    }

    @Override
    public void showResultMessage(String msg) {
        // With no activate dialog shown yet there is nowhere to put the message. An empty msg
        // keeps the current text, which submitVipCode has already cleared, but the color still
        // turns red to mark the failure.
        if (tvResultMsg != null) {
            if (!TextUtils.isEmpty(msg)) {
                tvResultMsg.setText(msg);
            }
            tvResultMsg.setTextColor(Color.parseColor("#e64545"));
        }
    }

    public static void start2(Context context) {
        Intent starter = new Intent(context, PrivilegeCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public PrivilegeCenterPresenter createPresenter() {
        return new PrivilegeCenterPresenter(this);
    }

    /**
     * Checks three states in order. isMember == 1 shows the renewal label and the end date.
     * Otherwise isOldMember == 1 shows renewal with an expiry note and hides the badge. Otherwise
     * the non-member state hides both. A user with both flags set to 1 gets the member view.
     */
    public final void updateVipViews(){
        ImageLoader.getInstance().loadImage(ivHead, Constants.User.icon);
        if (!TextUtils.isEmpty(Constants.User.nickName)){
            tv_vip_name.setText(Constants.User.nickName);
        }else {
            tv_vip_name.setText("");
        }
        if (Constants.User.isMember == 1){
            tv_vip_tip.setText("恭喜你已成为星辰会员哟～ ");
            tv_vip_name.setTextColor(Color.parseColor("#DEBC9A"));
            tv_vip_tip.setTextColor(Color.parseColor("#DEBC9A"));
            bt_vip.setText("立即续费");
            tv_vip_time.setVisibility(View.VISIBLE);
            vip_iv.setVisibility(View.VISIBLE);
            tv_vip_time.setText(String.format(getString(R.string.valid_until_format), Constants.User.vipEndTime));
        }else if (Constants.User.isOldMember == 1){
            tv_vip_tip.setText("恭喜你已成为星辰会员哟～ ");
            tv_vip_name.setTextColor(Color.parseColor("#DEBC9A"));
            tv_vip_tip.setTextColor(Color.parseColor("#DEBC9A"));
            bt_vip.setText("立即续费");
            tv_vip_time.setVisibility(View.VISIBLE);
            tv_vip_time.setText("特权已到期，请续费");
            vip_iv.setVisibility(View.GONE);
        }else {
            tv_vip_tip.setText("暂未开通星辰会员，立即开通吧～ ");
            tv_vip_name.setTextColor(Color.parseColor("#FFFFFF"));
            tv_vip_tip.setTextColor(Color.parseColor("#9E9E9E"));
            bt_vip.setText("立即开通");
            // 未开通的时候隐藏有效时间
            tv_vip_time.setVisibility(View.GONE);
            vip_iv.setVisibility(View.GONE);
        }
    }

    public final void showActivateDialog() {
        // A dialog that is still showing is dismissed, so only the new instance that tvResultMsg
        // will point at stays on screen.
        if (activateDialog != null && activateDialog.isShowing()) {
            activateDialog.dismiss();
        }
        activateDialog = new Dialog(this, R.style.BaseDialogStyle);
        activateDialog.setContentView(R.layout.dialog_vip_activate);
        final EditText codeInput = activateDialog.findViewById(R.id.et_code);
        tvResultMsg = activateDialog.findViewById(R.id.tv_result_msg);
        activateDialog.findViewById(R.id.bt_activate).setOnClickListener(view -> {
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("激活码不能为空");
                return;
            }
            trackEvent("VipActivateDialog_request_vip");
            KeyboardUtils.hideKeyboard(this, codeInput);
            submitVipCode(code);
        });
        // Cancelling the timer on dismiss keeps a pending two-second timer from closing a dialog
        // opened afterwards, since onFinish checks whichever dialog activateDialog holds at that
        // moment.
        activateDialog.setOnDismissListener(dialogInterface -> cancelTimer());
        activateDialog.show();
    }

    public final void submitVipCode(String code) {
        // Cancelled first so an auto-dismiss left over from an earlier success cannot close the
        // dialog while this request is pending.
        cancelTimer();
        if (tvResultMsg != null) {
            tvResultMsg.setText("");
        }
        if (presenter != null) {
            presenter.activateVipCode(new Members(code));
        }
    }

    public final void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        exitDialog = new Dialog(this, R.style.BaseDialogStyle);
        exitDialog.setContentView(R.layout.dialog_vip_exit);
        // Leaving calls finish directly, bypassing finishActivity, so the exit dialog is not shown
        // again.
        exitDialog.findViewById(R.id.bt_exit).setOnClickListener(view -> finish());
        exitDialog.findViewById(R.id.bt_continue).setOnClickListener(view -> exitDialog.dismiss());
        exitDialog.show();
    }

    @OnClick({R.id.iv_left, R.id.rl_commit, R.id.iv_course_auth, R.id.bt_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finishActivity();
                break;
            case R.id.iv_course_auth:
                showActivateDialog();
                break;
            // The bottom bar and the header button log the same event and hand off with the
            // counselor value.
            case R.id.rl_commit:
            case R.id.bt_vip:
                trackEvent("PrivilegeCenter_request_vip");
                WxConfigUtils.onBackFlow("counselor");
                break;
            default:
                break;

        }
    }

    @Override
    public void onVipCodeResult(VipCodeResult codeResult) {
        // The timer starts even when data is null, and the success text below is shown in that
        // case too.
        startDismissTimer();
        if (codeResult != null && codeResult.getData() != null) {
            Constants.User.isMember = 1;
            // getEndTime is read as epoch milliseconds and formatted in the device time zone; for
            // example, 0 gives 1970-01-01 in a UTC zone.
            Constants.User.vipEndTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(codeResult.getData().getEndTime()));
        }
        if (tvResultMsg != null) {
            tvResultMsg.setText("会员码激活成功~");
            tvResultMsg.setTextColor(Color.parseColor("#24b33c"));
        }
        // Redrawn after isMember is set, so the header switches to the member state.
        updateVipViews();
    }

    public final void startDismissTimer() {
        cancelTimer();
        // Total time and interval are both 2000 ms, so onFinish runs once after two seconds.
        // Dismissing the dialog there triggers its dismiss listener, which clears dismissTimer.
        dismissTimer = new CountDownTimer(2 * 1000, 2 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (activateDialog != null && activateDialog.isShowing()) {
                    activateDialog.dismiss();
                }
            }
        }.start();
    }

    public final void cancelTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
    }

    @Override
    public void finishActivity() {
        // Only members leave straight away; everyone else is asked to confirm.
        if (Constants.User.isMember != 1) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to finishActivity, matching onBackPressed, so
        // it cannot close the page without the membership check.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so onFinish cannot run against a destroyed activity; any
        // dialog still showing is dismissed so its window does not outlive the activity.
        cancelTimer();
        super.onDestroy();
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }
        if (activateDialog != null) {
            if (activateDialog.isShowing()) {
                activateDialog.dismiss();
            }
            activateDialog = null;
        }
    }
}
