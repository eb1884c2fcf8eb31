/*
 * Runs a learner's personal course page: profile and study figures, the first three enrolled class
 * lessons and 1v1 bookings, recommended courses, contracts, an unpaid-order hint and a pending
 * staged-payment banner. initView sets margins and builds the four lists, then initRefresh shows
 * progress and fires seven presenter loads; pull-to-refresh repeats those same loads. The
 * presenter answers through the MyCourseContract.View callbacks, each filling one area of the
 * layout independently. showMyCourses and showOneByOneCourses both read and write the stored
 * "CourseLatelyTime" value and post StartMyCourseTimerEvent. Cancelling a 1v1 booking flows from
 * onCancelCourse through a reused confirmation dialog to the presenter, and onCancelCourseSuccess
 * reloads the 1v1 list.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.AddOrderEvent;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.ShowGuideViewEvent;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.HomeStagSignBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyOneByOneCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolFeedBackActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolUserInfoActivity;
import com.client.ytkorean.netschool.ui.my.activity.SettingActivity;
import com.client.ytkorean.netschool.ui.my.adapter.ContractListAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.MyCourseAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.OneByOneCourseAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.MyCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.MyCoursePresenter;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.widget.component.TwoComponent;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * The fragment is its own click listener for the header buttons and the listener for all three
 * course adapters, so adapter button taps come back into onCourseEnter, onCancelCourse and
 * openAllCourse here.
 */
public class MyCourseFragment extends BaseFragment<MyCoursePresenter> implements MyCourseContract.View,
        MyCourseAdapter.OnMyCourseButtonClickListener,
        View.OnClickListener, RecommendCourseAdapter.OnRecommendCourseButtonClickListener,
        OneByOneCourseAdapter.On1v1CourseButtonClickListener {

    @BindView(R.id.bt_setting)
    public LinearLayout btSetting;
    @BindView(R.id.bt_course_center)
    public TextView btCourseCenter;
    @BindView(R.id.bt_feedback)
    public LinearLayout btFeedback;
    @BindView(R.id.bt_order)
    public LinearLayout btOrder;
    @BindView(R.id.bt_pre)
    public TextView btPre;
    @BindView(R.id.iv_avatar)
    public RoundedImageView iv_avatar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_my_course_learn_today)
    public TextView tv_my_course_learn_today;
    @BindView(R.id.tv_my_course_study_days)
    public TextView tv_my_course_study_days;
    @BindView(R.id.tv_my_course_remaining_courses)
    public TextView tv_my_course_remaining_courses;
    @BindView(R.id.rv_my_class)
    public RecyclerView rv_my_class;
    @BindView(R.id.rv_course_recommendation)
    public NestedRecyclerView rv_course_recommendation;
    @BindView(R.id.v_empty)
    public View v_empty;
    @BindView(R.id.sv_root)
    public ScrollView sv_root;
    @BindView(R.id.bt_all_classes)
    public TextView bt_all_classes;
    @BindView(R.id.bt_all_1v1)
    public TextView bt_all_1v1;
    @BindView(R.id.rv_my_1v1)
    public RecyclerView rv_my_1v1;
    @BindView(R.id.bt_close)
    public LinearLayout bt_close;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.ll_my_class)
    public LinearLayout llMyClass;
    @BindView(R.id.rv_contract_list)
    public RecyclerView mContractList;
    @BindView(R.id.rl_my_1v1)
    public RelativeLayout rlMy1v1;
    @BindView(R.id.ll_my_1v1)
    public LinearLayout llMy1v1;
    /**
     * Wraps the page for pull-to-refresh; the pull stays open until refreshComplete is called,
     * which only showMyCourses and onLoadFailed do.
     */
    @BindView(R.id.ptr_classic)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rl_order)
    public RelativeLayout rlOrder;
    /**
     * Unpaid-order hint, driven both by the presenter's count in showOrderTips and by
     * AddOrderEvent in addRedPoint, so whichever arrives last wins.
     */
    @BindView(R.id.ll_order_tips)
    public LinearLayout orderTips;
    @BindView(R.id.red_point)
    public View mRedPoint;
    /**
     * Staged-payment banner; setStagOrderVisible always toggles it together with mStagCl.
     */
    @BindView(R.id.rl_stag_order)
    public RelativeLayout rlStagOrder;
    @BindView(R.id.ll_stag_cl)
    public ImageView mStagCl;
    @BindView(R.id.mStagClose)
    public ImageView mStagClose;
    @BindView(R.id.tv_stag_title)
    public TextView mStagTitle;
    @BindView(R.id.iv_refresh)
    public ImageView ivIcon;
    @BindView(R.id.tv_stag_money)
    public TextView mStagMoney;
    @BindView(R.id.tv_stag_time)
    public TextView mStagTime;
    @BindView(R.id.tv_stag_pay)
    public TextView mStagPay;
    @BindView(R.id.rl_course_recommendation)
    public LinearLayout llCourseRecommendation;

    /**
     * Contract section; shown only when showContracts gets a non-empty list and hidden by
     * hideImportantNotice or an empty list.
     */
    @BindView(R.id.cl_important_notice)
    public LinearLayout llImportantNotice;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.container)
    public ShadowRelativeLayout rlContainer;

    /**
     * The four adapters are created in initRecyclerView, so every method that reads them expects
     * initView to have run first.
     */
    public MyCourseAdapter classAdapter;
    public OneByOneCourseAdapter oneByOneAdapter;
    public RecommendCourseAdapter recommendAdapter;
    public ContractListAdapter contractAdapter;
    /**
     * Built lazily by showCancelCourseDialog and reused across cancellations;
     * dismissCurrencyDialog dismisses it and drops the reference.
     */
    public DialogCurrency currencyDialog;
    /**
     * Set by onCancelCourse just before the dialog opens; the confirm handler reads it at click
     * time, so it always cancels the most recently chosen booking.
     */
    public OneByOneCourseBean.DataBean selectedOneByOneCourse;

    public static MyCourseFragment newInstance() {
        return new MyCourseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    /**
     * Only the 1v1 list is reloaded, since a cancellation affects nothing else on the page.
     */
    @Override
    public void onCancelCourseSuccess() {
        showTips(getString(R.string.cancel_1v1_course_success));
        presenter.loadOneByOneCourses();
    }

    /**
     * The failure message is ignored; the banner is simply hidden.
     */
    @Override
    public void onStagSignFailed(String msg) {
        setStagOrderVisible(false);
    }

    /**
     * Clearing the reference makes the next showCancelCourseDialog build a new dialog instead of
     * reusing one from a destroyed view.
     */
    public final void dismissCurrencyDialog() {
        if (currencyDialog != null) {
            if (currencyDialog.isShowing()) {
                currencyDialog.dismiss();
            }
            currencyDialog = null;
        }
    }

    /**
     * Returns early when the host activity is gone or finishing. The work is posted to rv_my_1v1's
     * queue so it runs on the main thread after pending layout; only the first 1v1 row is rebound,
     * while every class row is.
     */
    public void updateClassTime() {
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        rv_my_1v1.post(new Runnable() {

            @Override
            public void run() {
                if (oneByOneAdapter.getData().size() > 0) {
                    oneByOneAdapter.notifyItemChanged(0);
                }
                if (classAdapter.getData().size() > 0) {
                    classAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    public void scrollToBottom() {
        ScrollView sv_root = this.sv_root;
        if (sv_root != null) {
            sv_root.fullScroll(View.FOCUS_DOWN);
        }
    }

    public void scrollToTop() {
        ScrollView sv_root = this.sv_root;
        if (sv_root != null) {
            sv_root.scrollTo(0, 0);
        }
    }

    /**
     * A null payload hides the banner. Otherwise price and due date are written into formatted
     * labels, and the click listener replaces the one set in initView, capturing this payload's
     * order number and id for OrderInfoActivity.
     */
    @Override
    public void showStagSign(HomeStagSignBean data) {
        if (data.getData() != null) {
            setStagOrderVisible(true);
            mStagMoney.setText(String.format("需付款：￥%s", data.getData().getPrice()));
            mStagTime.setText(String.format("最后付款时间：%s", data.getData().getDueDate()));
            // onClick has no branch for this view, so until this listener is installed a tap on
            // the banner does nothing.
            rlStagOrder.setOnClickListener(v -> {
                OrderInfoActivity.startWithStagId(getContext(),
                        data.getData().getOrderNo(),
                        data.getData().getId());
            });
        } else {
            setStagOrderVisible(false);
        }
    }

    public final void setStagOrderVisible(boolean visible) {
        if (visible) {
            rlStagOrder.setVisibility(View.VISIBLE);
            mStagCl.setVisibility(View.VISIBLE);
        } else {
            rlStagOrder.setVisibility(View.GONE);
            mStagCl.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean or empty course URL shows a tip and opens nothing.
     */
    @Override
    public void openCourseWeb(OneByOneCourseBean.DataBean dataBean) {
        if (dataBean == null || TextUtils.isEmpty(dataBean.getCourseUrl())) {
            showTips(getString(com.client.ytkorean.library_base.R.string.nourl));
            return;
        }
        AppUtils.openWeb(getContext(), dataBean.getCourseUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
    }

    @Override
    public void initData() {
    }

    /**
     * checkCanDoRefresh tests sv_root rather than the frame's own content, so a pull only starts
     * when the scroll view is at its top. The first load is started here, right after the progress
     * indicator appears.
     */
    public final void initRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, sv_root, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadAllData();
            }
        });
        showProgress();
        loadAllData();
    }

    /**
     * The seven requests are fired back to back without waiting; each answer arrives in its own
     * callback in any order, and only showMyCourses or onLoadFailed end the pull-to-refresh.
     */
    public void loadAllData() {
        presenter.loadStudyInfo();
        presenter.loadMyCourses();
        presenter.loadRecommendCourses();
        presenter.loadOneByOneCourses();
        presenter.loadNotPayOrderCount();
        presenter.loadContracts();
        presenter.loadStagSign();
    }


    /**
     * Status bar height plus 30dp is used twice: as the top bar's top margin and, negated, as the
     * background's bottom margin. For example, a 72px status bar and 30dp at density 3 (90px) give
     * a 162px top margin and a -162px bottom margin; the close button gets the status bar height
     * plus 16dp. onViewInitialized runs last, after every listener is set.
     */
    @Override
    public void initView(View view) {
        ImageLoader.getInstance().loadImage(ivIcon,
                "https://cdn.example/image/activity/20220113/37d011e0857b4997aa3729fc68efffeb.png");
        int stateHeight = StatusBarUtil.getStatusBarHeight(context);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        layoutParams.topMargin = stateHeight + (int) DensityUtil.dip2px(getContext(), 30);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
        layoutParams1.bottomMargin = -(stateHeight + (int) DensityUtil.dip2px(getContext(), 30));
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bt_close.getLayoutParams();
        layoutParams2.topMargin = stateHeight + (int) DensityUtil.dip2px(getContext(), 16);
        initRecyclerView();
        initRefresh();
        // The 1v1 label starts at a count of 0 until showOneByOneCourses reports the real number.
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, 0));

        view.findViewById(R.id.bt_setting).setOnClickListener(this);
        view.findViewById(R.id.bt_feedback).setOnClickListener(this);
        view.findViewById(R.id.bt_course_center).setOnClickListener(this);
        view.findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_all_classes.setOnClickListener(this);
        bt_all_1v1.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        bt_close.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlStagOrder.setOnClickListener(this);
        mStagClose.setOnClickListener(this);
        onViewInitialized();
    }

    /**
     * Empty hook called at the end of initView; a subclass can override it to run once every view
     * and listener is ready.
     */
    public void onViewInitialized() {
    }

    /**
     * The three course lists get a CustomLinearLayoutManager with scrolling turned off, leaving
     * scrolling to the enclosing sv_root; the contract list uses a plain LinearLayoutManager.
     * Every adapter starts with an empty list and is filled later by setNewData.
     */
    public final void initRecyclerView() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(customLinearLayoutManager);
        classAdapter = new MyCourseAdapter(getActivity(), new ArrayList<>());
        classAdapter.setOnMyCourseButtonClickListener(this);

        rv_my_class.setAdapter(classAdapter);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        rv_my_1v1.setLayoutManager(layoutManager);
        oneByOneAdapter = new OneByOneCourseAdapter(getActivity(), new ArrayList<>());
        oneByOneAdapter.setOn1v1CourseButtonClickListener(this);
        rv_my_1v1.setAdapter(oneByOneAdapter);

        CustomLinearLayoutManager customLinearLayoutManager1 = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager1.setScrollEnabled(false);
        rv_course_recommendation.setLayoutManager(customLinearLayoutManager1);
        recommendAdapter = new RecommendCourseAdapter(getActivity(), requireActivity().getSupportFragmentManager(), new ArrayList<>());
        recommendAdapter.setOnRecommendCourseButtonClickListener(this);
        rv_course_recommendation.setAdapter(recommendAdapter);

        mContractList.setLayoutManager(new LinearLayoutManager(getContext()));
        contractAdapter = new ContractListAdapter(new ArrayList<>());
        mContractList.setAdapter(contractAdapter);
        // Both paths need the storage permissions first; without them the user only gets a tip. A
        // photo address starting with "http" is handed to the host activity to download, and the
        // casts require getActivity() to be a NetSchoolMainActivity. Any other item opens
        // ContractsActivity with its domain.
        contractAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap whose position has no item is ignored before any permission request.
            if (contractAdapter.getItem(position) == null) {
                return;
            }
            PermissionHelper.runOnPermissionGranted(getActivity(), view,
                    () -> {
                        // 合同为图片地址时由主页面下载，否则打开合同页面
                        if (!TextUtils.isEmpty(contractAdapter.getItem(position).getPhotoAdress()) && contractAdapter
                                .getItem(position).getPhotoAdress().startsWith("http")) {
                            ((NetSchoolMainActivity) getActivity()).setContractImageUrl(contractAdapter.getItem(position)
                                    .getPhotoAdress());
                            ((NetSchoolMainActivity) getActivity()).downloadContractWithPermission();
                            return;
                        }
                        ContractsActivity.launch(getContext(),
                                contractAdapter.getItem(position).getDomain(), 1);
                    }, () -> showTips("请同意相关权限"), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        });
    }

    /**
     * Highlights the given view with a dimmed overlay and a TwoComponent layer. onShown stores
     * IsOpenGuideTwo through putNotClear, which showMyCourses checks so the guide appears only
     * once; onDismiss posts ShowGuideViewEvent so another subscriber can continue. The host
     * activity must be attached, since it is passed to show.
     */
    public void showGuideView(View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setAlpha(150);
        builder.setHighlightCorner(20);
        builder.setHighlightPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                SharedPreferenceUtil.getInstance().putNotClear("IsOpenGuideTwo", true);
            }

            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowGuideViewEvent());
            }
        });
        builder.addComponent(new TwoComponent());
        builder.createGuide().show((Activity) getActivity());
    }

    /**
     * fromType is passed as the tag id, and the origin extra is fixed at 0.
     */
    @Override
    public void openAllCourse(int fromType) {
        Bundle bundle = new Bundle();
        bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, fromType);
        bundle.putInt(AllCourseActivity.EXTRA_FROM, 0);
        openActivity(AllCourseActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        // The main activity is looked up through MyActivityManager, and it is finished only if
        // that lookup returns an instance.
        if (view.getId() == R.id.bt_close) {
            if (MyActivityManager.getInstance().findActivity(NetSchoolMainActivity.class) != null) {
                MyActivityManager.getInstance().findActivity(NetSchoolMainActivity.class).finish();
            }
        } else if (view.getId() == R.id.bt_setting) {
            openActivity(SettingActivity.class);
        } else if (view.getId() == R.id.bt_all_classes) {
            openActivity(AllMyCourseActivity.class);
        } else if (view.getId() == R.id.bt_all_1v1) {
            openActivity(AllMyOneByOneCourseActivity.class);
        } else if (view.getId() == R.id.bt_course_center) {
            EventBus.getDefault().post(new SwitchFragmentEvent(2));
        } else if (view.getId() == R.id.bt_feedback) {
            openActivity(NetSchoolFeedBackActivity.class);
        } else if (view.getId() == R.id.bt_pre) {
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        } else if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name) {
            openActivity(NetSchoolUserInfoActivity.class);
        } else if (view.getId() == R.id.rl_order) {
            openActivity(MyOrderActivity.class);
        } else if (view.getId() == R.id.mStagClose) {
            setStagOrderVisible(false);
        }
    }

    /**
     * The dialog is dismissed after the base teardown so no window outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissCurrencyDialog();
    }

    @Override
    public MyCoursePresenter createPresenter() {
        return new MyCoursePresenter(this);
    }

    /**
     * The message is ignored; the contract section is just hidden.
     */
    @Override
    public void hideImportantNotice(String msg) {
        llImportantNotice.setVisibility(View.GONE);
    }

    /**
     * requireContext throws if the fragment is detached when the error arrives.
     */
    @Override
    public void showErrorLong(String msg) {
        ToastUtil.showToastLong(requireContext(), msg);
    }

    /**
     * Only the first entry is used, and a null or empty list returns early, leaving the previous
     * figures on screen. Each figure is formatted into its string resource and the number itself
     * is styled; for example 25 minutes gives the minute label with "25" in MyCourseTxStyle.
     */
    @Override
    public void showStudyInfo(StudyInfoBean studyInfoBean) {
        if (studyInfoBean.getData() == null || studyInfoBean.getData().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(studyInfoBean.getData().get(0).getIcon())) {
            ImageLoader.getInstance().loadImage(iv_avatar, studyInfoBean.getData().get(0).getIcon());
        }
        if (!TextUtils.isEmpty(studyInfoBean.getData().get(0).getNickName())) {
            tv_name.setText(studyInfoBean.getData().get(0).getNickName());
        }
        // The payment flag is copied into the shared Constants.User.payment. A value of 1 shows
        // the order entry and hides feedback, and any other value does the reverse.
        Constants.User.payment = studyInfoBean.getData().get(0).getPayment();
        if (studyInfoBean.getData().get(0).getPayment() == 1) {
            rlOrder.setVisibility(View.VISIBLE);
            btFeedback.setVisibility(View.GONE);
        } else {
            rlOrder.setVisibility(View.GONE);
            btFeedback.setVisibility(View.VISIBLE);
        }
        tv_my_course_learn_today.setText(StringUtils.getColorStr(getActivity(),
                getActivity().getString(R.string.my_course_minute, studyInfoBean.getData().get(0).getMinutes()),
                String.valueOf(studyInfoBean.getData().get(0).getMinutes()),
                R.style.MyCourseTxStyle));
        tv_my_course_study_days.setText(StringUtils.getColorStr(getActivity(),
                getActivity().getString(R.string.my_course_day, studyInfoBean.getData().get(0).getDay()),
                String.valueOf(studyInfoBean.getData().get(0).getDay()),
                R.style.MyCourseTxStyle));
        // An empty balance falls back to "0", so the remaining-courses label never shows an empty
        // number.
        String balance = "0";
        if (!TextUtils.isEmpty(studyInfoBean.getData().get(0).getBalance())) {
            balance = studyInfoBean.getData().get(0).getBalance();
        }
        tv_my_course_remaining_courses.setText(StringUtils.getColorStr(getActivity(),
                getActivity().getString(R.string.my_course_point, balance),
                balance,
                R.style.MyCourseTxStyle));
    }


    /**
     * The label is reset to 0 first so an empty result shows zero, but the empty branch shows
     * v_empty without clearing the adapter, leaving earlier rows in place. With 5 bookings the
     * label shows 5 while the adapter receives items 0 to 2.
     */
    @Override
    public void showOneByOneCourses(OneByOneCourseBean result) {
        //已报名 1v1 课程数量
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, 0));
        if (result.getData() == null || result.getData().size() <= 0) {
            v_empty.setVisibility(View.VISIBLE);
            return;
        }

        EventBus.getDefault().post(new StartMyCourseTimerEvent());
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, result.getData().size()));
        List<OneByOneCourseBean.DataBean> dataBeans = new ArrayList<>();
        if (result.getData().size() > 3) {
            dataBeans.addAll(result.getData().subList(0, 3));
        } else {
            dataBeans.addAll(result.getData());
        }

        // This scans every returned course, not just the three shown. Only future start times
        // earlier than the stored one, or any future time when nothing is stored (0) or the stored
        // time has passed, are written.
        long minTime = (long) SharedPreferenceUtil.getInstance().get("CourseLatelyTime", 0L);
        // For example, with nothing stored (0) and bookings at now+2h then now+1h, now+2h is
        // written first, then now+1h is written because it is earlier than the new minTime.
        for (OneByOneCourseBean.DataBean dataBean : result.getData()) {
            //开始上课时间晚于当前时间，并且早于已记录的最近上课时间（或尚未记录、已过去）
            if (dataBean.getStartDate() > TimeUtil.getCurrentTime()
                    && (minTime == 0 || minTime <= TimeUtil.getCurrentTime() || dataBean.getStartDate() < minTime)) {
                SharedPreferenceUtil.getInstance().put("CourseLatelyTime", dataBean.getStartDate());
                minTime = dataBean.getStartDate();
            }
        }

        // The list and empty view are updated only after the stored time has been written.
        oneByOneAdapter.setNewData(dataBeans);
        v_empty.setVisibility(View.GONE);
    }

    /**
     * An empty or null list leaves the previous recommendations on screen.
     */
    @Override
    public void showRecommendCourses(CourseRecommendBean tabObject) {
        if (tabObject.getData() != null && tabObject.getData().size() > 0) {
            recommendAdapter.setNewData(tabObject.getData());
        }
    }

    /**
     * The refresh and loading dialog end before the empty check, so they close on both paths. The
     * label first resets to 0; each course entry contributes its lessons item, taking at most the
     * first three entries, while the label shows the full count.
     */
    @Override
    public void showMyCourses(MyCourseBean result) {
        mPtrClassicFrameLayout.refreshComplete();
        dismissLoadingDialog();
        //已报名班级 课程数量
        bt_all_classes.setText(getString(R.string.my_course_all_classes, 0));
        if (result.getData() == null || result.getData().size() <= 0) {
            return;
        }

        EventBus.getDefault().post(new StartMyCourseTimerEvent());
        bt_all_classes.setText(getString(R.string.my_course_all_classes,
                result.getData().size()));
        List<MyCourseBean.DataBean.DataSubBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            if (i < 3) {
                dataBeans.add(result.getData().get(i).getLessons());
            } else {
                break;
            }
        }
        // Unlike the 1v1 scan, this looks only at the three shown lessons. A stored time that has
        // passed is replaced, and each candidate is compared with the value written so far.
        long minTime = (long) SharedPreferenceUtil.getInstance().get("CourseLatelyTime", 0L);
        for (MyCourseBean.DataBean.DataSubBean dataBean : dataBeans) {
            //开始上课时间晚于当前时间，并且早于已记录的最近上课时间（或尚未记录、已过去）
            if (dataBean.getStartDate() > TimeUtil.getCurrentTime()
                    && (minTime == 0 || minTime <= TimeUtil.getCurrentTime() || dataBean.getStartDate() < minTime)) {
                SharedPreferenceUtil.getInstance().put("CourseLatelyTime", dataBean.getStartDate());
                minTime = dataBean.getStartDate();
            }
        }
        // Called after the earliest-time scan, once per successful non-empty class load.
        SharedPreferenceUtil.getInstance().setCourseIntervalTime();
        classAdapter.setNewData(dataBeans);

        // The guide runs only while IsOpenGuideTwo is unset and at least one lesson is shown. The
        // 100ms delay gives the adapter time to lay out the first row, so getViewByPosition can
        // find its rl_bg view.
        if(!(boolean) SharedPreferenceUtil.getInstance().getNotClear("IsOpenGuideTwo", false)){
            if(classAdapter.getData().size() > 0) {
                rv_my_class.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(classAdapter.getViewByPosition(rv_my_class, 0, R.id.rl_bg));
                    }
                }, 100);
            }
        }

    }

    /**
     * Both the lesson's course id and its own id are passed to the class page.
     */
    @Override
    public void onCourseEnter(MyCourseBean.DataBean.DataSubBean dataBean) {
        ClassesCourseActivity.launch(getActivity(), dataBean.getCourseId(), dataBean.getId());
    }

    /**
     * Any positive unpaid count shows the hint; zero or less hides it.
     */
    @Override
    public void showOrderTips(NotPayOrderCountBean notPayOrderCountBean) {
        if (notPayOrderCountBean.getData() > 0) {
            orderTips.setVisibility(View.VISIBLE);
        } else {
            orderTips.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides the section but keeps any earlier contracts in the adapter.
     */
    @Override
    public void showContracts(ContractListBean contractListBean) {
        if (ArrayListUtil.isNotEmpty(contractListBean.getData())) {
            contractAdapter.setNewData(contractListBean.getData());
            llImportantNotice.setVisibility(View.VISIBLE);
        } else {
            //不显示合同layout
            llImportantNotice.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers events delivered before the views are bound or after they are gone; a
     * positive order id shows the hint and any other value hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddOrderEvent event) {
        if (orderTips == null) {
            return;
        }
        if (event.getOrderId() > 0) {
            orderTips.setVisibility(View.VISIBLE);
        } else {
            orderTips.setVisibility(View.GONE);
        }
    }

    /**
     * Same long toast as showErrorLong, and also throws through requireContext if the fragment is
     * detached.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showToastLong(requireContext(), msg);
    }

    @Override
    public void showToast(String msg) {
        // Uses the base class's context field rather than requireContext.
        ToastUtil.showToastLong(context, msg);
    }

    @Override
    public void showMessage(String msg) {
        showTips(msg);
    }

    /**
     * Ends the pull-to-refresh and loading dialog for a failure in any request, then shows the
     * message.
     */
    @Override
    public void onLoadFailed(String errorMessage) {
        mPtrClassicFrameLayout.refreshComplete();
        dismissLoadingDialog();
        ToastUtil.showToastLong(context, errorMessage);
    }

    /**
     * The chosen booking must be stored before showCancelCourseDialog, which reads its start time
     * and lesson id.
     */
    @Override
    public void onCancelCourse(OneByOneCourseBean.DataBean course) {
        selectedOneByOneCourse = course;
        showCancelCourseDialog();
    }

    /**
     * The tip is chosen from the time left before the booking starts, in milliseconds. Ten hours
     * left (36,000,000) is under 43,200,000 but not under 21,600,000, so tip 3 is used; a booking
     * already started gives a negative value and tip 4; a day or more keeps tip 1. Content,
     * background and mode are set after show, so a reused dialog always shows the current tip.
     */
    public final void showCancelCourseDialog() {
        String cancelTips = getString(R.string.all_1v1_course_cancel_tip_1);
        // 距开课不足 6 / 12 / 24 小时时使用不同的取消提示
        long remainingTime = selectedOneByOneCourse.getStartDate() - TimeUtil.getCurrentTime();
        if (remainingTime < 21600000) {
            cancelTips = getString(R.string.all_1v1_course_cancel_tip_4);
        } else if (remainingTime < 43200000) {
            cancelTips = getString(R.string.all_1v1_course_cancel_tip_3);
        } else if (remainingTime < 86400000) {
            cancelTips = getString(R.string.all_1v1_course_cancel_tip_2);
        }
        if (currencyDialog == null) {
            DialogCurrency.Builder builder = new DialogCurrency.Builder(context);
            builder.setOnBtClickListener(new DialogCurrency.OnBtClickListener() {

                @Override
                public void onConfirmClick(View v) {
                    // The booking is read when confirm is tapped, not when the dialog was built,
                    // so a reused dialog cancels the latest selection.
                    presenter.cancelOneByOneCourse(selectedOneByOneCourse.getLessonId());
                }

                @Override
                public void onCancelClick(View v) {

                }
            });
            currencyDialog = builder.build();
        }
        currencyDialog.show();
        currencyDialog.setContent(cancelTips);
        currencyDialog.setBackgroundRes(R.drawable.wdkc_qbyy_wind_bg);
        currencyDialog.setMode(0);
    }
}
