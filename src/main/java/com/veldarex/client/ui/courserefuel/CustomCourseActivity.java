/*
 * Booking screen: it loads the config, shows a cover image and a next button, and submits a
 * booking through the presenter. The next button stays hidden until onCfgLoaded has set weChatCode
 * and courseTime. The app-level appointment switch picks both the button label and the path: 0
 * opens a time picker whose chosen range is submitted, and 1 submits at once with zero times. On
 * success the loading and time dialogs close, the booking time is saved, and BookCourseActivity
 * opens with the advisor code.
 */
package com.veldarex.client.ui.courserefuel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.courserefuel.CourseRefuelAdd;
import com.veldarex.client.module.courserefuel.CourseRefuelCfgData;
import com.veldarex.client.ui.courserefuel.presenter.CustomPresenter;
import com.veldarex.client.utils.CourseRefuelUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;

/**
 * Describe:提交预约课程，成功后跳BookCourseActivity
 */
public class CustomCourseActivity extends BaseActivity<CustomPresenter> implements CourseRefuelConstract.CustonCourseView {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_success)
    public TextView tvSuccess;
    @BindView(R.id.ll_success)
    public LinearLayout llSuccess;
    @BindView(R.id.ll_book)
    public LinearLayout llBook;

    /**
     * The config's current time, passed to the time picker.
     */
    public long courseTime;
    public String weChatCode;
    /**
     * Kept so onSubmitSuccess can close the picker if it is still open.
     */
    public Dialog timeDialog;
    public LoadingDialog loadingDialog2;
    public boolean isSubmitted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_course;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onCommitError(String msg) {
        // The loading dialog is created at the end of initListeners, so this null check covers
        // errors that arrive before that.
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        showToast(msg);
    }

    @Override
    public void initListeners() {
        tvTitle.setText(getString(R.string.custom_course));

        // Next stays hidden until the config arrives, which keeps the booking flow from running
        // without its data.
        tvNext.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
        llBook.setVisibility(View.VISIBLE);

        ivLeft.setOnClickListener(view -> showExitDialog());

        tvSuccess.setOnClickListener(view -> {
            BookCourseActivity.start(CustomCourseActivity.this, weChatCode);
            finish();
        });

        tvNext.setOnClickListener(view -> {

            // The switch is read when the button is clicked; a value other than 0 or 1 makes the
            // click do nothing.
            int appointmentSwitch = AppConfigUtils.getAppConfigData().getCourseRefuel().getAppointmentSwitch();
            switch (appointmentSwitch) {
                case 0:
                    //预约自选0
                    timeDialog = ShowPopWinowUtil.showChooseBookTimeDialog(CustomCourseActivity.this, courseTime, (startTime, endTime) -> {
                        //提交预约
                        if (loadingDialog2 != null) {
                            loadingDialog2.show();
                        }
                        MobclickAgent.onEvent(CustomCourseActivity.this, "course_refuel_commit_time");
                        // The picker's start and end times are submitted as the booked range.
                        submitAppointment(startTime, endTime);
                    });
                    MobclickAgent.onEvent(CustomCourseActivity.this, "course_refuel_choose_time");
                    break;
                case 1:
                    //直接预约课程 (1)
                    if (loadingDialog2 != null) {
                        loadingDialog2.show();
                    }
                    // Zero start and end stand for no chosen time in the direct-booking path.
                    submitAppointment(0, 0);
                    break;
            }

        });

        //loading
        loadingDialog2 = ShowPopWinowUtil.initDialog(CustomCourseActivity.this);

        //获取custom配置数据
        requestCfg();

    }

    public final void requestCfg() {
        presenter.loadCourses();
    }

    public final void showExitDialog() {
        ShowPopWinowUtil.showChooseDialog(this, "就差一步预约成功，不要放弃啊~", "继续退出", "取消");
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly: while isSubmitted is false the exit dialog is shown, and
        // otherwise the press is ignored.
        if (!isSubmitted) {
            showExitDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSubmitSuccess() {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        if (timeDialog != null && timeDialog.isShowing()) {
            timeDialog.dismiss();
        }
        // Saved before leaving, so later screens can read the booking time.
        CourseRefuelUtils.saveAppointmentTime(this);

        BookCourseActivity.start(CustomCourseActivity.this, weChatCode);
        finish();
    }

    @Override
    public CustomPresenter createPresenter() {
        return new CustomPresenter(this);
    }


    /**
     * 提交预约时间
     *
     * @param courseAppointmentTime 预约时间
     * @param endTime               预约结束时间
     */
    public final void submitAppointment(long courseAppointmentTime, long endTime) {
        // The type sent is the switch plus one: switch 0 sends type 1 and switch 1 sends type 2.
        int appointmentSwitch = AppConfigUtils.getAppConfigData().getCourseRefuel().getAppointmentSwitch();
        presenter.addCourse(new CourseRefuelAdd(courseAppointmentTime, endTime, appointmentSwitch + 1));
    }

    @Override
    public void onCfgLoaded(CourseRefuelCfgData result) {
        // Revealing next here ties every booking to a loaded config.
        tvNext.setVisibility(View.VISIBLE);

        CourseRefuelCfgData.DataBean data = result.getData();
        // The server time is kept in courseTime for the picker, and the advisor code is passed on
        // to BookCourseActivity after success.
        long dateTime = data.getCurrentTime();
        weChatCode = data.getWx();
        String img = data.getImg();
        courseTime = dateTime;

        ImageLoader.getInstance().loadImage(ivCover, img);

        int appointmentSwitch = AppConfigUtils.getAppConfigData().getCourseRefuel().getAppointmentSwitch();
        // The label follows the same switch values that choose the click path, so the two stay
        // consistent.
        switch (appointmentSwitch) {
            case 0:
                //预约自选0
                tvNext.setText(getString(R.string.choose_time));
                break;
            case 1:
                //直接预约课程 (1)
                tvNext.setText(getString(R.string.free_get));
                break;
        }

    }

}
