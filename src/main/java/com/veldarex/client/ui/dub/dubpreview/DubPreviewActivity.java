/*
 * Runs the preview screen for one dubbing video: it plays the source video, shows other users' dub
 * works in a paged list whose header holds the title, tags, role tabs and a people count, and
 * hosts a comments fragment under that list. initListeners reads the video id, then sets up
 * pull-to-refresh and the list, and the automatic first refresh asks the presenter for video info.
 * showVideoInfo fills the header, starts playback and requests the first page of works, which
 * showUserWork then sets or appends. Picking a role reuses or downloads the video into a cache
 * file, then checks membership and free dubs before opening the dubbing screen. Event bus handlers
 * react to a committed work by showing a success dialog and starting a share sequence.
 */
package com.veldarex.client.ui.dub.dubpreview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.DubCommitWorkSuccEvent;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.event.ShareSuccEvent;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.module.dub.VideoInfoDetail;
import com.veldarex.client.module.dub.VideoUserWork;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dub.DubVideoInitHelper;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.dub.dubpreview.dubcomments.DubCommentsFragment;
import com.veldarex.client1.ui.dub.dubpreview.dubrack.DubRackAdapter;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;
import com.veldarex.client.ui.init.InitActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.utils.FileDownloadUtil;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.utils.SuccessiveShareHelper;
import com.veldarex.client.widgets.CommentInputDialog;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;
import com.veldarex.client.widgets.DubHeadLayout;
import com.veldarex.client.widgets.FlowLayout;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, receiving its success and error callbacks, and as the click
 * listener for the dub, comment and share buttons.
 */
public class DubPreviewActivity extends BaseActivity<DubPreviewPresenter> implements DubPreviewConstract.View, View.OnClickListener {

    /**
     * Stays null until showVideoInfo runs; the click handlers, role dialog and download path all
     * read it, so onClick ignores taps until it is set.
     */
    public VideoInfoDetail.DataBean videoInfo;
    public DubRackAdapter rackAdapter;
    /**
     * Taken from the intent in parseVideoIdFromIntent and left at 0 when neither an extra nor a
     * usable link id is present.
     */
    public int videoId;
    public LoadMoreHelp loadMoreHelper;
    public SuccessiveShareHelper shareHelper;
    /**
     * Holds the id returned when a download starts; the back key in the progress dialog and
     * onDestroy pause this id, and it is 0 if no download was started.
     */
    public int downloadTaskId;
    public DubVideoInitHelper videoInitHelper;

    @BindView(R.id.ivv_dub_video)
    public CustomDubGSYVideoPlayer ivv_dub_video;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout ptrframe;
    @BindView(R.id.tv_dub_preview_comment)
    public TextView tvDubPreviewComment;
    @BindView(R.id.tv_dub_preview_share)
    public TextView tvDubPreviewShare;
    @BindView(R.id.btn_dub_bottom_box_dub)
    public Button btn_dub_bottom_box_dub;

    /**
     * Created in showProgress and dismissed in dismissLoadingDialog, so those two must be called
     * as a pair.
     */
    public PopupWindow loadingPopup;
    public DownloadProgressDialog downloadDialog;
    public Dialog vipTipDialog;
    public Dialog vipLimitDialog;
    public CommentInputDialog commentDialog;

    // Clone-package builds open their own copy of this screen
    public static void launch(Context context, int videoId) {
        Intent intent;
        if (MajiaUtils.isMajiabao()) {
            intent = new Intent(context, com.veldarex.client1.ui.dub.dubpreview.DubPreviewActivity.class);
        } else {
            intent = new Intent(context, DubPreviewActivity.class);
        }
        Bundle bundle = new Bundle();
        // parseVideoIdFromIntent reads this same "videoId" extra back when the screen opens.
        bundle.putInt("videoId", videoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setMode(this, false, Color.parseColor("#141315"));
        // FileDownloader is set up here because downloadVideo and onDestroy both use
        // FileDownloader later.
        FileDownloader.setup(this);
        shareHelper = new SuccessiveShareHelper();
        videoInitHelper = new DubVideoInitHelper();
        loadMoreHelper = new LoadMoreHelp();
        // The id is read before the refresh and list setup, because both request data with it.
        parseVideoIdFromIntent();
        initPullRefresh();
        initRackList();
        bindClickListeners();
    }

    @Override
    public void initViews() {
        // The work's comments list under the rack; the comment box posts to the same id.
        Bundle args = new Bundle();
        // The fragment gets this screen's video id under the key "workId".
        args.putInt("workId", videoId);
        DubCommentsFragment comments = new DubCommentsFragment();
        comments.setArguments(args);
        // commitNow attaches the fragment at once, so showComment can later find it with
        // findFragmentById.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_dub_comments, comments).commitNow();
    }

    public final void initPullRefresh() {
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // The check uses mRecyclerView rather than the content view passed in, so a pull
                // starts only when the works list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelper.refresh(() -> {
                    // Until video info has arrived, a refresh re-requests it instead of the list.
                    // showVideoInfo then requests the list itself.
                    if (videoInfo == null && presenter != null) {
                        presenter.loadVideoInfo(videoId);
                        return null;
                    }
                    requestWorkList();
                    return null;
                });
            }
        });
        // This delayed autoRefresh fires onRefreshBegin, which is the only place in this class
        // that calls loadVideoInfo, so the screen's first data load starts here, 100 ms after
        // setup.
        ptrframe.postDelayed(() -> {
            if (ptrframe != null) {
                ptrframe.autoRefresh();
            }
        }, 100);
    }

    public final void initRackList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; showUserWork fills it later.
        rackAdapter = new DubRackAdapter(new ArrayList<>());
        // The header view built here is what rackAdapter.getHeaderLayout() is searched in for the title, tags,
        // role tabs and people count.
        rackAdapter.addHeaderView(createRackNumHeader());
        rackAdapter.setEmptyView(View.inflate(this, R.layout.layout_dub_rack_empty, null));
        // With this flag the header stays visible above the empty view, so the title, tags and
        // role tabs show even when no works exist.
        rackAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(rackAdapter);
        // Scrolling to the end asks for another page through requestWorkList, which reads the page
        // number from the same helper.
        loadMoreHelper.bindLoadMore(mRecyclerView, rackAdapter, () -> {
            requestWorkList();
            return null;
        });

        rackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    // The adapter's items are VideoUserWorksBean objects, so the tapped row's work
                    // id is read through that cast.
                    int id = ((PopularVideoBean.DataBean.VideoUserWorksBean) rackAdapter.getData().get(position)).getId();
                    // The event is posted sticky so the list activity, started on the next line,
                    // can still receive it after it opens; it carries the work id, the video's
                    // play id and false.
                    EventBus.getDefault().postSticky(new DubWorkListDataEvent(id, videoInfo.getPlayId(),false));
                    openActivity(DubFailarmyWorkListActivity.class);
                }
            }
        });
    }

    public final View createRackNumHeader() {
        return LayoutInflater.from(this).inflate(R.layout.item_dub_rack_num, null, false);
    }

    public final void requestWorkList() {
        if (presenter != null) {
            // The page and page size come from loadMoreHelper, and nothing is requested if the
            // presenter is null.
            presenter.loadUserWorks(videoId, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
        }
    }

    public final void bindClickListeners() {
        btn_dub_bottom_box_dub.setOnClickListener(this);
        tvDubPreviewComment.setOnClickListener(this);
        tvDubPreviewShare.setOnClickListener(this);
    }

    public final void playVideo() {
        // The cover image URL is the video URL plus the fixed suffix "?vframe/jpg/offset/1";
        // checkAndStartDubShow passes the same string to the dubbing screen.
        videoInitHelper.init(ivv_dub_video, this, videoInfo.getVideoUrl(), videoInfo.getVideoUrl() + "?vframe/jpg/offset/1");
        // Playback loops so the preview keeps running while the user looks through the works.
        ivv_dub_video.setLooping(true);
        ivv_dub_video.startPlayLogic();
    }

    public final void fillRoleTabs() {
        ((DubHeadLayout) rackAdapter.getHeaderLayout().findViewById(R.id.mDubHeadLayout)).setText(videoInfo.getTitle());
        LinearLayout llContainer = rackAdapter.getHeaderLayout().findViewById(R.id.role_tab_container);
        // The container is cleared first, so filling the header again leaves one tab per role
        // rather than duplicates.
        llContainer.removeAllViews();
        List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> videoRoles = videoInfo.getVideoRoles();
        if (videoRoles != null) {
            boolean isFirstTab = true;
            for (PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles roleBean : videoRoles) {
                TextView roleTab = (TextView) View.inflate(this, R.layout.item_dub_failarmy_role_tab, null);
                roleTab.setText(roleBean.getRoleName());
                roleTab.setTextSize(12);
                // Sex 1 gets the blue style, and every other value, including 0 or a missing one,
                // gets the pink style.
                if (roleBean.getSex() == 1) {
                    roleTab.setBackgroundResource(R.drawable.shape_bg_dub_failarmy_role);
                    roleTab.setTextColor(Color.parseColor("#3377ff"));
                } else {
                    roleTab.setBackgroundResource(R.drawable.shape_bg_dub_failarmy_role_nv);
                    roleTab.setTextColor(Color.parseColor("#ff5991"));
                }
                llContainer.addView(roleTab);

                // The margin is set after addView because the tab is inflated with no parent and
                // only gets LinearLayout params once it is added. With three roles, the first tab
                // has no left margin and the second and third each get 10 dp.
                if (!isFirstTab) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) roleTab.getLayoutParams();
                    layoutParams.leftMargin = DensityUtil.dip2px(this, 10);
                    roleTab.setLayoutParams(layoutParams);
                }
                isFirstTab = false;
            }
        }
    }

    public final void parseVideoIdFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Extras take priority over link data; a bundle without "videoId" gives 0, because getInt
        // returns 0 for a missing key.
        if (bundle != null) {
            videoId = bundle.getInt("videoId");
        } else if (getIntent().getData() != null) {
            // The link form reads the "id" query parameter. A missing or non-numeric value leaves
            // videoId 0. With neither source, videoId stays 0.
            try {
                videoId = Integer.parseInt(getIntent().getData().getQueryParameter("id"));
            } catch (NumberFormatException e) {
                videoId = 0;
            }
        }
    }

    @Override
    public DubPreviewPresenter createPresenter() {
        return new DubPreviewPresenter(this);
    }

    public StickyNestedScrollLayout getStickyLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_dubbing_preview;
    }

    @Override
    public void onVideoInfoError(String msg) {
        // Ends the pull animation; videoInfo is still null, so the next pull asks for the info
        // again instead of the list.
        ptrframe.refreshComplete();
        showToast(msg);
    }

    @Override
    public void onSubmitError(String msg) {
        showToast(msg);
    }

    @Override
    public void showVideoInfo(VideoInfoDetail.DataBean videoInfo) {
        // The field must be set before fillRoleTabs and playVideo, because both read it.
        this.videoInfo = videoInfo;
        fillRoleTabs();
        playVideo();
        ArrayList<QAndATagBean.DataBean.SecondDataBean> secondDataBeans = new ArrayList<>();
        // Each label becomes a SecondDataBean carrying only its name, which is the type
        // FlowLayout.setData takes.
        for (VideoInfoDetail.DataBean.VideoLabelsBean videoLabelsBean : videoInfo.getVideoLabels()) {
            QAndATagBean.DataBean.SecondDataBean secondDataBean = new QAndATagBean.DataBean.SecondDataBean();
            secondDataBean.setName(videoLabelsBean.getName());
            secondDataBeans.add(secondDataBean);
        }
        ((FlowLayout) rackAdapter.getHeaderLayout().findViewById(R.id.mFlowLayout)).setData(secondDataBeans);
        // The first works page is requested only once the info has arrived, because the header it
        // fills depends on that info.
        requestWorkList();
    }

    @Override
    public void showUserWork(VideoUserWork work) {
        ((TextView) rackAdapter.getHeaderLayout().findViewById(R.id.tv_dub_rack_people_num)).setText(work.getTotal() + "人");
        // Only a first-page result closes the pull header; results for later pages leave it alone.
        if (loadMoreHelper.getPage() == 1) ptrframe.refreshComplete();
        // Passes the item count and two callbacks, one that replaces the list and one that appends
        // to it; the helper decides which one runs.
        loadMoreHelper.onDataLoaded(work.getData().size(), () -> {
            rackAdapter.setNewData(work.getData());
            return null;
        }, () -> {
            rackAdapter.addData(work.getData());
            return null;
        });
    }

    @Override
    public void showComment(DubCommentBean.DataBean bean) {
        showToast("评论成功");
        // The input dialog closes only on success, so after onSubmitError the typed text is still
        // there to resend.
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        DubCommentsFragment comments = (DubCommentsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_dub_comments);
        if (comments != null) {
            // Reloads the fragment's comments through its own helper, so the new comment shows up
            // without leaving the screen.
            comments.loadMoreHelper.refresh(() -> {
                comments.loadComments();
                return null;
            });
        }
    }

    @Override
    public void onUserWorkError(String msg) {
        ptrframe.refreshComplete();
        // The error ends both the pull animation and the pending load-more, so neither stays
        // spinning.
        loadMoreHelper.loadFail();
    }

    @Override
    public void onClick(View v) {
        if (videoInfo == null) return;
        switch (v.getId()) {
            case R.id.btn_dub_bottom_box_dub:
                // This analytics event is recorded before the login check, so taps by logged-out
                // users are counted too.
                MobclickAgent.onEvent(this, "dub_material_atonce");
                if (BaseApplication.checkLogin(this)) showRoleSelectDialog();
                break;
            case R.id.tv_dub_preview_comment:
                if (BaseApplication.checkLogin(this)) showCommentDialog();
                break;
            case R.id.tv_dub_preview_share:
                if (BaseApplication.checkLogin(this)) {
                    // Unlike the dub button, the share event is counted only after the login check
                    // passes.
                    MobclickAgent.onEvent(this, "dub_detail_share");
                    // The link is the web base URL plus the share page path with vid set to
                    // videoId, so videoId 42 ends in "shareMaterial.html?vid=42".
                    ShowPopWinowUtil.showShareLink(this, BaseHttpUrl.BaseURL.webUrl + "appPage/share/shareMaterial.html?vid=" + videoId, videoInfo.getTitle(), "示例App里有一段经典《" + videoInfo.getTitle() + "》，快来参与配音点评~");
                }
                break;
        }
    }

    public final void showCommentDialog() {
        // A new dialog is built on each tap; the field keeps the latest one so showComment can
        // dismiss it.
        commentDialog = new CommentInputDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dub_comment_dialog, null);
        bindCommentInput(view);
        commentDialog.setContentView(view);
        commentDialog.show();
    }

    public final void bindCommentInput(View view) {
        EditText etContent = view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_send).setOnClickListener(vv -> {
            // The text is trimmed, so input made only of spaces counts as empty; it gets a toast
            // and sends no request.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("评论内容不能为空");
                return;
            }
            if (presenter != null) {
                // Sends the video id, the text and the type "1"; the result comes back in
                // showComment or onSubmitError.
                presenter.submitComment(videoId, content, "1");
            }
        });
    }

    public final void showRoleSelectDialog() {
        Dialog dialog = new Dialog(this);
        View roderSelect = LayoutInflater.from(this).inflate(R.layout.layout_dub_role_select, null);
        bindRoleSelectDialog(dialog, roderSelect);
        dialog.setContentView(roderSelect);

        // Turns the dialog into a full-width panel at the bottom edge with no window background or
        // padding.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    public final void bindRoleSelectDialog(Dialog dialog, View view) {
        View btnCancel = view.findViewById(R.id.btn_role_select_cancel);
        RecyclerView rvDubRoleSelect = view.findViewById(R.id.rv_dub_role_select);
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        rvDubRoleSelect.setLayoutManager(new LinearLayoutManager(this));
        // The rows follow the order of videoInfo.getVideoRoles(), so a tapped position is also the
        // index checkAndStartDubShow uses to pick the role.
        DubPreviewRackDialogAdapter adapter = new DubPreviewRackDialogAdapter(videoInfo.getVideoRoles());
        rvDubRoleSelect.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The role dialog closes before the download starts, so the progress dialog shows
                // alone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                downloadVideo(position);
            }
        });
    }

    //下载视频
    public final void downloadVideo(int roleSelect) {
        // Each video has one cache file, e.g. videoId 42 maps to the cache dir plus
        // "video_42.mp4"; if that file exists, the download is skipped.
        String filePath = Constants.getVideoCacheDir() + "video_" + videoId + ".mp4";
        String downLoadUrl = videoInfo.getVideoUrl();
        File file = new File(filePath);
        if (file.exists()) {
            checkAndStartDubShow(filePath,roleSelect);
            return;
        }

        showDownloadProgress();
        downloadTaskId = FileDownloadUtil.getInstance().startDownLoadFileSingle(downLoadUrl, filePath, new
                FileDownloadUtil.FileDownLoaderCallBack() {
                    @Override
                    public void downLoadPrepare(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Updates with 0 bytes received are skipped, and the percentage is
                        // computed in long. For 5,000,000 of 20,000,000 bytes, 500,000,000 /
                        // 20,000,000 gives 25, whereas soFarBytes * 100 in int would overflow past
                        // about 21.4 million bytes.
                        if (downloadDialog.isShowing() && soFarBytes != 0) {
                            downloadDialog.setProgress((int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    public void downLoadCompleted(BaseDownloadTask task) {
                        downloadDialog.dismiss();
                        // A finished download goes through the same membership check as a file
                        // that was already cached.
                        checkAndStartDubShow(filePath, roleSelect);
                    }

                    @Override
                    public void downLoadError(BaseDownloadTask task, Throwable e) {
                        // On error the message is shown and the dialog closed; the user must pick
                        // a role again to retry.
                        showToast(e.getMessage());
                        downloadDialog.dismiss();
                    }
                });
    }

    public final void showDownloadProgress() {
        downloadDialog = new DownloadProgressDialog(this);
        downloadDialog.show();
        // Back may close the dialog but a touch outside may not, so a stray tap doesn't abandon
        // the download.
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && downloadDialog != null && downloadDialog.isShowing()) {
                // Returning false lets the dialog still handle back and close itself once the task
                // is paused.
                FileDownloader.getImpl().pause(downloadTaskId);//取消下载
            }
            return false;
        });
    }

    public final void checkAndStartDubShow(String filePath,int roleSelect) {
        // Order matters. A non-VIP (isMember not 1) with no free dubs left only gets the limit
        // dialog. A non-VIP with dubs left sees the tip dialog once and does not get
        // DubShowActivity on that tap. The flag is then stored false, so the next pick launches.
        // VIP users always launch directly.
        if (Constants.User.isMember != 1 && Constants.User.dubEnergy <= 0) {
            showVipLimitDialog();
        } else if (Constants.User.isMember != 1 && (Boolean)
                SharedPreferenceUtil.getInstance().getNotClear("SING_DUB_VIP_SHOW", true)) {
            showVipTipDialog();
            SharedPreferenceUtil.getInstance().putNotClear("SING_DUB_VIP_SHOW", false);
        } else {
            // roleSelect indexes the same role list the selection dialog showed; group role ids
            // are copied into a new ArrayList, or null when absent.
            PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles videoRole = videoInfo.getVideoRoles().get(roleSelect);
            DubShowActivity.launch(DubPreviewActivity.this, videoId, videoInfo.getTitle(), filePath, videoInfo.getVideoUrl() + "?vframe/jpg/offset/1",videoRole.getErasureAudioUrl(), videoRole.getId(), videoRole.getGroupRoleIds() == null ? null : new ArrayList<>(videoRole.getGroupRoleIds()));
        }
    }

    public final void showVipLimitDialog() {
        // An earlier limit dialog that is still showing is closed and replaced, so only one is
        // ever open.
        if (vipLimitDialog != null && vipLimitDialog.isShowing()) {
            vipLimitDialog.dismiss();
            vipLimitDialog = null;
        }
        vipLimitDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipLimitDialog.setContentView(R.layout.dialog_vip_limit);
        TextView tvTip = (TextView) vipLimitDialog.findViewById(R.id.tv_tip_1);
        tvTip.setText("您的体验次数已耗尽\n开通会员将畅享全部韩语配音素材");
        // Activate closes the dialog, calls WxConfigUtils.onBackFlow and records an analytics
        // event.
        vipLimitDialog.findViewById(R.id.bt_activate).setOnClickListener(v -> {
            vipLimitDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipLimitDialog_request_vip");
        });
        vipLimitDialog.findViewById(R.id.bt_close).setOnClickListener(v -> vipLimitDialog.dismiss());
        vipLimitDialog.show();
    }

    public final void showVipTipDialog() {
        if (vipTipDialog != null && vipTipDialog.isShowing()) {
            vipTipDialog.dismiss();
            vipTipDialog = null;
        }
        vipTipDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipTipDialog.setContentView(R.layout.dialog_vip_tip);
        TextView tvTip = (TextView) vipTipDialog.findViewById(R.id.tv_tip);
        // The tip shows the user's current dubEnergy count.
        tvTip.setText("您有" + Constants.User.dubEnergy + "次体验配音的机会" + "\n" + "开通会员无限制体验" + "\n" + "添加示例顾问，免费开启会员");
        // Tapping the top image works like the limit dialog's activate button, with its own event
        // name.
        vipTipDialog.findViewById(R.id.iv_top).setOnClickListener(v -> {
            vipTipDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipTipDialog_request_vip");
        });
        vipTipDialog.findViewById(R.id.bt_close).setOnClickListener(v -> vipTipDialog.dismiss());
        vipTipDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The video helper gets the back key first; when it returns true, the activity stays open.
        if (videoInitHelper != null && videoInitHelper.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoInitHelper != null) {
            videoInitHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (videoInitHelper != null) {
            videoInitHelper.release();
        }
        // Pauses any running download; if no download was started, the id is 0.
        FileDownloader.getImpl().pause(downloadTaskId);
        // When MainActivity is not in the activity stack, for example after opening from a link,
        // closing this screen opens InitActivity so the app has a screen to return to.
        if (MyActivityManager.getInstance().findActivity(MainActivity.class) == null) {
            openActivity(InitActivity.class);
        }
        // The VIP dialogs are closed and cleared before super.onDestroy, because they belong to
        // this activity's window.
        dismissDialogs();
        super.onDestroy();
    }

    public final void dismissDialogs() {
        // Both fields are cleared after dismissal, so a later show call builds fresh dialogs.
        if (vipLimitDialog != null) {
            if (vipLimitDialog.isShowing()) {
                vipLimitDialog.dismiss();
            }
            vipLimitDialog = null;
        }
        if (vipTipDialog != null) {
            if (vipTipDialog.isShowing()) {
                vipTipDialog.dismiss();
            }
            vipTipDialog = null;
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        loadingPopup.dismiss();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // The popup is kept so dismissLoadingDialog can close it.
        loadingPopup = ShowPopWinowUtil.showLoadViewImmediately(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dubCommitWorkSuccEvent(DubCommitWorkSuccEvent event) {
        showCommitSuccessDialog();
        // The share link carries the new work's id as wid, and the message uses the user's
        // nickname.
        shareHelper.init(this, BaseHttpUrl.BaseURL.webUrl + "appPage/share/shareWorks.html?wid=" + event.getWorkId(), event.getTitle(), Constants.User.nickName + "在示例App里创作了一段配音作品，快来参与点评~");
        // The event supplies the share order, and startNextShare begins the first share in it.
        shareHelper.setShareOrder(event.getShareOrder());
        shareHelper.startNextShare();
    }

    public final void showCommitSuccessDialog() {
        Dialog successDialog = new Dialog(this, R.style.BaseDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dub_commit_video_succ_dialog, null);
        successDialog.setContentView(view);
        successDialog.show();

        view.findViewById(R.id.btn_great).setOnClickListener(v -> {
            successDialog.dismiss();
        });

        ImageView ivUserIcon = view.findViewById(R.id.iv_user_icon);
        // The default head image is used both as placeholder and on error, so the icon slot is
        // never empty.
        ImageLoader.getInstance().loadImage(ivUserIcon, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);

        Window dialogWindow = successDialog.getWindow();
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 260 dp wide, centered, and moved 80 dp above the middle.
        p.width = DensityUtil.dip2px(this, 260);
        p.y = DensityUtil.dip2px(this, -80);
        dialogWindow.setAttributes(p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccEvent(ShareSuccEvent event) {
        // Each share result is passed to shareHelper, which was set up in dubCommitWorkSuccEvent.
        shareHelper.onEvent(event);
    }

}
