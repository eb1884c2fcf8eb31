/*
 * Shows the user's courses in two non-scrolling lists inside one pull-to-refresh scroll view, with
 * current courses above and expired courses in a section that is hidden when empty. A pull, or the
 * automatic pull fired 100 ms after listeners are set up, asks the presenter for both lists. The
 * presenter answers through showMyCourses and showExpiredCourses, which fill the two adapters.
 * While filling current courses it also updates a stored earliest future start time in shared
 * preferences. A row button sends the course id to checkLengthenPeriod, and countdown events from
 * the event bus redraw the current list's timers.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean.DataBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean.DataBean.DataSubBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;
import com.client.ytkorean.netschool.ui.my.adapter.MyCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.AllMyCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.AllMyCoursePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的课程列表
 */
public class AllMyCourseActivity extends BaseActivity<AllMyCoursePresenter> implements AllMyCourseContract.View, View.OnClickListener,
        MyCourseAdapter.OnMyCourseButtonClickListener, MyCourseAdapter.OnMyCourseExpireClickListener {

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

    /**
     * Both lists use MyCourseAdapter. The current one takes button clicks, and the expired one
     * takes expire clicks and is switched to expired mode.
     */
    public MyCourseAdapter courseAdapter;
    public MyCourseAdapter expiredCourseAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_my_course;
    }

    @Override
    public void initListeners() {
        // initRecyclerViews runs first so both adapters exist before a refresh result reaches
        // showMyCourses or showExpiredCourses.
        initRecyclerViews();
        initPullToRefresh();
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
    }

    /**
     * 刷新数据
     */
    public void refreshCourses() {
        // Both requests go out together, but only showMyCourses and onRequestFailed call
        // refreshComplete, so the pull header closes on the current-course answer or on a failure.
        presenter.getExpiredCourses();
        presenter.getMyCourses();
    }

    /**
     * 初始化下拉刷新
     */
    public final void initPullToRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when sv_root can no longer scroll up, because sv_root holds
                // both lists and the lists do not scroll themselves.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv_root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshCourses();
            }
        });
        // autoRefresh runs later on the view's queue and triggers onRefreshBegin, which makes the
        // first load; the null check skips it if the field was cleared in the meantime.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void initRecyclerViews() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(activity);
        // Scrolling is turned off on both lists, which leaves sv_root as the only scrolling
        // container and the view that checkCanDoRefresh tests.
        customLinearLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(customLinearLayoutManager);
        courseAdapter = new MyCourseAdapter(activity, new ArrayList<>());
        courseAdapter.setOnMyCourseButtonClickListener(this);
        rv_my_class.setAdapter(courseAdapter);

        CustomLinearLayoutManager customLinearLayoutManager2 = new CustomLinearLayoutManager(activity);
        customLinearLayoutManager2.setScrollEnabled(false);
        rv_course_expired.setLayoutManager(customLinearLayoutManager2);
        expiredCourseAdapter = new MyCourseAdapter(activity, new ArrayList<>());
        expiredCourseAdapter.setOnMyCourseExpireClickListener(this);
        // Only this adapter is put in expired mode and given the expire listener; the current list
        // gets only the button listener.
        expiredCourseAdapter.setExpired(true);
        rv_course_expired.setAdapter(expiredCourseAdapter);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; a click on iv_right reaches this method but matches
        // no branch.
        if (v.getId() == R.id.iv_left) {
            finish();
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

    /**
     * 重新加载数据
     */
    @Override
    public void reloadData() {
        refreshCourses();
    }

    /**
     * 更新倒计时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent updateCourseTimerEvent) {
        LogUtil.d("ClassTime", "updateClassTime");
        // Returning early keeps a countdown event that arrives while the screen is closing from
        // touching the list.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The update is posted to run later on the UI thread through rv_my_class's queue, and it
        // is skipped when the list has no rows.
        rv_my_class.post(new Runnable() {
            @Override
            public void run() {
                if (courseAdapter.getData().size() > 0) {
                    courseAdapter.updateCountdown();
                }
            }
        });
    }


    @Override
    public void onRequestFailed(String errorText) {
        // Closes the pull header here because the success path that would close it does not run
        // for a failed request.
        mPtrClassicFrameLayout.refreshComplete();
        ToastUtil.showToastLong(activity, errorText);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public AllMyCoursePresenter createPresenter() {
        return new AllMyCoursePresenter(this);
    }

    //展示我的课程
    @Override
    public void showMyCourses(MyCourseBean courseBean) {
        // Runs before the data check so the header closes even when the list comes back empty or
        // null.
        mPtrClassicFrameLayout.refreshComplete();
        // 当考级课程集合不为空时，才会显示
        if (courseBean.getData() != null && courseBean.getData().size() > 0) {
            // Each DataBean adds its lessons object as one row, in server order, so the adapter
            // receives one DataSubBean per DataBean.
            List<DataSubBean> list = new ArrayList<>();
            for (DataBean dataBean : courseBean.getData()) {
                list.add(dataBean.getLessons());
            }

            //获取保存的最小值
            long minStartTime = (long) SharedPreferenceUtil.getInstance().get("CourseLatelyTime", 0L);
            // CourseLatelyTime keeps the earliest future start time seen, and 0 means none is
            // stored. Example: stored 0, starts at now+3h then now+1h; the first writes now+3h and
            // the second lowers it to now+1h. A later start never replaces a smaller stored value
            // that is still in the future, and past starts are skipped.
            for (DataSubBean dataSubBean : list) {
                long startTime = dataSubBean.getStartDate();
                //只记录尚未开始的课程
                if (startTime > TimeUtil.getCurrentTime()) {
                    // 若保存的minStartTime为0、已过去或者大于当前startTime，则再次记录startTime
                    if (minStartTime == 0 || minStartTime <= TimeUtil.getCurrentTime() || startTime < minStartTime) {
                        // The value is written for each new minimum, so after the loop the stored
                        // value equals minStartTime.
                        SharedPreferenceUtil.getInstance().put("CourseLatelyTime", startTime);
                        minStartTime = startTime;
                    }
                }
            }

            // 记录间隔时间
            SharedPreferenceUtil.getInstance().setCourseIntervalTime();

            // Replaces all rows. A null or empty response reaches the else branch and clears the
            // list instead.
            courseAdapter.setNewData(list);
        } else {
            courseAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void showExpiredCourses(MyExpiredCourseBean expiredCourseBean) {
        // 当已过期集合不为空且size大于0时，才会显示
        if (expiredCourseBean.getData() != null && expiredCourseBean.getData().size() > 0) {
            expiredCourseAdapter.setNewData(expiredCourseBean.getData());
            // The section header and its list are shown and hidden together, so an empty expired
            // result leaves no title behind.
            ll_course_expired.setVisibility(View.VISIBLE);
            rv_course_expired.setVisibility(View.VISIBLE);
        } else {
            ll_course_expired.setVisibility(View.GONE);
            rv_course_expired.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCourseButtonClick(DataSubBean dataSubBean) {
        // Only the course id is passed on; the presenter's answer is handled in
        // onLenthenPeriodResult.
        presenter.checkLengthenPeriod(dataSubBean.getCourseId());
    }

    @Override
    public void showToast7(String message) {
        ToastUtil.showToastLong(activity, message);
    }

    //展示是否申请延期
    @Override
    public void onLenthenPeriodResult(LenthenPeriodBean lenthenPeriodBean, long courseId) {
        // A data count above zero goes on to applyLengthenPeriod for the same course; zero or less
        // only shows a toast. Example: data 1 applies, data 0 shows all_course_apply_toast.
        if (lenthenPeriodBean.getData() > 0) {
            presenter.applyLengthenPeriod(courseId);
        } else {
            showToast(getString(R.string.all_course_apply_toast));
        }
    }

    @Override
    public void onCourseEnter(DataSubBean dataBean) {
        // Passes both the course id and the row's own id to ClassesCourseActivity.
        ClassesCourseActivity.launch(getActivity(), dataBean.getCourseId(), dataBean.getId());
    }
}
