/*
 * Settings menu that opens the profile, points-record and feedback screens and, outside a review
 * version, offers account logout. All taps go through one onClick that branches on view id. Logout
 * first shows a confirmation dialog, and its confirm action asks the presenter to log out. The
 * presenter's onLogoutSuccess callback then clears the stored token and asks the activity manager
 * to finish all activities. The other main-screen callbacks are implemented empty, and nothing
 * here reacts to them.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainContract;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainPresenter;

/**
 * Reuses the main-screen presenter and contract, so the class must implement all their view
 * callbacks even though only onLogoutSuccess acts.
 */
public class SettingActivity extends BaseActivity<NetSchoolMainPresenter> implements NetSchoolMainContract.View, View.OnClickListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_container)
    RelativeLayout headContainer;
    @BindView(R.id.bt_info)
    LinearLayout btInfo;
    @BindView(R.id.usernameTitle)
    TextView usernameTitle;
    @BindView(R.id.bt_records_of_consumption)
    LinearLayout btRecordsOfConsumption;
    @BindView(R.id.rl_feedback)
    LinearLayout rlFeedback;
    @BindView(R.id.rl_logout)
    LinearLayout rlLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // The status bar is styled here, in initListeners, because initViews is left empty.
        StatusBarUtil.setMode(this, true, Color.parseColor("#ffffff"));
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.bt_info).setOnClickListener(this);
        findViewById(R.id.rl_feedback).setOnClickListener(this);
        findViewById(R.id.bt_records_of_consumption).setOnClickListener(this);
        // The logout row is shown and clickable only outside a review version. Otherwise it
        // keeps its layout visibility and has no listener.
        if (!BaseApplication.isReviewVersion) {
            findViewById(R.id.rl_logout).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_logout).setOnClickListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public NetSchoolMainPresenter createPresenter() {
        return new NetSchoolMainPresenter(this);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onLessonPlay(LessonPlayBean data, CourseStudyRecord record) {

    }

    @Override
    public void onLogoutSuccess(BaseData data) {
        // The stored token is replaced with an empty string before the open screens are closed.
        SharedPreferenceUtil.getInstance().put("CourseSchoolToken", "");
        MyActivityManager.getInstance().finishAllActivity();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        } else if (view.getId() == R.id.bt_info) {
            // Nothing is passed in, because the profile screen loads the profile itself in its
            // initViews.
            openActivity(NetSchoolUserInfoActivity.class);
        } else if (view.getId() == R.id.bt_records_of_consumption) {
            openActivity(CoursePointsActivity.class);
        } else if (view.getId() == R.id.rl_feedback) {
            openActivity(NetSchoolFeedBackActivity.class);
        } else if (view.getId() == R.id.rl_logout) {
            // The message and both button labels are literal strings, not resources. The lambda is
            // the confirm action and the only path on this screen to presenter.logout.
            String msg = "如果您不再使用此账号，可以将其注销。账号成功注销后，其下所有服务、数据及隐私信息将会被删除并将无法恢复。";
            // ivLeft is only the view argument handed to the dialog helper.
            ShowPopWinowUtil.ShowLoginOutDialog(this, ivLeft, msg, "取消", "确定", () -> {
                        //网校logout
                        presenter.logout();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
