/*
 * Shows the user's booked course-refuel entries in a pull-to-refresh list, with an empty-state
 * layout when there are none. initListeners reads the launch extras, wires the buttons, builds the
 * list adapter and then sets up the refresh frame. Its posted first run, and every later pull,
 * asks the presenter for both the list and the config. Results come back through onListLoaded,
 * onCfgLoaded and onRequestError, and only the list and error callbacks end the refresh animation.
 * weChatCode starts as the launch extra and is replaced by the config's value, so dialogs opened
 * after the config arrives show the newer code.
 */
package com.veldarex.client.ui.courserefuel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.courserefuel.CourseRefuelCfgData;
import com.veldarex.client.module.courserefuel.CourseRefuelListData;
import com.veldarex.client.ui.courserefuel.adapter.CourseRefuelListAdapter;
import com.veldarex.client.ui.courserefuel.presenter.BookPresenter;
import com.veldarex.client.ui.web.WebViewActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:已录入预约的课程配置 详情
 */
public class BookCourseActivity extends BaseActivity<BookPresenter> implements CourseRefuelConstract.BookCourseView {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_book_free)
    public TextView tvBookFree;
    @BindView(R.id.tv_book_advance)
    public TextView tvBookAdvance;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout ptrframe;

    /**
     * Advisor code shown in the booking dialog; it comes from the "wxCode" extra and is
     * overwritten by onCfgLoaded when the config has data.
     */
    public String weChatCode;
    /**
     * Created in initRecyclerView; onDestroy calls cancelTimers on it, so it must exist before the
     * activity is destroyed.
     */
    public CourseRefuelListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_course;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onRequestError(String msg) {
        // Ends the refresh animation so a failed request does not leave the header spinning.
        ptrframe.refreshComplete();
        showToast(msg);
    }

    @Override
    public void initListeners() {
        // start() always sets showDialog to true; launches that omit the extra default to false.
        weChatCode = getIntent().getStringExtra("wxCode");
        boolean showDialog = getIntent().getBooleanExtra("showDialog", false);

        tvTitle.setText(getString(R.string.mine_classical_course));

        ivLeft.setOnClickListener(view -> finish());

        tvBookAdvance.setOnClickListener(view -> openAdvancedCourse());
        // Free booking goes on to the reference-basis step and closes this screen, so pressing
        // back there does not return here.
        tvBookFree.setOnClickListener(view -> {
            openActivity(ReferenceBasisA.class);
            finish();
        });

        if (showDialog) {
            // The code appended to the message is the launch extra, because the config request has
            // not been made yet at this point.
            ShowPopWinowUtil.showBookDialog(this, weChatCode, R.drawable.ziliao_riyu191114, "请先获取详细排课安排和地址再上课\n添加学习顾问微信 " + weChatCode);
        }

        // The adapter must exist before initPtrFrame posts the first load, since onListLoaded
        // writes into it.
        initRecyclerView();

        initPtrFrame();

    }

    public final void openAdvancedCourse() {
        WebViewActivity.startWebViewBasic(BookCourseActivity.this, AppConfigUtils.getAppConfigData().getCourseRefuel().getAdvancedCourse(), "定制进阶课", true, false, null, null);
    }

    public final void initPtrFrame() {
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);

        //设置刷新
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View view1) {
                // A pull starts a refresh only when the RecyclerView content can be pulled down,
                // so pulling mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrframe, mRecyclerView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Every pull reloads both list and config; their callbacks arrive independently,
                // and only the list (or an error) ends the refresh.
                requestList();
                requestCfg();
            }
        });
        // Posting delays the first load until the frame has been attached and laid out.
        ptrframe.post(() -> {
            requestList();
            requestCfg();
        });

    }

    public final void initRecyclerView() {
        //课程表列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CourseRefuelListAdapter(new ArrayList<>());

        mRecyclerView.setAdapter(adapter);

        // Handles taps on buttons inside list rows. Advanced opens the web page, and study shows
        // the advisor dialog with the current weChatCode; both log an analytics event. Other ids
        // are ignored.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_book_advance:
                    openAdvancedCourse();
                    MobclickAgent.onEvent(BookCourseActivity.this, "course_refuel_advanced");
                    break;
                case R.id.tv_btn:
                    //跳转去学习
                    ShowPopWinowUtil.showBookDialog(BookCourseActivity.this, weChatCode, R.drawable.ziliao_riyu191114, "请先获取详细排课安排和地址再上课\n添加学习顾问微信 " + weChatCode);
                    MobclickAgent.onEvent(BookCourseActivity.this, "course_refuel_study");
                    break;
            }
        });

    }

    public final void requestList() {
        presenter.loadRefuelCourses();
    }

    /**
     * 获取配置数据
     */
    public final void requestCfg() {
        presenter.loadBookCourses();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's timers before teardown; this relies on initListeners having created
        // the adapter.
        adapter.cancelTimers();
        super.onDestroy();
    }

    /**
     * Entry point used after a booking: it passes the advisor code and always asks for the dialog
     * on arrival.
     */
    public static void start(BaseActivity activity, String wxCode) {
        Bundle bundle = new Bundle();
        bundle.putString("wxCode", wxCode);
        bundle.putBoolean("showDialog", true);
        activity.openActivityWithBundle(BookCourseActivity.class, bundle);
    }

    @Override
    public BookPresenter createPresenter() {
        return new BookPresenter(this);
    }

    @Override
    public void onCfgLoaded(CourseRefuelCfgData result) {
        // A config with no data keeps the earlier code.
        if (result.getData() != null) {
            weChatCode = result.getData().getWx();
        }
    }

    @Override
    public void onListLoaded(CourseRefuelListData result) {
        // The refresh is ended first, so the empty-list branch also stops the animation.
        ptrframe.refreshComplete();

        CourseRefuelListData.DataBean data = result.getData();
        // Null data, a null list and an empty list all show the empty layout and return before the
        // adapter is touched, so the adapter keeps its earlier rows hidden behind it.
        if (data == null || data.getCourseRefuels() == null || data.getCourseRefuels().isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        long startTime = data.getStartTime();
        long endTime = data.getEndTime();
        long appointmentTime = data.getAppointmentTime();
        // The time window and type are set before the new rows, so the rows bind against the
        // current values.
        adapter.setTimeRange(startTime, endTime, appointmentTime, data.getType());
        List<CourseRefuelListData.DataBean.CourseRefuelsBean> courseRefuels = data.getCourseRefuels();
        // A raw list, because it mixes Title, Empty and course beans for a multi-type adapter.
        List lists = new ArrayList<>();

        long curTime = System.currentTimeMillis();
        // Compares device time in ms with appointmentTime. Example: if appointmentTime is 1000 and
        // now is 2000, the rows are Title, Empty, Title and then the courses, so the courses sit
        // under the second title; if now is 500, one Title is followed by the courses.
        if (curTime > appointmentTime) {
            lists.add(new CourseRefuelListData.DataBean.Title("我的预约"));
            lists.add(new CourseRefuelListData.DataBean.Empty());
            lists.add(new CourseRefuelListData.DataBean.Title("已过期"));
        } else {
            lists.add(new CourseRefuelListData.DataBean.Title("我的预约"));
        }
        lists.addAll(courseRefuels);
        adapter.setNewData(lists);
    }

    @Override
    public void onFail(String msg) {
    }

}
