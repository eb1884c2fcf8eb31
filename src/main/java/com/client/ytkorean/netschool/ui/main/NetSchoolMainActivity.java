/*
 * Hosts the net-school main screen: three fragments in a ViewPager, switched by a RadioGroup, with
 * the status bar style changed per page. Methods annotated with @Subscribe react to EventBus
 * events by switching pages, scrolling the my-course page, showing the contracts dialog or a guide
 * overlay, and scheduling the course timer on a main-looper Handler. On every resume the activity
 * reads the stored study records; when the first record's duration passes a threshold, it asks the
 * presenter to load lesson playback, and the presenter answers through onLessonPlayLoaded, which
 * saves the record and checks again. Contract images are downloaded behind a storage permission
 * check, with a progress dialog, and added to the media store. BaseApplication.isNetSchoolOpen is
 * set true in onCreate and false in cleanUp.
 */
package com.client.ytkorean.netschool.ui.main;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.client.ytkorean.library_base.widgets.guideview.Guide;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.db.dbutils.CourseStudyRecordUtils;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.ShowGuideViewEvent;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseFragment;
import com.client.ytkorean.netschool.ui.center.fragment.NewCourseCenterFragment;
import com.client.ytkorean.netschool.ui.my.fragment.MyCourseFragment;
import com.client.ytkorean.netschool.ui.my.runnable.MyCourseTimerRunnable;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.client.ytkorean.netschool.widget.component.ThreeComponent;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter route path, so other modules can open this activity by string instead of by class.
 */
@Route(path = "/NetSchool/NetSchoolMain")
public class NetSchoolMainActivity extends BaseActivity<NetSchoolMainPresenter> implements NetSchoolMainContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;


    @BindView(R.id.rg_group)
    public RadioGroup rg_group;

    @BindView(R.id.rb_my_course)
    public RadioButton rb_my_course;

    @BindView(R.id.rb_my_1v1)
    public RadioButton rb_my_1v1;

    @BindView(R.id.rb_curriculum_center)
    public RadioButton rb_curriculum_center;

    /**
     * Replaced by each showDownloadDialog call; the download callbacks read this field when they
     * run, so they act on the dialog of the latest download.
     */
    public DownloadProgressDialog downloadDialog;

    /**
     * 我的课程计时任务
     */
    public MyCourseTimerRunnable myCourseTimerRunnable;

    /**
     * 计时任务所用的主线程Handler
     */
    public Handler handler2;


    @Override
    public NetSchoolMainPresenter createPresenter() {
        return new NetSchoolMainPresenter(this);
    }


    /**
     * Kept so that events can call scrollToTop, scrollToBottom and updateClassTime on the same
     * instance that sits at page 0.
     */
    public MyCourseFragment myCourseFragment;
    /**
     * Read only by dismissCurrentDialog, which resets it to null so that a later call does
     * nothing.
     */
    public DialogCurrency currentDialog;
    /**
     * Set through setContractImageUrl; downloadContract does nothing while it is null or empty.
     */
    public String contractImageUrl;
    /**
     * Guards cleanUp so its work runs once, although both onPause (when finishing) and onDestroy
     * call it.
     */
    public boolean cleanedUp;
    public NewCourseCenterFragment courseCenterFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_main;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        initViewPager();
    }


    @Override
    public void showBaseData(BaseData data) {

    }

    @Override
    public void showVersion(String version) {

    }

    public final void cleanUp() {

        // The flag is set only after the other steps, so a second call returns before touching the
        // dialog or the open flag again.
        if (cleanedUp) {
            return;
        }
        BaseApplication.isNetSchoolOpen = false;
        dismissCurrentDialog();
        cleanedUp = true;
    }

    /**
     * Nulls the field whether or not the dialog was still showing, so a dialog the user already
     * closed is released too.
     */
    public final void dismissCurrentDialog() {
        if (currentDialog == null) {
            return;
        }
        if (currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }

    public void setContractImageUrl(String contractImageUrl) {
        this.contractImageUrl = contractImageUrl;
    }


    /**
     * Builds the fragment instances once and feeds them to the adapter, so the page index equals
     * the list index: 0 my course, 1 exclusive course, 2 course center. The radio handlers and
     * switchFragment rely on this order.
     */
    public final void initViewPager() {

        final List<Fragment> fragments = new ArrayList<>();

        myCourseFragment = MyCourseFragment.newInstance();

        courseCenterFragment =
                NewCourseCenterFragment.newInstance();

        fragments.add(myCourseFragment);
        fragments.add(ExclusiveCourseFragment.newInstance());
        fragments.add(courseCenterFragment);


        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at most started, so only
        // the visible page reaches resumed.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            /**
             * return the Fragment associated with a specified position.
             */
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than a new one, so the adapter keeps using
                // the same fragment objects that the fields point to.
                return fragments.get(position);
            }

            /**
             * Remove a page for the given position.
             */
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Does not call super, so the page is only hidden in its own transaction rather
                // than removed, and the fragment keeps its state when scrolled away.
                final Fragment fragment = (Fragment) object;
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commit();
            }

            /**
             * Return the number of views available.
             */
            @Override
            public int getCount() {
                return fragments.size();
            }

            /**
             * Create the page for the given position.
             */
            @NonNull
            @Override
            public Fragment instantiateItem(@NonNull ViewGroup container, int position) {

                // super supplies the fragment for this position; showing it in a separate
                // transaction undoes an earlier hide from destroyItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(fragment);
                fragmentTransaction.commit();
                return fragment;
            }
        });

        // The listener is attached before the first check, so checking rb_my_course fires
        // onCheckedChanged, which selects page 0 and applies its status bar mode at startup.
        rg_group.setOnCheckedChangeListener(this);
        rb_my_course.setChecked(true);

    }

    public void openContracts(int position) {
        ContractsActivity.launch(getActivity(), position, 0);

    }

    public void openContractsWithPermission(int position) {
        // Runs openContracts only after both storage permissions are granted; a denial just shows
        // a toast.
        PermissionHelper.runOnPermissionGranted(this,
                mViewPager,
                () -> openContracts(position),
                () -> {
                    showToast(getString(R.string.check_storage_permission));
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void checkStudyRecord() {
        // Reads all stored study records, with the subscription tied to this activity's lifecycle
        // through RxLife; errors are swallowed, so a failed read leaves the screen unchanged.
        CourseStudyRecordUtils.
                getAllRecords(getActivity())
                .as(RxLife.as(this))
                .subscribe(studyRecords -> {
                    // A null or empty list means there is nothing to resume.
                    if (studyRecords == null || studyRecords.size() <= 0) {
                        return;
                    }

                    // Only the first record is examined; the list order comes from
                    // CourseStudyRecordUtils.
                    CourseStudyRecord record = studyRecords.get(0);

                    if (record == null) {
                        return;
                    }
                    // Strictly greater than: a duration of 1000 is ignored, while 1001 triggers
                    // loadLessonPlay with this record.
                    if (record.duration > 1000) { //播放时长阈值
                        presenter.loadLessonPlay(record);
                    }
                }, throwable -> {

                });

    }

    public final void showDownloadDialog() {
        // Cancelling only closes the dialog; the download keeps running, and onProgress then skips
        // its updates because isShowing is false.
        downloadDialog = new DownloadProgressDialog(this);
        downloadDialog.show();
        downloadDialog.setTip(getString(R.string.download_ing_tip));
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onLessonPlayLoaded(LessonPlayBean lessonPlayBean, CourseStudyRecord courseStudyRecord) {
        // Results that arrive while another activity is in front are dropped; otherwise the record
        // is saved and the records are read again through checkStudyRecord.
        if (MyActivityManager.getInstance().getCurrentActivity() instanceof NetSchoolMainActivity) {
            CourseStudyRecordUtils
                    .saveRecord(getActivity(), courseStudyRecord);
            checkStudyRecord();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.d(pageName, "onBackPressed");
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // setCurrentItem with false jumps without the scroll animation. Pages 0 and 2 use
        // immersion mode, page 2 adds light mode, and page 1 gets a solid white bar with true
        // passed to setMode.
        if (checkedId == R.id.rb_my_course) {
            mViewPager
                    .setCurrentItem(0, false);
            StatusBarUtil.setImmersionMode(activity);
        } else if (checkedId == R.id.rb_my_1v1) {
            mViewPager.setCurrentItem(1, false);
            StatusBarUtil.setMode(this,
                    true,
                    Color.parseColor("#ffffff"));

        } else if (checkedId == R.id.rb_curriculum_center) {
            mViewPager.setCurrentItem(2, false);
            StatusBarUtil.setImmersionMode(activity);
            StatusBarUtil.setLightMode(activity);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startMyCourseTimer posts the runnable through handler2, so both must exist before that
        // event is handled.
        BaseApplication.isNetSchoolOpen = true;
        myCourseTimerRunnable = new MyCourseTimerRunnable();
        handler2 = new Handler(Looper.getMainLooper());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onPause already cleaned up while finishing, the cleanedUp flag makes this call return
        // at once.
        cleanUp();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns true without calling
        // super.onKeyDown; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleanup happens as soon as the activity is known to be finishing, rather than waiting
        // for onDestroy.
        if (isFinishing()) {
            cleanUp();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so records saved meanwhile
        // are picked up.
        checkStudyRecord();
    }


    public void downloadContractWithPermission() {
        // Same permission gate as openContractsWithPermission, but it runs downloadContract.
        PermissionHelper.runOnPermissionGranted(this,
                mViewPager,
                this::downloadContract,
                () -> showToast(getString(R.string.check_storage_permission)),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public final void downloadContract() {
        // Without a URL, no dialog is shown and nothing is downloaded.
        if (TextUtils.isEmpty(contractImageUrl)) {
            return;
        }
        // The name varies with the current time, for example contracts_<time>.jpg. The path is
        // joined by plain concatenation, so it relies on getDownloadPath ending in a separator.
        String fileName = "contracts_" + TimeUtil.getCurrentTime() + ".jpg";
        String filePath = Constants.getDownloadPath() + fileName;
        showDownloadDialog();
        DownloadUtil
                .download(contractImageUrl,
                        filePath,
                        new DownloadListener() {
                            @Override
                            public void onFail(final String msg) {
                                // Listener callbacks are posted through mViewPager, so the toast
                                // and dialog work happens on the UI thread.
                                mViewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(msg);
                                        downloadDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onFinish(final String path) {
                                mViewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog closes first; an empty path then skips both
                                        // the gallery insert and the toast.
                                        downloadDialog.dismiss();
                                        if (!TextUtils.isEmpty(path)) {
                                            try {
                                                // Registers the image in the system gallery under
                                                // the file's own name; a failure is only printed,
                                                // and the toast still reports the saved path.
                                                MediaStore.Images.Media.
                                                        insertImage(BaseApplication.getInstance().getContentResolver(),
                                                                path,
                                                                new File(path).getName(),
                                                                null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            ToastUtil.showToastShort(BaseApplication.getInstance(), "合同已保存至：" + path);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onProgress(final int progress) {

                                mViewPager.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Progress is applied only while the dialog is visible, so
                                        // updates that arrive after the user cancels are ignored.
                                        if (downloadDialog.isShowing()) {
                                            downloadDialog.setProgress(progress);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onStart() {

                            }

                        }, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent refreshContractsEvent) {
        LogUtil.d("ClassTime", "updateClassTime");
        // Only events with needRefresh true open the contracts dialog.
        if (refreshContractsEvent.getNeedRefresh()) {
            ShowDialogUtils.showContractsDialog(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideView(ShowGuideViewEvent showGuideViewEvent) {


        // The guide is built inside the delayed runnable, so it reads the button 100 ms after the
        // event rather than at delivery.
        rb_my_1v1.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder guideBuilder = new GuideBuilder();
                guideBuilder.setTargetView(rb_my_1v1);
                guideBuilder.setAlpha(150);
                guideBuilder.setHighTargetPadding(10);
                guideBuilder.setHighTargetGraphStyle(1);
                guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }


                });

                // The overlay content comes from ThreeComponent, and the guide is shown on the
                // current activity.
                guideBuilder.addComponent(new ThreeComponent());
                Guide mGuide = guideBuilder.createGuide();
                mGuide.show(getActivity());

            }
        }, 100);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startMyCourseTimer(StartMyCourseTimerEvent startMyCourseTimerEvent) {
        LogUtil.d("ClassTime", "startMyCourseTimer");
        // Removing pending callbacks first makes repeated start events restart the countdown
        // instead of stacking runs; the delay is the interval stored in SharedPreferenceUtil.
        handler2.removeCallbacks(myCourseTimerRunnable);
        handler2.postDelayed(myCourseTimerRunnable, SharedPreferenceUtil.getInstance().getCourseIntervalTime());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(SwitchFragmentEvent switchFragmentEvent) {
        LogUtil.d("ClassTime", "updateClassTime");

        // The page and radio updates are posted to run later on the UI thread, while the scroll
        // calls below run immediately, before the page switch is applied.
        rg_group.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(switchFragmentEvent.getFragmentIndex(),
                        false);
                int childIndex=switchFragmentEvent.getFragmentIndex();
                // The radio buttons must be in page order, because the child at the page index is
                // checked. RadioGroup.check also fires onCheckedChanged when the checked button
                // changes, which sets the page and status bar once more.
                rg_group.check(rg_group.getChildAt(childIndex).getId());

                // The status bar is set again after the check: indexes 0 and 2 get immersion mode
                // only, index 1 the white bar, and any other index immersion plus light mode.
                switch (childIndex){
                    case 0:
                    case 2:
                        StatusBarUtil.setImmersionMode(activity);
                        break;
                    case 1:
                        StatusBarUtil.setMode(NetSchoolMainActivity.this,
                                true,
                                Color.parseColor("#ffffff"));
                        break;
                    default:
                        StatusBarUtil.setImmersionMode(activity);
                        StatusBarUtil.setLightMode(activity);
                        break;
                }

            }
        });

        // If both smoothScroll and fromUser are set for index 0, scrollToTop runs first and
        // scrollToBottom is the later call.
        if (myCourseFragment != null && switchFragmentEvent.getFragmentIndex() == 0&& switchFragmentEvent.getSmoothScroll()) {
            myCourseFragment.scrollToTop();
        }

        if (myCourseFragment != null && switchFragmentEvent.getFragmentIndex() == 0&& switchFragmentEvent.getFromUser()) {
            myCourseFragment.scrollToBottom();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent updateCourseTimerEvent) {
        LogUtil.d("ClassTime", "updateClassTime");
        // Events that arrive while the activity is gone or finishing are ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myCourseFragment != null) {
            myCourseFragment.updateClassTime();
        }

    }


}
