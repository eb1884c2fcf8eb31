/*
 * Shows one dubbing material: it loads the video's details and plays the video on a loop, shows
 * its title, role tabs and labels, and lists other users' dubbed works with paging. It also offers
 * a ranking dialog, commenting, sharing and a start-dubbing flow. Control starts in initListeners,
 * which posts an automatic pull-to-refresh. A refresh asks the presenter for video info while
 * videoInfo is still null, and showVideoInfo then requests the first page of works; once videoInfo
 * is set, later refreshes reload only the works. Starting to dub runs role selection, then the
 * download or reuse of a cached video file, then a membership or trial check, and finally opens
 * DubShowActivity. The subscriber methods react to work-commit and share-success events by driving
 * the successive share helper.
 */
package com.veldarex.client1.ui.dub.dubpreview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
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
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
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
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListRankAdapter;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewRackDialogAdapter;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;
import com.veldarex.client.ui.init.InitActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.utils.FileDownloadUtil;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.utils.SuccessiveShareHelper;
import com.veldarex.client.widgets.CommentInputDialog;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;
import com.veldarex.client.widgets.DownloadVideoProgressDialog;
import com.veldarex.client.widgets.DubHeadLayout;
import com.veldarex.client.widgets.FlowLayout;
import com.veldarex.client.widgets.MyCustomHeader;
import com.veldarex.client1.R;
import com.veldarex.client1.ui.dub.dubpreview.dubrack.DubRackAdapter;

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
 * 配音素材详情
 */

@SuppressWarnings("all")
public class DubPreviewActivity extends BaseActivity<DubPreviewPresenter> implements DubPreviewConstract.View, View.OnClickListener
{

    /**
     * Video player set up by initHelper in playVideo, paused through the helper in onPause and
     * released in onDestroy.
     */
    @BindView(R.id.ivv_dub_video)
    CustomDubGSYVideoPlayer ivv_dub_video;
    /**
     * Pull-to-refresh container; each refresh resets paging and reloads data, and refreshComplete
     * is called on a first-page result or on any load error.
     */
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    /**
     * Horizontal list of dubbed works; the refresh frame also checks it to decide whether a pull
     * may start.
     */
    @BindView(R.id.ll_dub_rack)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dub_preview_comment)
    TextView tvDubPreviewComment;
    @BindView(R.id.tv_dub_preview_share)
    TextView tvDubPreviewShare;
    @BindView(R.id.btn_dub_bottom_box_dub)
    Button btn_dub_bottom_box_dub;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;

    /**
     * Created by showProgress; dismissLoadingDialog expects showProgress to have run first so this
     * is set.
     */
    private PopupWindow loadingPopup;
    private DubVideoInitHelper initHelper;
    /**
     * Read from the intent and left at 0 when absent; used for every presenter request, the cache
     * file name and the share link.
     */
    private int videoId;
    private DubRackAdapter rackAdapter;
    /**
     * Null until showVideoInfo runs; onClick ignores every click while it is null, and the refresh
     * handler uses its null state to choose between loading info and loading works.
     */
    private VideoInfoDetail.DataBean videoInfo;
    private CommentInputDialog commentDialog;
    private Dialog downloadDialog;
    /**
     * Id returned by FileDownloadUtil for the current download; the download dialog's back key and
     * onDestroy pause the task with this id.
     */
    private int downloadTaskId;
    private SuccessiveShareHelper shareHelper;
    /**
     * Paging state of the works list; its page is 1 right after a refresh, which showUserDubData
     * uses to tell a refresh from a later page.
     */
    private LoadMoreHelp loadMoreHelper;
    private Dialog vipLimitDialog;
    private Dialog vipTipDialog;
    /**
     * Created anew in each showRankDialog call; onClick reads its page only after showRankDialog
     * has run, so it is set by then.
     */
    private LoadMoreHelp rankLoadMoreHelper;
    /**
     * Replaced by a fresh dialog every time the ranking is opened; showDubRank drops any result
     * that arrives while it is not showing.
     */
    private Dialog rankDialog;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_dub_dubbing_preview_maijia;
    }

    @Override
    public void initViews()
    {
    }

    @Override
    public void onBackPressed()
    {
        // The video helper gets the back press first; when it reports that it handled the press,
        // the activity stays open.
        if (initHelper != null && initHelper.onBackPressed())
        {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void initListeners()
    {
        StatusBarUtil.setMode(this, false, Color.parseColor("#141315"));

        // The downloader must be set up before downloadVideo or onDestroy use FileDownloader.
        FileDownloader.setup(this);
        shareHelper = new SuccessiveShareHelper();
        initHelper = new DubVideoInitHelper();
        loadMoreHelper = new LoadMoreHelp();

        // The helpers above must exist first, because the refresh frame and the works list both
        // use loadMoreHelper, and videoId must be read before the delayed auto-refresh sends
        // requests with it.
        readVideoIdFromIntent();
        initRefreshFrame();
        initRackList();
        bindClickListeners();
    }

    @Override
    public DubPreviewPresenter createPresenter()
    {
        return new DubPreviewPresenter(this);
    }

    /**
     * 显示加载弹窗
     */
    @Override
    public void showProgress()
    {
        super.showProgress();
        // Keeps the popup so dismissLoadingDialog can close this same instance.
        loadingPopup = ShowPopWinowUtil.showLoadViewImmediately(this, null);
    }

    /**
     * 关闭加载弹窗
     */
    @Override
    public void dismissLoadingDialog()
    {
        super.dismissLoadingDialog();
        loadingPopup.dismiss();
    }

    @Override
    public void showVideoInfoError(String msg)
    {
        // Stops the refresh header; videoInfo stays null, so the next pull tries to load the video
        // info again.
        ptrframe.refreshComplete();
        showToast(msg);
    }

    @Override
    public void showVideoInfo(VideoInfoDetail.DataBean videoInfo)
    {
        // Stored first because showVideoHeader, playVideo and the click handlers all read this
        // field.
        this.videoInfo = videoInfo;
        showVideoHeader();
        playVideo();
        // Copies only each label's name into tag beans, which are the item type the FlowLayout
        // accepts.
        ArrayList<QAndATagBean.DataBean.SecondDataBean> beans = new ArrayList<>();
        for (VideoInfoDetail.DataBean.VideoLabelsBean videoLabelsBean : videoInfo.getVideoLabels())
        {
            QAndATagBean.DataBean.SecondDataBean secondDataBean = new QAndATagBean.DataBean.SecondDataBean();
            secondDataBean.setName(videoLabelsBean.getName());
            beans.add(secondDataBean);
        }
        FlowLayout mflow= ((FlowLayout) findViewById(R.id.mFlowLayout));
        mflow.setData(beans);
        // The works list is requested only after the info arrives, using the page currently held
        // by loadMoreHelper (page 1 after a refresh).
        loadWorkList();
    }

    @Override
    public void showDubCommitError(String msg)
    {
        showToast(msg);
    }

    @Override
    public void showDubComment(DubCommentBean.DataBean commentBean)
    {
        // On success the input dialog is closed; the next comment builds a new dialog, so the
        // typed text is not kept.
        showToast("评论成功");
        if (commentDialog != null && commentDialog.isShowing())
        {
            commentDialog.dismiss();
        }
    }

    @Override
    public void showUserDubData(VideoUserWork userWorks)
    {
        ((TextView) findViewById(R.id.tv_dub_rack_people_num)).setText(userWorks.getTotal()+"人");
        ((TextView) findViewById(R.id.tv_join_num)).setText(userWorks.getTotal()+"人  正在参与");
        // The shown count is the works total multiplied by 123; for example, a total of 4 displays
        // "492".
        tv_play_num.setText(""+ userWorks.getTotal()*123);
        // Page 1 means this result answers a refresh, so only then is the header stopped and the
        // avatar strip rebuilt.
        if (loadMoreHelper.getPage() == 1)
        {
            ptrframe.refreshComplete();
            if (userWorks != null && ArrayListUtil.isNotEmpty(userWorks.getData()))
            {
                DiscussionAvatarView dvavatar= (DiscussionAvatarView) findViewById(R.id.head_container);
                List<String> avtars=new ArrayList();
                // Collects the icons of the first works that have a user, stopping at three; works
                // without a user are skipped, so fewer than three icons are shown when too few
                // works qualify.
                for(int i=0;i<userWorks.getData().size();i++){
                    PopularVideoBean.DataBean.VideoUserWorksBean videoUserWorksBean=userWorks.getData().get(i);
                    if (videoUserWorksBean.getUser()!= null){
                        avtars.add(videoUserWorksBean.getUser().getIcon());
                    }
                    if (avtars.size()==3){
                        break;
                    }
                }
                // Clearing first keeps repeated refreshes from stacking duplicate avatars.
                dvavatar.removeAllViews();
                for (int i = 0; i < avtars.size(); i++) {
                    dvavatar.addAvatar(avtars.get(i));
                }
            }
        }
        // The first callback replaces the list's data and the second appends to it; loadMoreHelper
        // decides from its page and this item count which one runs.
        loadMoreHelper.onDataLoaded(userWorks.getData().size(), () ->
        {
            rackAdapter.setNewData(userWorks.getData());
            return null;
        }, () ->
        {
            rackAdapter.addData(userWorks.getData());
            return null;
        });
    }

    @Override
    public void showUserDubError(String s)
    {
        // Stops the header and lets loadMoreHelper record the failed page.
        ptrframe.refreshComplete();
        loadMoreHelper.loadFail();
    }

    private void loadWorkList()
    {
        if (presenter != null)
        {
            // Requests the page and page size held by loadMoreHelper, so refresh and later pages
            // share one code path.
            presenter.loadUserDubDatas(loadMoreHelper.getPage(), loadMoreHelper.getPageSize(), videoId);
        }
    }

    @Override
    public void showDubRank(VideoUserWork userWorks)
    {
        // Results for a dialog that was closed, or never opened, are ignored.
        if (rankDialog == null || !rankDialog.isShowing())
        {
            return;
        }
        // The adapter is taken back from the dialog's own list, because each dialog builds its own
        // adapter.
        DubFailarmyWorkListRankAdapter rankAdapter = ((DubFailarmyWorkListRankAdapter) ((RecyclerView) rankDialog.findViewById(R.id.mRecyclerView)).getAdapter());
        if (rankAdapter == null)
        {
            return;
        }
        // Hides the dialog's loading placeholder once any result arrives.
        rankDialog.findViewById(R.id.ll_loading).setVisibility(View.GONE);
        rankLoadMoreHelper.onDataLoaded(userWorks.getData().size(), () ->
        {
            // The first page fills up to three top slots and puts the rest in the list; with 5
            // items, slots one to three are filled and the list shows items 4 and 5, while with 2
            // items only slots one and two are filled and the list is empty.
            List<PopularVideoBean.DataBean.VideoUserWorksBean> data = userWorks.getData();
            List<PopularVideoBean.DataBean.VideoUserWorksBean> otherData = new ArrayList<>();
            if (data.size() > 0)
            {
                rankDialog.findViewById(R.id.cl_rank).setVisibility(View.VISIBLE);
                rankDialog.findViewById(R.id.ll_top_one).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage((ImageView) rankDialog.findViewById(R.id.iv_headimg)
                        , data.get(0).getUser().getIcon()
                        , R.drawable.default_headimg
                        , R.drawable.default_headimg);
                ((TextView) rankDialog.findViewById(R.id.tv_user_name)).setText(data.get(0).getUser().getNickName());//name
                ((TextView) rankDialog.findViewById(R.id.tv_user_times)).setText(data.get(0).getPlayNum()+"次播放");
                ((TextView) rankDialog.findViewById(R.id.tv_user_likes)).setText(data.get(0).getPlayNum()/3+"");
            }
            if (data.size() > 1)
            {
                rankDialog.findViewById(R.id.ll_top_two).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage((ImageView) rankDialog.findViewById(R.id.iv_headimg2),
                        data.get(1).getUser().getIcon(),
                        R.drawable.default_headimg, R.drawable.default_headimg
                );
                ((TextView) rankDialog.findViewById(R.id.tv_user_name2)).setText(data.get(1).getUser().getNickName());//name
                ((TextView) rankDialog.findViewById(R.id.tv_user_times2)).setText(data.get(1).getPlayNum()+"次播放");
                ((TextView) rankDialog.findViewById(R.id.tv_user_likes2)).setText(data.get(1).getPlayNum()/3+"");
            }
            if (data.size() > 2)
            {
                rankDialog.findViewById(R.id.ll_top_three).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage((ImageView) rankDialog.findViewById(R.id.iv_headimg3),
                        data.get(2).getUser().getIcon(),
                        R.drawable.default_headimg, R.drawable.default_headimg
                );
                ((TextView) rankDialog.findViewById(R.id.tv_user_name3)).setText(data.get(2).getUser().getNickName());//name
                ((TextView) rankDialog.findViewById(R.id.tv_user_times3)).setText(data.get(2).getPlayNum()+"次播放");
                ((TextView) rankDialog.findViewById(R.id.tv_user_likes3)).setText(data.get(2).getPlayNum()/3+"");
            }
            if (data.size() > 3)
            {
                // Everything after the top three goes to the list.
                otherData = data.subList(3, data.size());
            }
            rankAdapter.setNewData(otherData);
            return null;
        }, () ->
        {
            // Later pages are appended whole to the list; the top slots are filled only from the
            // first page.
            rankAdapter.addData(userWorks.getData());
            return null;
        });
    }

    @Override
    public void showDubRankError(String s)
    {
        rankLoadMoreHelper.loadFail();
    }

    /**
     * 从intent中读取videoId
     */
    private void readVideoIdFromIntent()
    {
        // Extras take priority; videoId is read as an int under the key "videoId".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            videoId = bundle.getInt("videoId");
        }
        else if (getIntent().getData() != null)
        {
            // The link branch is used only when the intent has no extras at all. If the "id" query
            // parameter is missing or not a decimal integer, videoId stays 0. With neither extras
            // nor data, videoId stays 0.
            try
            {
                videoId = Integer.parseInt(getIntent().getData().getQueryParameter("id"));
            }
            catch (NumberFormatException e)
            {
                videoId = 0;
            }
        }
    }

    private void downloadVideo(int roleIndex)
    {
        // The cache file is named by video id, so a file already at this path is reused without
        // downloading again.
        String downLoadPath = Constants.getVideoCacheDir() + "video_" + videoId + ".mp4";//文件名为video_[视频id].mp4
        String videoUrl = videoInfo.getVideoUrl();
        File file = new File(downLoadPath);
        if (file.exists())
        {
            startDubbing(downLoadPath, roleIndex);
        }
        else
        {
            // The dialog is created before the download starts, so the callbacks below always find
            // downloadDialog set.
            showDownloadProgressDialog();
            downloadTaskId = FileDownloadUtil.getInstance().startDownLoadFileSingle(videoUrl, downLoadPath, new FileDownloadUtil.FileDownLoaderCallBack()
            {
                @Override
                public void downLoadPrepare(BaseDownloadTask task, int soFarBytes, int totleBytes)
                {
                }

                @Override
                public void downLoadCompleted(BaseDownloadTask task)
                {
                    // 下载成功后关闭进度弹窗
                    downloadDialog.dismiss();
                    // Dubbing continues with the freshly downloaded file and the role chosen
                    // earlier.
                    startDubbing(downLoadPath, roleIndex);
                }

                @Override
                public void downLoadError(BaseDownloadTask task, Throwable e)
                {
                    // On failure the error message is shown and the dialog closed; the dubbing
                    // flow stops there.
                    showToast(e.getMessage());
                    downloadDialog.dismiss();
                }

                @Override
                public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totleBytes)
                {
                    // Progress is computed in long to avoid int overflow on large files; for
                    // example, 5,000,000 of 20,000,000 bytes gives 25, and a progress of 0 bytes
                    // is skipped.
                    if (downloadDialog.isShowing() && soFarBytes != 0)
                    {
                        ((DownloadVideoProgressDialog) downloadDialog).setProgress((int) (soFarBytes * 100L / totleBytes));
                    }
                }
            });
        }
    }

    private void bindClickListeners()
    {
        // All of these controls are handled by onClick, which switches on the view id.
        btn_dub_bottom_box_dub.setOnClickListener(this);
        tvDubPreviewComment.setOnClickListener(this);
        tvDubPreviewShare.setOnClickListener(this);
        tvDubPreviewShare.setOnClickListener(this);
        findViewById(R.id.iv_dub_bottom_box_dub).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.tv_join_num).setOnClickListener(this);
        findViewById(R.id.mClose).setVisibility(View.VISIBLE);
        // The close button is made visible here and simply finishes the screen.
        findViewById(R.id.mClose).setOnClickListener(view -> {
            finish();
        });
    }

    private void initRefreshFrame()
    {
        // The custom header serves both as the header view and as a UI handler, so it follows the
        // pull states.
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);

        ptrframe.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // Whether a pull may start is judged from the works list rather than from the
                // frame's content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // refresh resets paging, then runs the lambda: it loads the info if none is loaded
                // yet, otherwise it loads the works list.
                loadMoreHelper.refresh(() ->
                {
                    if (videoInfo == null)
                    {
                        if (presenter != null)
                        {
                            presenter.loadVideoInfoDetail(videoId);
                        }
                    }
                    else
                    {
                        loadWorkList();
                    }
                    return null;
                });
            }
        });
        // The first load is triggered as an automatic refresh 100 ms after setup, so it shows the
        // refresh header.
        ptrframe.postDelayed(() ->
        {
            if (ptrframe != null)
            {
                ptrframe.autoRefresh();
            }
        }, 100);
    }

    /**
     * 初始化 dub 列表
     */
    private void initRackList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Works scroll sideways.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置 RecyclerView 方向
        mRecyclerView.setLayoutManager(layoutManager);//RecyclerView 管理器
        //适配器
        rackAdapter = new DubRackAdapter(new ArrayList<>());
        // The empty view is shown until works arrive, together with any header.
        rackAdapter.setEmptyView(View.inflate(this, R.layout.layout_dub_rack_empty, null));
        rackAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(rackAdapter);
        // Binds paging to loadWorkList; right after this, the adapter's own load-more listener is
        // cleared and its load-more is turned off for this list.
        loadMoreHelper.bindLoadMore(mRecyclerView, rackAdapter, () ->
        {
            loadWorkList();
            return null;
        });
        rackAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) null);
        rackAdapter.setEnableLoadMore(false);

        rackAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, i) ->
        {
            switch (view.getId())
            {
                case R.id.ll_item:
                    // The work id is read from the tapped position of the adapter's current data.
                    int userworkId = rackAdapter.getData().get(i).getId();
                    //点击跳转到配音作品页面
                    EventBus.getDefault().postSticky(new DubWorkListDataEvent(userworkId, videoInfo.getPlayId(), false));
                    openActivity(DubFailarmyWorkListActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 显示视频标题与角色标签
     */
    private void showVideoHeader()
    {
        TextView tvTitle = findViewById(R.id.tv_title);//题目
        tvTitle.setText(videoInfo.getTitle());
        ((DubHeadLayout) findViewById(R.id.mDubHeadLayout)).setText(videoInfo.getTitle());
        LinearLayout roleContainer = findViewById(R.id.role_tab_container);
        // Cleared first so reloading the info does not add the role tabs twice.
        roleContainer.removeAllViews();//先移除所有
        List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> videoRoles = videoInfo.getVideoRoles();
        if (videoRoles != null)
        {
            boolean identifying = true;//是否为第一个标签
            for (PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles role : videoRoles)
            {
                TextView tab = (TextView) View.inflate(this, R.layout.item_dub_failarmy_role_tab, null);//item样式
                tab.setText(role.getRoleName());
                tab.setTextSize(12);
                // Sex 1 gets blue text; any other value gets pink.
                if (role.getSex() == 1)
                {
                    tab.setTextColor(Color.parseColor("#3377ff"));
                }
                else
                {
                    tab.setTextColor(Color.parseColor("#ff5991"));
                }

                roleContainer.addView(tab);
                if (!identifying)
                {
                    // Layout params exist only after addView, so the margin is set after adding;
                    // every tab but the first gets a 10 dp left margin.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    lp.leftMargin = DensityUtil.dip2px(this, 10);
                    tab.setLayoutParams(lp);
                }
                identifying = false;
            }
        }
    }

    /**
     * 配置 按钮与点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v)
    {
        // Clicks do nothing until the video info has loaded, since every branch below needs
        // videoInfo or its roles.
        if (videoInfo == null)
        {
            return;
        }
        switch (v.getId())
        {
            case R.id.btn_dub_bottom_box_dub:
            case R.id.iv_dub_bottom_box_dub:
                MobclickAgent.onEvent(this, "dub_material_atonce");
                // Each of these actions proceeds only when checkLogin returns true.
                if (BaseApplication.checkLogin(this))
                {
                    showRoleSelectDialog();
                }
                break;
            case R.id.tv_dub_preview_share:
                if (BaseApplication.checkLogin(this))
                {
                    MobclickAgent.onEvent(this, "dub_detail_share");
                    // The share link is the base URL plus a share page path with this video's id.
                    ShowPopWinowUtil.showShareLink(this, BaseHttpUrl.BaseURL.baseUrl + "appPage/share/shareMaterial.html?vid=" + videoId, videoInfo.getTitle(),
                            "示例学园里有一段经典《" + videoInfo.getTitle() + "》，快来参与配音点评~");
                }
                break;
            case R.id.tv_dub_preview_comment:
                if (BaseApplication.checkLogin(this))
                {
                    showCommentDialog();
                }
                break;
            case R.id.ll_more:
            case R.id.tv_join_num:
                // The dialog must be built first, because it creates rankLoadMoreHelper, whose
                // page is read for the first request.
                showRankDialog();
                if (presenter != null)
                {
                    presenter.loadDubRank(videoId, rankLoadMoreHelper.getPage(), rankLoadMoreHelper.getPageSize());
                }
                break;
            default:
                break;
        }
    }

    private void showRankDialog()
    {
        // A new dialog is built on every open, so paging and the top slots start empty each time.
        rankDialog = new Dialog(this, R.style.DubFailarmyWorkCommetDialog);
        View rankDialogView = View.inflate(this,  R.layout.dialog_dub_failarmy_work_rank_detail_majia, null);
        rankDialogView.findViewById(R.id.iv_cancel).setOnClickListener(v ->
        {
            rankDialog.dismiss();
        });
        RecyclerView mRecyclerView = (RecyclerView) rankDialogView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//列表
        DubFailarmyWorkListRankAdapter rankAdapter = new DubFailarmyWorkListRankAdapter(new ArrayList<>());
        rankAdapter.setEmptyView(View.inflate(this, R.layout.layout_dub_failarmy_work_comment_empty_view, null));
        mRecyclerView.setAdapter(rankAdapter);


        // Two thirds of the screen height with integer math; for example, 1920 px gives 1920 / 3 *
        // 2 = 1280 px.
        int dialogHeight = DensityUtil.getScreenHeight(this) / 3 * 2;

        rankDialog.setCanceledOnTouchOutside(true);
        rankDialog.setContentView(rankDialogView);
        Window dialogWindow = rankDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        // An empty ColorDrawable is transparent, and with zero decor padding the layout fills the
        // bottom of the screen from edge to edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        rankDialog.show();

        // A fresh helper for each dialog makes the ranking start again from its first page.
        rankLoadMoreHelper = new LoadMoreHelp();
        rankLoadMoreHelper.bindLoadMore(mRecyclerView, rankAdapter, () ->
        {
            if (presenter != null)
            {
                presenter.loadDubRank(videoId, rankLoadMoreHelper.getPage(), rankLoadMoreHelper.getPageSize());
            }
            return null;
        });

        //弹框消失取消网络请求
        rankDialog.setOnDismissListener(dialog ->
        {
            if (presenter != null)
            {
                presenter.disposeByTags("getDubRank");
            }
        });
        //设置item事件
        rankAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) ->
        {
            switch (view.getId())
            {
                default:
                    break;
            }
        });
    }

    /**
     * 配置视频试听
     */
    private void playVideo()
    {
        // The cover image URL is the video URL with a frame-extraction query appended; the same
        // suffix is passed to DubShowActivity.
        initHelper.init(ivv_dub_video, this, videoInfo.getVideoUrl(), videoInfo.getVideoUrl() + "?vframe/jpg/offset/1");
        ivv_dub_video.setLooping(true);
        ivv_dub_video.startPlayLogic();
    }

    /**
     * 点击评论，弹出评论输入框
     */
    private void showCommentDialog()
    {
        // A new input dialog on every tap; showDubComment closes the dialog that is showing.
        commentDialog = new CommentInputDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dub_comment_dialog, null);

        setupCommentInput(contentView);

        commentDialog.setContentView(contentView);
        commentDialog.show();
    }

    /**
     * 点击评论，发表评论
     *
     * @param dialogView 评论弹窗的布局
     */
    private void setupCommentInput(View dialogView)
    {
        EditText et = dialogView.findViewById(R.id.et_content);
        TextView sendCommentBtn = dialogView.findViewById(R.id.tv_send);//发布评论
        sendCommentBtn.setOnClickListener(v ->
        {
            // Text is trimmed, so input that is only whitespace is rejected like empty input.
            String commentContent = et.getText().toString().trim();//评论内容
            if (TextUtils.isEmpty(commentContent))
            {
                showToast("评论内容不能为空");
                return;
            }
            if (presenter != null)
            {
                // The comment is posted for this video; showDubComment or showDubCommitError
                // receives the outcome.
                presenter.commitDubComment(videoId, commentContent, "1");
            }
        });
    }

    /**
     * 点击视频参与配音，弹出选择角色的dialog
     */
    private void showRoleSelectDialog()
    {
        Dialog roleSelectDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dub_role_select, null);//配音角色选择弹窗

        setupRoleSelectList(roleSelectDialog, dialogView);

        roleSelectDialog.setContentView(dialogView);
        Window dialogWindow = roleSelectDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        roleSelectDialog.show();
    }

    /**
     * 配音角色选择弹窗
     */
    private void setupRoleSelectList(Dialog roleSelectDialog, View dialogView)
    {
        View cancelBtn = dialogView.findViewById(R.id.btn_role_select_cancel);
        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_dub_role_select);
        cancelBtn.setOnClickListener(v -> roleSelectDialog.dismiss());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//布局管理器
        // The adapter lists videoInfo's roles, so a tapped position is a valid index into the same
        // list in startDubbing.
        DubPreviewRackDialogAdapter mDublocationAdapter = new DubPreviewRackDialogAdapter(videoInfo.getVideoRoles());
        mRecyclerView.setAdapter(mDublocationAdapter);//适配器
        mDublocationAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) ->
        {
            if (roleSelectDialog != null && roleSelectDialog.isShowing())
            {
                // The selection dialog is closed before the download, or before dubbing starts
                // directly when the file is cached.
                roleSelectDialog.dismiss();
            }
            downloadVideo(position);
        });
    }

    /**
     * 显示下载进度弹窗
     */
    private void showDownloadProgressDialog()
    {
        // Back cancels this dialog but touching outside does not; the key listener pauses the
        // download on back and returns false, so normal cancel handling still runs.
        downloadDialog = new DownloadVideoProgressDialog(this);
        downloadDialog.show();
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnKeyListener((dialog, keyCode, event) ->
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                if (downloadDialog != null && downloadDialog.isShowing())
                {
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            }
            return false;
        });
    }

    private void startDubbing(@NonNull String downLoadPath, int roleIndex)
    {
        // Dubbing is allowed for a VIP (isMember 1) or for a user with trial times left. Everyone
        // else only gets the limit dialog.
        if (Constants.User.isMember == 1 || Constants.User.dubEnergy > 0)//判断sVip判断还有体验次数
        {
            // A non-member with trial times left sees the tip once: the flag is set to false, and
            // dubbing does not start on that call, so a later attempt launches directly.
            if (Constants.User.isMember != 1 && (boolean) SharedPreferenceUtil.getInstance().getNotClear("SING_DUB_VIP_SHOW", true))
            {
                showVipTipDialog();
                SharedPreferenceUtil.getInstance().putNotClear("SING_DUB_VIP_SHOW", false);
            }
            else
            {
                // roleIndex comes from the role list position; the role's group ids are passed as
                // a new ArrayList, or null when the role has none.
                PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles role = videoInfo.getVideoRoles().get(roleIndex);
                DubShowActivity.launch(this, videoId,
                        videoInfo.getTitle(),
                        downLoadPath, videoInfo.getVideoUrl() + "?vframe/jpg/offset/1",
                        role.getErasureAudioUrl(), role.getId(), role.getGroupRoleIds() == null ? null : new ArrayList<>(role.getGroupRoleIds()));
            }
        }
        else
        {
            showVipLimitDialog();
        }
    }

    private void showVipTipDialog()
    {
        // Any tip dialog already showing is closed, so only one is on screen.
        if (vipTipDialog != null && vipTipDialog.isShowing())
        {
            vipTipDialog.dismiss();
            vipTipDialog = null;
        }
        vipTipDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipTipDialog.setContentView(R.layout.dialog_vip_tip);//会员时未开通
        TextView tvTip = vipTipDialog.findViewById(R.id.tv_tip);
        // The tip states the current number of remaining trial times.
        tvTip.setText("您有" + Constants.User.dubEnergy + "次体验配音的机会\n" +
                "开通会员无限制体验\n" +
                "添加示例学园顾问，免费开启会员");
        // The top image closes the tip, calls WxConfigUtils.onBackFlow and records an analytics
        // event.
        vipTipDialog.findViewById(R.id.iv_top).setOnClickListener(v ->
        {
            vipTipDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipTipDialog_request_vip");
        });
        vipTipDialog.findViewById(R.id.bt_close).setOnClickListener(v ->
        {
            vipTipDialog.dismiss();
        });
        vipTipDialog.show();
    }

    /**
     * 体验配音已达上限
     */
    private void showVipLimitDialog()
    {
        // Same single-instance rule as the tip dialog.
        if (vipLimitDialog != null && vipLimitDialog.isShowing())
        {
            vipLimitDialog.dismiss();
            vipLimitDialog = null;
        }
        vipLimitDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipLimitDialog.setContentView(R.layout.dialog_vip_limit);

        TextView tvTip=vipLimitDialog.findViewById(R.id.tv_tip_1);
        tvTip.setText("您的体验次数已耗尽\n开通会员将畅享全部韩语配音素材");
        // Activate closes the dialog, calls WxConfigUtils.onBackFlow and records its own analytics
        // event.
        vipLimitDialog.findViewById(R.id.bt_activate).setOnClickListener(v ->
        {
            vipLimitDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipLimitDialog_request_vip");
        });
        vipLimitDialog.findViewById(R.id.bt_close).setOnClickListener(v ->
        {
            vipLimitDialog.dismiss();
        });
        vipLimitDialog.show();
    }

    private void showCommitSuccessDialog()
    {
        // Centered dialog 260 dp wide and raised 80 dp above center, showing the current user's
        // icon.
        Dialog dialog = new Dialog(this, R.style.BaseDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dub_commit_video_succ_dialog, null);

        dialog.setContentView(inflate);
        dialog.show();
        inflate.findViewById(R.id.btn_great).setOnClickListener(v -> dialog.dismiss());
        ImageView iv_headImage = (ImageView) inflate.findViewById(R.id.iv_user_icon);
        ImageLoader.getInstance().loadImage(iv_headImage, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dip2px(this, 260);
        layoutParams.y = DensityUtil.dip2px(this, -80);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * On a committed work, the success dialog is shown, then the share helper is given the work's
     * share link, title and order and starts the first share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dubCommitWorkSuccEvent(DubCommitWorkSuccEvent event)
    {
        showCommitSuccessDialog();
        shareHelper.init(this,
                BaseHttpUrl.BaseURL.baseUrl + "appPage/share/shareWorks.html?wid=" + event.getWorkId(),
                event.getTitle(),
                Constants.User.nickName + "在示例学园里创作了一段配音作品，快来参与点评~");
        shareHelper.setShareOrder(event.getShareOrder());
        shareHelper.startNextShare();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (initHelper != null)
        {
            initHelper.onPause();
        }
    }

    @Override
    public void onDestroy()
    {
        if (initHelper != null)
        {
            // Releases the player before the activity goes away.
            initHelper.release();
        }
        FileDownloader.getImpl().pause(downloadTaskId);
        // If the activity manager holds no MainActivity, InitActivity is opened as this screen is
        // destroyed.
        if (MyActivityManager.getInstance().findActivity(MainActivity.class) == null)
        {
            openActivity(InitActivity.class);
        }
        // Closes and drops any VIP dialogs still open, so none outlive the activity.
        dismissVipDialogs();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccEvent(ShareSuccEvent event)
    {
        // Share-success events go to the helper, which tracks progress through the share order set
        // above.
        shareHelper.onEvent(event);
    }

    /**
     * Both VIP dialog fields end up null, whether or not their dialogs were showing.
     */
    private void dismissVipDialogs()
    {
        if (vipLimitDialog != null)
        {
            if (vipLimitDialog.isShowing())
            {
                vipLimitDialog.dismiss();
            }
            vipLimitDialog = null;
        }

        if (vipTipDialog != null)
        {
            if (vipTipDialog.isShowing())
            {
                vipTipDialog.dismiss();
            }
            vipTipDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
