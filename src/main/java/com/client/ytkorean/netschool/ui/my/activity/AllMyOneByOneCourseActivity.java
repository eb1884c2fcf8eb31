/*
 * Shows the user's one-to-one lessons in two non-scrolling lists inside a pull-to-refresh scroll
 * view, with an empty view for no current lessons and an expired section that is hidden when
 * empty. A pull, or the automatic one fired 100 ms after listeners are set up, requests both
 * lists. The presenter's results arrive in showOneByOneCourses and showExpiredCourses. An expire
 * click from the expired list stores the row in currentCourse and opens a cancel dialog whose
 * warning depends on how soon the lesson starts. Confirming sends the lesson id to cancelLesson,
 * and onCancelSuccess reloads the current list. The tip and cancel dialogs reuse one
 * DialogCurrency field.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.ui.my.adapter.OneByOneCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.AllMyOneByOneCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.AllMyOneByOneCoursePresenter;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的1V1课程列表
 */
public class AllMyOneByOneCourseActivity extends BaseActivity<AllMyOneByOneCoursePresenter> implements AllMyOneByOneCourseContract.View,
        View.OnClickListener, OneByOneCourseAdapter.On1v1CourseButtonClickListener, OneByOneCourseAdapter.On1v1CourseExpireClickListener {

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv_my_class)
    public RecyclerView rv_my_class;
    @BindView(R.id.rv_course_expired)
    public RecyclerView rv_course_expired;
    @BindView(R.id.sv_root)
    public ScrollView sv_root;
    @BindView(R.id.ll_course_expired)
    public LinearLayout ll_course_expired;
    @BindView(R.id.v_empty)
    public View v_empty;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    /**
     * showTipDialog and showCancelDialog share one field. Each dismisses the dialog held there and
     * builds a new instance with its own button listener.
     */
    public DialogCurrency dialog;

    public OneByOneCourseAdapter courseAdapter;
    public OneByOneCourseAdapter expiredCourseAdapter;
    /**
     * Set by onCancelCourse and onExpireClick and read by showCancelDialog and its confirm click;
     * it stays null until one of those runs.
     */
    public OneByOneCourseBean.DataBean currentCourse;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_1v1_course;
    }

    @Override
    public void initListeners() {
        // Loads an image from a fixed remote address into iv_icon each time listeners are set up.
        ImageLoader.getInstance().loadImage(iv_icon,"https://cdn.example/image/activity/20220113/37d011e0857b4997aa3729fc68efffeb.png");
        initRecyclerViews();
        initPullToRefresh();
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
        // bt_pre leaves this screen; see onClick for the event it posts first.
        findViewById(R.id.bt_pre).setOnClickListener(this);
    }

    /**
     * Dismisses the dialog only if it is showing, but always drops the reference, so the next show
     * builds a new dialog.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * 刷新数据
     */
    public void refreshCourses() {
        presenter.getOneByOneCourses();
        presenter.getExpiredCourses();
    }

    /**
     * 显示提示弹窗
     */
    public final void showTipDialog(String text) {
        dismissDialog();
        // This check always passes because dismissDialog has just cleared the field.
        if (dialog == null) {
            DialogCurrency.Builder builder = new DialogCurrency.Builder(activity);
            builder.setOnBtClickListener(new DialogCurrency.OnBtClickListener() {
                @Override
                public void onConfirmClick(View view) {

                }

                @Override
                public void onCancelClick(View view) {

                }
            });
            dialog = builder.build();
        }
        // Content and visibility are set on every call. The tip dialog hides both cancel and title.
        dialog.show();
        dialog.setContent(text);
        dialog.setCancelVisibility(View.GONE);
        dialog.setTitleVisibility(View.GONE);
    }

    /**
     * 初始化下拉刷新
     */
    public final void initPullToRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is decided by sv_root's scroll position, not by the lists, because the
                // lists do not scroll themselves.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv_root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshCourses();
            }
        });
        // Fires the first load through onRefreshBegin after 100 ms; the null check skips it if the
        // field has been cleared by then.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void initRecyclerViews() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(activity);
        // With list scrolling off, sv_root is the only scrolling container for both lists.
        customLinearLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(customLinearLayoutManager);
        courseAdapter = new OneByOneCourseAdapter(activity, new ArrayList<>());
        courseAdapter.setOn1v1CourseButtonClickListener(this);
        rv_my_class.setAdapter(courseAdapter);

        CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(activity);
        customLinearLayoutManager2.setScrollEnabled(false);
        rv_course_expired.setLayoutManager(customLinearLayoutManager2);
        expiredCourseAdapter = new OneByOneCourseAdapter(activity, new ArrayList<>());
        expiredCourseAdapter.setOn1v1CourseExpireClickListener(this);
        // Expired mode and the expire listener go only to this adapter, which is where
        // showCancelDialog is reached from.
        expiredCourseAdapter.setExpired(true);
        rv_course_expired.setAdapter(expiredCourseAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.bt_pre) {
            // Posts SwitchFragmentEvent(1) on the default bus before finishing, so a subscriber
            // can react as this screen closes.
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
            finish();
        }
    }

    @Override
    public void onMessageReceived(String message) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so a dialog that is still showing does not outlive the
        // activity.
        dismissDialog();
    }


    /**
     * 更新倒计时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent updateCourseTimerEvent) {
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only row 0 is refreshed on each timer event, and nothing happens when the list is empty.
        if (courseAdapter.getData().size() > 0) {
            courseAdapter.refreshItem(0);
        }
    }


    @Override
    public void onRequestFailed(String errorText) {
        // Closes the pull header, which stays open otherwise because the success callback does not
        // run.
        mPtrClassicFrameLayout.refreshComplete();
        ToastUtil.showToastLong(activity, errorText);
    }

    @Override
    public AllMyOneByOneCoursePresenter createPresenter() {
        return new AllMyOneByOneCoursePresenter(this);
    }

    //展示我的课程
    @Override
    public void showOneByOneCourses(OneByOneCourseBean courseBean) {
        // Called before the data check so the header closes for empty results too.
        mPtrClassicFrameLayout.refreshComplete();
        // 当考级课程集合不为空时，才会显示
        if (courseBean.getData() != null && courseBean.getData().size() > 0) {

            //获取保存的最小值
            long minStartTime = (long) SharedPreferenceUtil.getInstance().get("CourseLatelyTime", 0L);
            // CourseLatelyTime keeps the earliest future start time seen, and 0 means none is
            // stored. Example: stored now+5h, a course at now+2h lowers it to now+2h, while one at
            // now+6h leaves it. A stored value already past is replaced. Past starts are skipped.
            for (OneByOneCourseBean.DataBean dataBean : courseBean.getData()) {
                long startTime = dataBean.getStartDate();
                //只记录尚未开始的课程
                if (startTime > TimeUtil.getCurrentTime()) {
                    // 若保存的minStartTime为0、已过去或者大于当前startTime，则再次记录startTime
                    if (minStartTime == 0 || minStartTime <= TimeUtil.getCurrentTime() || startTime < minStartTime) {
                        // The value is written each time a new minimum is found, so after the loop
                        // the stored value equals minStartTime.
                        SharedPreferenceUtil.getInstance().put("CourseLatelyTime", startTime);
                        minStartTime = startTime;
                    }
                }
            }

            // 记录间隔时间
            SharedPreferenceUtil.getInstance().setCourseIntervalTime();

            // When data is empty, v_empty is shown and the adapter rows are cleared.
            courseAdapter.setNewData(courseBean.getData());
            // The rows are set and the empty view is hidden together, so the empty view never
            // shows over real rows.
            v_empty.setVisibility(View.GONE);
        } else {
            courseAdapter.setNewData(new ArrayList<>());
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showExpiredCourses(OneByOneCourseBean courseBean) {
        // 当已过期集合不为空时，才会显示
        if (courseBean.getData() != null && courseBean.getData().size() > 0) {
            // The header layout and the list switch visibility together, so an empty result leaves
            // no section title.
            expiredCourseAdapter.setNewData(courseBean.getData());
            ll_course_expired.setVisibility(View.VISIBLE);
            rv_course_expired.setVisibility(View.VISIBLE);
        } else {
            ll_course_expired.setVisibility(View.GONE);
            rv_course_expired.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showTip(String message) {
        showTipDialog(message);
    }

    @Override
    public void openCourseWeb(OneByOneCourseBean.DataBean dataBean) {
        // Opens the URL only when the bean exists and its URL is non-empty; a null bean or an
        // empty URL shows the nourl message instead.
        if(dataBean!=null&& !TextUtils.isEmpty(dataBean.getCourseUrl())){
            AppUtils.openWeb(getActivity(),dataBean.getCourseUrl());
        }else {
            showToast(getString(R.string.nourl));
        }
    }

    @Override
    public void showToast8(String text) {
        ToastUtil.showToastLong(activity, text);
    }

    @Override
    public void onCancelCourse(OneByOneCourseBean.DataBean dataBean) {
        currentCourse = dataBean;
        // currentCourse is set before the request so later steps know which lesson was chosen;
        // only the lesson id is sent.
        presenter.requestLesson(dataBean.getLessonId());
    }

    @Override
    public void onCancelSuccess() {
        showToast(getString(R.string.cancel_1v1_course_success));
        // Only current lessons are requested again; the expired list is not refreshed here.
        presenter.getOneByOneCourses();
    }

    @Override
    public void onExpireClick(OneByOneCourseBean.DataBean dataBean) {
        currentCourse = dataBean;
        // The cancel dialog reads currentCourse for its start time and for the lesson id on
        // confirm, so it must be set first.
        showCancelDialog();
    }

    // 显示取消弹窗
    public final void showCancelDialog() {
        // tip_1 stays for lessons that start 24 hours away or more.
        String text = getString(R.string.all_1v1_course_cancel_tip_1);
        // Milliseconds until the lesson starts. A lesson that has already begun gives a negative
        // value and falls into the first branch.
        long deltaTime = currentCourse.getStartDate() - TimeUtil.getCurrentTime();
        // The thresholds 21,600,000, 43,200,000 and 86,400,000 ms are tested from the smallest up.
        // Example: a start 8 hours ahead gives 28,800,000, fails the first test and picks tip_3,
        // while 30 hours ahead keeps tip_1.
        if (deltaTime < 6 * 3600 * 1000) { //小于6小时
            text = getString(R.string.all_1v1_course_cancel_tip_4);
        } else if (deltaTime < 12 * 3600 * 1000) { //小于12小时
            text = getString(R.string.all_1v1_course_cancel_tip_3);
        } else if (deltaTime < 24 * 3600 * 1000) { //小于24小时
            text = getString(R.string.all_1v1_course_cancel_tip_2);
        }
        // Any dialog already showing, tip or cancel, is closed before this one is built.
        dismissDialog();
        if (dialog == null) {
            DialogCurrency.Builder builder = new DialogCurrency.Builder(activity);
            builder.setOnBtClickListener(new DialogCurrency.OnBtClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // currentCourse is read at click time.
                    presenter.cancelLesson(currentCourse.getLessonId());
                }

                @Override
                public void onCancelClick(View view) {

                }
            });
            dialog = builder.build();
        }
        dialog.show();
        dialog.setContent(text);
        // Background and cancel visibility are set each time.
        dialog.setBackgroundRes(R.drawable.wdkc_qbyy_wind_bg);
        // Cancel is made visible here, the opposite of showTipDialog, and the title visibility is
        // left unchanged.
        dialog.setCancelVisibility(View.VISIBLE);
    }

}
