/*
 * Shows dubbing works in a vertically paged list, one per page with its own video player. Adds
 * dialogs for comments, replies, rankings, playback speed, more actions and role selection, and
 * the role-selection path ends in DubShowActivity. A sticky DubWorkListDataEvent builds the list,
 * its adapter, snap helper and scroll listeners. Row clicks and scroll changes then call the
 * presenter, whose View callbacks write results back into the adapter or into whichever dialog is
 * open. Mutable fields carry state between a request and its callback: loadMode picks the
 * load-more action, likeTarget and commentTarget say where a like or comment result belongs, and
 * currentPlayPosition says where a fetched work goes.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.DubCommitWorkSuccEvent;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.module.dub.DubLikeWorkBean;
import com.veldarex.client.module.dub.DubUserWorkListBean;
import com.veldarex.client.module.dub.VideoInfoDetail;
import com.veldarex.client.module.dub.VideoUserWork;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewActivity;
import com.veldarex.client.ui.dub.dubpreview.DubPreviewRackDialogAdapter;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;
import com.veldarex.client.ui.my.feedback.FeedBackActivity;
import com.veldarex.client.utils.FileDownloadUtil;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.utils.SuccessiveShareHelper;
import com.veldarex.client.widgets.DownloadVideoProgressDialog;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity.TopLinearSmoothScroller;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View for DubFailarmyWorkListPresenter. Most methods either start a presenter request
 * or apply a presenter result to the list adapter or to an open dialog.
 */
public class DubFailarmyWorkListActivity extends BaseActivity<DubFailarmyWorkListPresenter> implements DubFailarmyWorkListConstract.View {


    @Override
    public DubFailarmyWorkListPresenter createPresenter() {
        return new DubFailarmyWorkListPresenter(this);
    }

    /**
     * Failure path for list paging: marks the work adapter's load-more as failed so the footer can
     * retry, then shows the message.
     */
    @Override
    public void showNetworkError(String msg) {
        getWorkListAdapter().loadMoreFail();
        showToast(msg);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Only the ranking dialog's paging is marked failed; no toast is shown. rankLoadMore is
     * created in showRankDialog.
     */
    @Override
    public void showWarning(String message) {
        rankLoadMore.loadFail();
    }

    @Override
    public void showEmptyHint(String message) {
        showToast(message);
    }

    /**
     * Appends the next batch to the end of the current list without replacing what is already
     * there.
     */
    @Override
    public void showNextVideos(PopularVideoNextBean nextBean) {
        getWorkListAdapter().loadMoreComplete();
        getWorkListAdapter().addData(nextBean.getData());
    }

    /**
     * LoadMoreHelp.onDataLoaded gets the batch size and two callbacks, one that replaces the
     * adapter data and one that appends to it. Which one runs depends on LoadMoreHelp's own page
     * state.
     */
    @Override
    public void showUserWorkList(DubUserWorkListBean workListBean) {
        workLoadMore.onDataLoaded(workListBean.getData().size(), () -> {
            getWorkListAdapter().setNewData(workListBean.getData());
            return null;
        }, () -> {
            getWorkListAdapter().addData(workListBean.getData());
            return null;
        });
    }

    /**
     * Reports the error and marks the work list's paging as failed.
     */
    @Override
    public void showToastOfHelp(String msg) {
        showToast(msg);
        workLoadMore.loadFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub_failarmy_work_list;
    }

    /**
     * Values for loadMode. They decide what the adapter's load-more listener does: WORK_DATA plays
     * the current work, LOAD_MORE pages through the user's works, and WORK_PLAY loads more only
     * while hasMore is false.
     */
    private static final int WORK_DATA = 1;
    private static final int LOAD_MORE = 2;
    private static final int WORK_PLAY = 3;
    /**
     * Returns null until the RecyclerView is bound. Once bound, it returns whichever adapter the
     * latest DubWorkListDataEvent installed, cast to BaseWorkListAdapter.
     */
    public final BaseWorkListAdapter getWorkListAdapter() {
        if (mRecyclerView == null){
            return null;
        }else {
            return (BaseWorkListAdapter) mRecyclerView.getAdapter();
        }
    }
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in initListeners. Shown while a comment is being sent, then dismissed by
     * showNewComment, showCommentError or showDeleteResult.
     */
    public LoadingDialog loadingDialog5;

    /**
     * Values for commentTarget. They overlap numerically with the LIKE_* and load-mode constants
     * but are only compared against commentTarget.
     */
    private static final int COMMENT = 1;
    private static final int REVERT_COMMENT = 2;

    /**
     * Set from each DubWorkListDataEvent and read every time the adapter asks for more items.
     */
    public int loadMode = WORK_DATA;
    /**
     * Cursor values copied from a LOAD_MORE event and passed back unchanged to
     * presenter.loadUserWorkList with the page and page size.
     */
    public int pageCursorA;
    public int pageCursorB;
    /**
     * Set from a WORK_PLAY event and passed to requestWorkPlay when the list needs more items and
     * hasMore is false.
     */
    public int loadMoreTotal;

    private static final int LIKE_WORK = 1;
    private static final int LIKE_COMMENT = 2;

    /**
     * Set just before a like request so that showLikeResult knows whether to update the current
     * work or a comment. A result is routed by whichever target was set last.
     */
    public int likeTarget = LIKE_WORK;
    public int commentTarget = COMMENT;

    /**
     * currentCommentId is the comment whose like result is awaited. revertCommentId is the comment
     * being replied to, sent as the target id when commentTarget is REVERT_COMMENT.
     */
    public int currentCommentId;
    public int revertCommentId;

    /**
     * Requests the next page of the user's works using the stored cursors and workLoadMore's
     * current page and page size. Results come back through showUserWorkList.
     */
    public final void loadMoreWorks() {
        if (presenter == null) {
            return;
        }
        presenter.loadUserWorkList(pageCursorA, pageCursorB, workLoadMore.getPage(), workLoadMore.getPageSize());
    }

    /**
     * Asks the presenter for a recommended refresh keyed by recordId. It does nothing while there
     * is no presenter.
     */
    public final void requestWorkPlay(int recordId) {
        if (presenter == null) {
            return;
        }
        presenter.loadRecommendRefreshData(recordId);
    }

    /**
     * Confirmation dialog shown after a dub work is committed. It shows the signed-in user's
     * avatar, with the default head image as placeholder and error image.
     */
    public final void showCommitSuccessDialog() {
        Dialog builder;
        builder = new Dialog(this, R.style.BaseDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dub_commit_video_succ_dialog, null);
        builder.setContentView(view);
        builder.show();
        View btn_great = view.findViewById(R.id.btn_great);
        btn_great.setOnClickListener(v -> builder.dismiss());
        ImageView iv_user_icon = view.findViewById(R.id.iv_user_icon);
        ImageLoader.getInstance().loadImage(iv_user_icon, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        // Gravity and size are set on the window attributes after show(). The dialog is centred,
        // 260dp wide and lifted 80dp above centre by the negative y offset.
        builder.getWindow().getAttributes().gravity = Gravity.CENTER;

        WindowManager.LayoutParams attributes = builder.getWindow().getAttributes();
        attributes.width = DensityUtil.dip2px(this, 260);
        attributes.y = DensityUtil.dip2px(this, -80);
        builder.getWindow().setAttributes(attributes);
    }

    public Dialog downloadDialog;

    /**
     * Picks one of two progress dialog classes depending on MajiaUtils.isMajiabao().
     * downLoadProgress makes the same check before casting, so the two must stay in step.
     */
    public final void showDownloadProgressDialog() {
        if (MajiaUtils.isMajiabao()) {
            downloadDialog = new DownloadVideoProgressDialog(this);
        } else {
            downloadDialog = new DownloadProgressDialog(this);
        }
        downloadDialog.show();
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        // Returning false leaves the back key unconsumed. Because the dialog is cancelable, back
        // both pauses the download task in downloadTaskId and closes the dialog.
        downloadDialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    //返回键取消下载
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            }
            return false;
        });
    }

    /**
     * Id returned by FileDownloadUtil for the latest download. It is used to pause that task on
     * back in the progress dialog and in onDestroy.
     */
    public int downloadTaskId;

    public Dialog rankDialog;

    public Dialog commentDetailDialog;

    public Dialog commentInputDialog;

    public Dialog speedDialog;

    /**
     * At most one of each VIP dialog is kept. The show methods replace a showing instance, and
     * dismissVipDialogs clears both.
     */
    public Dialog vipLimitDialog;
    public Dialog vipTipDialog;

    /**
     * Bottom-sheet speed picker. finalCurrentSpeed only sets the initial label, while the seek bar
     * position comes from the stored DUB_VIDEO_SPEED value, so the two agree only if the value is
     * unchanged since showMoreDialog read it.
     */
    public final void showSpeedDialog(float finalCurrentSpeed) {
        // Closes an existing speed dialog before a new one replaces the reference, so an earlier
        // window is not left showing.
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        speedDialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_dub_failarmy_work_speed, null);
        speedDialog.setContentView(view);
        Window window = speedDialog.getWindow();
        // Without a window the dialog is never shown or wired, and the method simply ends.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        speedDialog.show();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> speedDialog.dismiss());
        SeekBar sb_speed = view.findViewById(R.id.sb_speed);
        TextView tv_current = view.findViewById(R.id.tv_current);
        float speed = (float) SharedPreferenceUtil.getInstance().get("DUB_VIDEO_SPEED", 1.0f);
        tv_current.setText("X" + finalCurrentSpeed);
        // Maps a speed to the seek bar's 0-based progress in hundredths above 0.5. For example, a
        // stored speed of 1.25 gives (1.25 - 0.5) * 100 = 75.
        sb_speed.setProgress((int) ((speed - 0.5f) * 100));
        sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //滑动值改变
                float speed = seekBar.getProgress() != 0 ? 0.5f + seekBar.getProgress() / 100f : 0.5f;
                // new BigDecimal(float) keeps the float's exact binary value. ROUND_DOWN at scale
                // 2 then truncates it, so a float stored slightly above 1.37 becomes 1.37 before
                // it is saved, shown and applied.
                BigDecimal b = new BigDecimal(speed);
                speed = b.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
                SharedPreferenceUtil.getInstance().put("DUB_VIDEO_SPEED", speed);
                tv_current.setText("X" + speed);
                // Every movement of the bar saves the new speed and applies it to the player
                // straight away. There is no separate confirm step.
                GSYVideoManager.instance().setSpeed(speed, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始滑动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束滑动
            }
        });
    }

    public int currentPlayPosition;
    public boolean scrollPending = false;
    public boolean autoScrolling = false;

    /**
     * Bottom dialog two thirds of the screen tall that lists rankings for the current work's
     * material. Its first page arrives in showVideoWork, which reads the dialog's views by id.
     */
    public final void showRankDialog() {
        rankDialog = new Dialog(this, R.style.DubFailarmyWorkCommetDialog);
        View view = View.inflate(this, R.layout.dialog_dub_failarmy_work_rank_detail_majia, null);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> rankDialog.dismiss());
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DubFailarmyWorkListRankAdapter commentAdapter = new DubFailarmyWorkListRankAdapter(new ArrayList<>());
        View emptyView = View.inflate(this, R.layout.layout_dub_failarmy_work_comment_empty_view, null);
        commentAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(commentAdapter);
        // Integer division happens before doubling. For example, a 2400px screen gives 2 * 800 =
        // 1600px, and a 1000px screen gives 2 * 333 = 666px.
        final int height = 2 * (DensityUtil.getScreenHeight(this) / 3);
        rankDialog.setCanceledOnTouchOutside(true);
        rankDialog.setContentView(view);
        Window window = rankDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        rankDialog.show();

        // A new LoadMoreHelp is made on every open, so paging restarts for each dialog.
        // loadWorkRank reads its page only after this line runs.
        rankLoadMore = new LoadMoreHelp();
        rankLoadMore.bindLoadMore(mRecyclerView, commentAdapter, () -> {
            // Ranking is keyed by getVideoId() of the current work, not by the work's own getId()
            // as comments are.
            int videoId = getCurrentWork().getVideoId();
            if (presenter != null) {
                presenter.loadDubRank(videoId, rankLoadMore.getPage(), rankLoadMore.getPageSize());
            }
            return null;
        });

        // On close, presenter requests tagged getDubRank are disposed, so late ranking pages are
        // not requested for a dialog that is gone.
        rankDialog.setOnDismissListener(dialog -> {
            if (presenter != null) {
                presenter.disposeByTags(new String[]{"getDubRank"});
            }
        });

        commentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            view1.getId();
        });
    }

    /**
     * Comment sheet for the current work. The hint and whether tapping it opens the input box both
     * depend on MajiaUtils.isMajiabao(). Pages arrive in showComments, and likes and replies on
     * single comments start from this dialog's row clicks.
     */
    public final void showCommentDialog() {
        commentDetailDialog = new Dialog(this, R.style.DubFailarmyWorkCommetDialog);
        View view = View.inflate(this, R.layout.dialog_dub_failarmy_work_comment_detail, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        TextView tv_comment = view.findViewById(R.id.tv_comment);
        tv_comment.setText(MajiaUtils.isMajiabao() ? "未开放评论" : "请开始你的花式点评~");
        view.findViewById(R.id.tv_comment).setOnClickListener(v -> {
            // Resets the target to a top-level comment, so a reply target left from
            // showRevertPopup does not carry over to this input.
            commentTarget = COMMENT;
            if (!MajiaUtils.isMajiabao()) {
                showCommentInputDialog("");
            }
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            commentDetailDialog.dismiss();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DubFailarmyWorkListCommentAdapter commentAdapter = new DubFailarmyWorkListCommentAdapter(new ArrayList<>());
        View emptyView = View.inflate(this, R.layout.layout_dub_failarmy_work_comment_empty_view, null);
        commentAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(commentAdapter);
        final int height = 2 * (DensityUtil.getScreenHeight(this) / 3);
        commentDetailDialog.setCanceledOnTouchOutside(true);
        commentDetailDialog.setContentView(view);
        Window window = commentDetailDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        commentDetailDialog.show();

        // New paging state per dialog. loadCommentsForCurrent depends on showCommentDialog running
        // first so that commentLoadMore exists before its page is read.
        commentLoadMore = new LoadMoreHelp();
        commentLoadMore.bindLoadMore(mRecyclerView, commentAdapter, () -> {
            // The work id is read at the moment more comments are requested, so it follows the
            // adapter's current position at that time.
            int position = getWorkListAdapter().getCurrentPosition();
            int videoId = getWorkListAdapter().getData().get(position).getId();
            if (presenter != null) {
                presenter.loadDubComment(videoId, commentLoadMore.getPage(), commentLoadMore.getPageSize());
            }
            return null;
        });

        commentDetailDialog.setOnDismissListener(dialog -> {
            if (presenter != null) {
                presenter.disposeByTags(new String[]{"getDubComment"});
            }
        });

        commentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int i = view1.getId();
            // Liking a comment sets likeTarget and currentCommentId before the request, so that
            // showLikeResult can find the comment again. The animation starts at once instead of
            // waiting for the result.
            if (i == R.id.ll_like) {
                MobclickAgent.onEvent(this, "dub_detail_like");
                likeTarget = LIKE_COMMENT;
                currentCommentId = commentAdapter.getData().get(position).getId();
                int targetId = currentCommentId;
                if (presenter != null) {
                    presenter.likeWork(targetId, "2");
                }
                playLikeAnimation(view1);
            } else if (i == R.id.ll_revert) {
                if (MajiaUtils.isMajiabao()) {
                    return;
                }
                showRevertPopup(view1, commentAdapter.getData().get(position));
            }
        });
    }

    /**
     * Small popup next to a comment's reply button, offset 100dp left and 60dp up from the anchor
     * and aligned to its end.
     */
    public final void showRevertPopup(View anchorView, DubCommentBean.DataBean data) {
        PopupWindow revertPopup = new PopupWindow(this);
        revertPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        revertPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(this, R.layout.layout_dub_comment_revert_popup, null);
        revertPopup.setContentView(contentView);
        revertPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        revertPopup.setOutsideTouchable(true);
        revertPopup.setFocusable(true);
        revertPopup.showAsDropDown(anchorView, DensityUtil.dip2px(this, -100), DensityUtil.dip2px(this, -60), Gravity.END);
        View ll_revert = contentView.findViewById(R.id.ll_revert);
        ll_revert.setOnClickListener(v->{
            if (MajiaUtils.isMajiabao()) {
                return;
            }
            // Switches the input to reply mode. submitComment will then send revertCommentId with
            // type "2", and the input hint names the user being replied to.
            commentTarget = REVERT_COMMENT;
            revertCommentId = data.getId();
            showCommentInputDialog("回复:@" + data.getUser().getNickName());
            revertPopup.dismiss();
        });
    }

    /**
     * Bottom sheet of extra actions for the work at position. Material, group and share actions
     * act on getCurrentWork(), which is the adapter's current position and not necessarily
     * position.
     */
    public final void showMoreDialog(BaseWorkListAdapter getWorkListAdapter, int position) {
        Dialog dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_dub_failarmy_work_more, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        dialog.show();

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        PopularVideoBean.DataBean.VideoUserWorksBean currentWork = getWorkListAdapter.getData().get(position);
        ((TextView) view.findViewById(R.id.tv_material_name)).setText(currentWork.getVideoTitle());
        ((TextView) view.findViewById(R.id.tv_failarmy_name)).setText(currentWork.getVideoFailarmy().getTitle());
        // Speed is read once when the sheet opens and handed to showSpeedDialog as the label's
        // starting value.
        final float finalCurrentSpeed = (float) SharedPreferenceUtil.getInstance().get("DUB_VIDEO_SPEED", 1.0f);
        ((TextView) view.findViewById(R.id.tv_speed)).setText("X" + finalCurrentSpeed);
        // Feedback and share need a signed-in user. The sheet is closed whether or not the login
        // check passes.
        view.findViewById(R.id.ll_talk).setOnClickListener(v -> {
            if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                openActivity(FeedBackActivity.class);
            }
            dialog.dismiss();
        });
        view.findViewById(R.id.ll_material).setOnClickListener(v -> {
            DubPreviewActivity.launch(DubFailarmyWorkListActivity.this, getCurrentWork().getVideoId());
            dialog.dismiss();
        });
        view.findViewById(R.id.ll_failarmy).setOnClickListener(v -> {
            DubFailarmyDetailActivity.start(DubFailarmyWorkListActivity.this, getCurrentWork().getVideoFailarmy().getId());
            dialog.dismiss();
        });
        view.findViewById(R.id.ll_speed).setOnClickListener(v -> {
            showSpeedDialog(finalCurrentSpeed);
            dialog.dismiss();
        });
        view.findViewById(R.id.ll_share).setOnClickListener(v -> {
            if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                shareCurrentWork();
            }
            dialog.dismiss();
        });
    }

    /**
     * Setup that must come before the first DubWorkListDataEvent is handled: the downloader,
     * workLoadMore (used by the event handler), the share helper and the comment loading dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        // Status bar colour is set here with shouldSetStatusBar returning false, so the base
        // activity's own status bar setup is skipped.
        StatusBarUtil.setMode(this, false, Color.parseColor("#1a1a1a"));
        FileDownloader.setup(this);
        workLoadMore = new LoadMoreHelp();

        shareHelper = new SuccessiveShareHelper();

        loadingDialog5 = createLoadingDialog();
    }

    @Override
    public boolean shouldSetStatusBar() {
        return false;
    }

    @Override
    public void initViews() {

    }

    /**
     * Material details for the "dub now" action arrive here, and the user then chooses a role to
     * dub.
     */
    @Override
    public void showVideoDetail(VideoInfoDetail.DataBean dataBean) {
        showRoleSelectDialog(dataBean);
    }

    /**
     * Paging state for the comment dialog, ranking dialog and work list. The first two are
     * replaced each time their dialog opens, and workLoadMore is made once in initListeners.
     */
    public LoadMoreHelp commentLoadMore;
    public LoadMoreHelp rankLoadMore;
    public LoadMoreHelp workLoadMore;

    /**
     * This cancels the presenter's pending requests. onScrolled calls it once per scroll.
     */
    public final void refreshWorkData() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        // A page of works cancelled on its way is asked for again as the list nears its end.
        if (getWorkListAdapter() != null && getWorkListAdapter().isLoading()) {
            getWorkListAdapter().loadMoreComplete();
        }
    }

    /**
     * The dialog is built before the request so that commentLoadMore and the dialog's adapter
     * exist when showComments arrives.
     */
    public final void loadCommentsForCurrent() {
        showCommentDialog();
        int position = getWorkListAdapter().getCurrentPosition();
        int videoId = getWorkListAdapter().getData().get(position).getId();
        if (presenter != null) {
            presenter.loadDubComment(videoId, commentLoadMore.getPage(), commentLoadMore.getPageSize());
        }
    }

    /**
     * Marks the pending like as a work like and sends type "1" with the current work's id.
     * showLikeResult applies the returned state and count.
     */
    public final void likeCurrentWork() {
        likeTarget = LIKE_WORK;
        int videoId = getWorkListAdapter().getData().get(getWorkListAdapter().getCurrentPosition()).getId();
        if (presenter != null) {
            presenter.likeWork(videoId, "1");
        }
    }

    /**
     * Runs on the main thread after a dub work is committed. It shows the success dialog and
     * starts a series of shares, in the event's order, of a link built from the work id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dubCommitWorkSuccEvent(DubCommitWorkSuccEvent event) {
        showCommitSuccessDialog();
        shareHelper.init(DubFailarmyWorkListActivity.this, BaseHttpUrl.BaseURL.baseUrl + "appPage/share/shareWorks.html?wid=" + event.getWorkId(), event.getTitle(), Constants.User.nickName + "在小语通里创作了一段配音作品，快来参与点评~");
        shareHelper.setShareOrder(event.getShareOrder());
        shareHelper.startNextShare();
    }

    /**
     * Shares a link built from the current work's id, along with its title and a message that
     * includes the user's nickname.
     */
    public final void shareCurrentWork() {
        ShowPopWinowUtil.showShareLink(this, BaseHttpUrl.BaseURL.baseUrl + "appPage/share/shareWorks.html?wid=" + getCurrentWork().getId(), getCurrentWork().getTitle(), Constants.User.nickName + "分享了一个超棒的配音作品，距离声优就差你一个鼓励了，康康？");
    }

    public SuccessiveShareHelper shareHelper;


    /**
     * Only marks comment paging as failed. The result string is not shown.
     */
    @Override
    public void showShareResult(String result) {
        commentLoadMore.loadFail();
    }

    /**
     * Work at the adapter's current position. Callers rely on the adapter and a valid current
     * position, both set up by dubWorkListDataEvent.
     */
    public final PopularVideoBean.DataBean.VideoUserWorksBean getCurrentWork() {
        return getWorkListAdapter().getData().get(getWorkListAdapter().getCurrentPosition());
    }

    @Override
    public void onBackPressed() {
        // When backFromWindowFull handles the key by leaving full-screen playback, the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The download is paused before teardown, and players are paused and released. VIP dialogs are
     * closed so that no dialog window stays attached after the activity ends.
     */
    @Override
    public void onDestroy() {
        FileDownloader.getImpl().pause(downloadTaskId);
        super.onDestroy();
        GSYVideoManager.onPause();
        GSYVideoManager.releaseAllVideos();
        dismissVipDialogs();
    }

    /**
     * Dismisses only when showing, and always drops the reference so the next show method builds a
     * fresh dialog.
     */
    public final void dismissVipDialogs() {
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

    /**
     * Pausing and resuming the shared GSYVideoManager follows the activity lifecycle, so playback
     * stops while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    /**
     * Opens the ranking dialog first so that rankLoadMore exists, then requests its first page for
     * the current work's material id.
     */
    public final void loadWorkRank() {
        showRankDialog();
        int position = getWorkListAdapter().getCurrentPosition();
        int videoId = getWorkListAdapter().getData().get(position).getVideoId();
        if (presenter != null) {
            presenter.loadDubRank(videoId, rankLoadMore.getPage(), rankLoadMore.getPageSize());
        }
    }

    /**
     * A comment or reply was accepted. The input and loading dialogs close, the new item goes to
     * the top of the open comment list, and the current work's comment count goes up by one.
     */
    @Override
    public void showNewComment(DubCommentBean.DataBean data) {
        if (commentInputDialog != null && commentInputDialog.isShowing()) {
            commentInputDialog.dismiss();
        }
        loadingDialog5.dismiss();
        if (commentDetailDialog != null && commentDetailDialog.isShowing()) {
            RecyclerView mRecyclerView = commentDetailDialog.findViewById(R.id.mRecyclerView);
            DubFailarmyWorkListCommentAdapter workListCommentAdapter = (DubFailarmyWorkListCommentAdapter) mRecyclerView.getAdapter();
            if (workListCommentAdapter == null) {
                return;
            }
            workListCommentAdapter.addData(0, data);
            TextView tv_comment_num = commentDetailDialog.findViewById(R.id.tv_comment_num);
            // The count label uses the number of loaded items, not a server total. With 10 loaded
            // plus the new one it shows 11.
            tv_comment_num.setText(workListCommentAdapter.getData().size() + "条评论");
        }
        // The count goes up for both a comment and a reply, because both paths end here.
        int commentCount = getCurrentWork().getCommentCount();
        getCurrentWork().setCommentCount(commentCount + 1);
        notifyAdapterChanged();
    }

    /**
     * Redraws the current row so its counts and like state match the adapter data. It does nothing
     * before an adapter exists.
     */
    public final void notifyAdapterChanged() {
        if (getWorkListAdapter() != null) {
            getWorkListAdapter().refreshCurrentHolder();
        }
    }

    /**
     * A single work fetched by id is placed next to the play position. If the row at
     * currentPlayPosition was placed here earlier, it is replaced. Otherwise, if the row after it
     * was, that row is replaced. If neither was, the work is inserted after currentPlayPosition.
     * The list then scrolls to the work.
     */
    @Override
    public void showWorkList(BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean> data) {
        // Dub data for the new work is requested before it is placed in the list.
        if (presenter != null) {
            presenter.requestDubData(data.getData().getId());
        }

        PopularVideoBean.DataBean.VideoUserWorksBean currentWork = data.getData();

        // Example: with 5 items and currentPlayPosition 2, if item 2 is not flagged but item 3 is,
        // item 3 is replaced and the list scrolls to 3. If neither is flagged, the work goes in at
        // 3 and the old item 3 moves to 4.
        if (currentPlayPosition < getWorkListAdapter().getData().size()) {
            boolean workWatched = getWorkListAdapter().getData().get(currentPlayPosition).isCustomIsWatchUserWork();
            boolean nextWorkWatched = (currentPlayPosition + 1) < getWorkListAdapter().getData().size() ? getWorkListAdapter().getData().get(currentPlayPosition + 1).isCustomIsWatchUserWork() : false;
            if (workWatched) {
                getWorkListAdapter().setData(currentPlayPosition, currentWork);
                mRecyclerView.smoothScrollToPosition(currentPlayPosition);
            } else if (nextWorkWatched) {
                getWorkListAdapter().setData(currentPlayPosition + 1, currentWork);
                mRecyclerView.smoothScrollToPosition(currentPlayPosition + 1);
            } else {
                getWorkListAdapter().addData(currentPlayPosition + 1, currentWork);
                mRecyclerView.smoothScrollToPosition(currentPlayPosition + 1);
            }
            // Flags the placed work so that the next fetched work replaces it instead of piling up
            // another inserted row.
            currentWork.setCustomIsWatchUserWork(true);
        } else {
            // When currentPlayPosition is outside the list, for example an empty list with
            // position 0, the work goes to the top and the flag is left unset.
            getWorkListAdapter().addData(0, currentWork);
            mRecyclerView.smoothScrollToPosition(0);
        }


        notifyAdapterChanged();
    }

    /**
     * Applies a comment page only while the comment dialog is open, because the dialog's views and
     * adapter are looked up through it. Otherwise the page is dropped.
     */
    @Override
    public void showComments(DubCommentBean data) {
        if (commentDetailDialog != null && commentDetailDialog.isShowing()) {
            RecyclerView mRecyclerView = commentDetailDialog.findViewById(R.id.mRecyclerView);
            DubFailarmyWorkListCommentAdapter workListCommentAdapter = (DubFailarmyWorkListCommentAdapter) mRecyclerView.getAdapter();
            if (workListCommentAdapter == null) {
                return;
            }
            commentDetailDialog.findViewById(R.id.ll_loading).setVisibility(View.GONE);
            commentLoadMore.onDataLoaded(data.getData().size(), () -> {
                workListCommentAdapter.setNewData(data.getData());
                return null;
            }, () -> {
                workListCommentAdapter.addData(data.getData());
                return null;
            });

            TextView tv_comment_num = commentDetailDialog.findViewById(R.id.tv_comment_num);
            tv_comment_num.setText(workListCommentAdapter.getData().size() + "条评论");
            // When there are no comments, the input box opens straight away as a top-level
            // comment, except when MajiaUtils.isMajiabao() is true.
            if (workListCommentAdapter.getData().size() == 0) {
                if (!MajiaUtils.isMajiabao()) {
                    commentTarget = COMMENT;
                    showCommentInputDialog(null);
                }
            }
        }
    }

    /**
     * Fills the role picker with the material's roles. Tapping a row's child view closes the
     * picker and passes that row's index to downloadAndPlay.
     */
    public final void bindRoleSelectList(Dialog roleSelectDialog, View rootView, VideoInfoDetail.DataBean dataBean) {
        View btn_role_select_cancel = rootView.findViewById(R.id.btn_role_select_cancel);
        RecyclerView rv_dub_role_select = rootView.findViewById(R.id.rv_dub_role_select);
        btn_role_select_cancel.setOnClickListener(v -> {
            roleSelectDialog.dismiss();
        });
        rv_dub_role_select.setLayoutManager(new LinearLayoutManager(this));
        DubPreviewRackDialogAdapter rackDialogAdapter = new DubPreviewRackDialogAdapter(dataBean.getVideoRoles());
        rv_dub_role_select.setAdapter(rackDialogAdapter);

        rackDialogAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (roleSelectDialog != null && roleSelectDialog.isShowing()) {
                roleSelectDialog.dismiss();
            }
            downloadAndPlay(position, dataBean);
            MobclickAgent.onEvent(this, "dub_material_atonce");
        });
    }


    /**
     * The cache file is named after the current work's id, not dataBean's id. A file already there
     * is used without checking it. Otherwise the video is downloaded with progress shown, and
     * opened when done.
     */
    public final void downloadAndPlay(int position, VideoInfoDetail.DataBean dataBean) {
        String savePath = Constants.getVideoCacheDir() + "video_" + getCurrentWork().getId() + ".mp4";
        if (((new File(savePath)).exists())) {
            //有缓存既播放
            openDubShowPage(savePath, position, dataBean);
        } else {
            showDownloadProgressDialog();
            // The returned task id is kept so that back in the progress dialog and onDestroy can
            // pause this download.
            downloadTaskId = FileDownloadUtil.getInstance().startDownLoadFileSingle(dataBean.getVideoUrl(), savePath, new FileDownloadUtil.FileDownLoaderCallBack() {
                @Override
                public void downLoadPrepare(BaseDownloadTask baseDownloadTask, int i, int i1) {

                }

                @Override
                public void downLoadCompleted(BaseDownloadTask baseDownloadTask) {
                    downloadDialog.dismiss();
                    openDubShowPage(savePath, position, dataBean);
                }

                @Override
                public void downLoadError(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                    // On failure, the error message is shown and the progress dialog closes, and
                    // the dub page is not opened.
                    showToast(throwable.getMessage());
                    downloadDialog.dismiss();
                }


                @Override
                public void downLoadProgress(BaseDownloadTask baseDownloadTask, int i, int i1) {
                    //下载进度回调
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        if (MajiaUtils.isMajiabao()) {
                            ((DownloadVideoProgressDialog) downloadDialog).setProgress(i1 > 0 ? (int) (i * 100L / i1) : 0);
                        } else {
                            ((DownloadProgressDialog) downloadDialog).setProgress(i1 > 0 ? (int) (i * 100L / i1) : 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * The list is bound before setContentView. If the dialog has no window, it is never shown.
     */
    public final void showRoleSelectDialog(VideoInfoDetail.DataBean dataBean) {
        Dialog roleSelectDialog = new Dialog(this);
        View rootView = View.inflate(this, R.layout.layout_dub_role_select, null);
        bindRoleSelectList(roleSelectDialog, rootView, dataBean);
        roleSelectDialog.setContentView(rootView);
        Window window = roleSelectDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        roleSelectDialog.show();
    }


    /**
     * The VIP tip shows once for a non-member. The flag is then cleared, and on that call the dub
     * page is not opened, so the user has to choose a role again. Members, and non-members who
     * have already seen the tip, go straight to DubShowActivity.
     */
    public final void openDubShowPage(String savePath, int position, VideoInfoDetail.DataBean dataBean) {
        // Entry is allowed for a VIP (isMember == 1) or with trial uses left (dubEnergy > 0).
        // Otherwise only the limit dialog is shown.
        if (Constants.User.isMember == 1 || Constants.User.dubEnergy > 0) {
            if (Constants.User.isMember != 1 &&
                    (boolean) SharedPreferenceUtil.getInstance().getNotClear("SING_DUB_VIP_SHOW", true)) {
                showVipTipDialog();
                SharedPreferenceUtil.getInstance().putNotClear("SING_DUB_VIP_SHOW", false);
            } else {
                // position is the index of the role picked in the role dialog. When there is no
                // cover image, the preview image URL is derived from the video URL.
                PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles selectRole = dataBean.getVideoRoles().get(position);
                String previewUrl = dataBean.getCoverImageUrl();
                if (TextUtils.isEmpty(previewUrl)) {
                    previewUrl = dataBean.getVideoUrl() + "?vframe/jpg/offset/1";
                }
                DubShowActivity.launch(DubFailarmyWorkListActivity.this,
                        dataBean.getId(),//videoId
                        dataBean.getTitle(),//视频标题
                        savePath,//视频本地路径
                        previewUrl,//视频封面
                        selectRole.getErasureAudioUrl(),//消音音频url
                        selectRole.getId(), //roleId
                        selectRole.getGroupRoleIds() == null ? null : new ArrayList<>(selectRole.getGroupRoleIds()));//我的搭档的id集合
            }
        } else {
            showVipLimitDialog();
        }
    }

    /**
     * Any showing limit dialog is replaced. Activating closes it, starts
     * WxConfigUtils.onBackFlow() and records an event.
     */
    public final void showVipLimitDialog() {
        if (vipLimitDialog != null && vipLimitDialog.isShowing()) {
            vipLimitDialog.dismiss();
            vipLimitDialog = null;
        }
        vipLimitDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipLimitDialog.setContentView(R.layout.dialog_vip_limit);
        ((TextView) vipLimitDialog.findViewById(R.id.tv_tip_1)).setText("您的体验次数已耗尽\n开通会员将畅享全部韩语配音素材");
        vipLimitDialog.findViewById(R.id.bt_activate).setOnClickListener(view -> {
            vipLimitDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipLimitDialog_request_vip");
        });
        vipLimitDialog.findViewById(R.id.bt_close).setOnClickListener(view -> vipLimitDialog.dismiss());
        vipLimitDialog.show();
    }

    /**
     * Shows the user's remaining trial count from Constants.User.dubEnergy. Tapping the top image
     * follows the same flow as the limit dialog's activate button.
     */
    public final void showVipTipDialog() {
        if (vipTipDialog != null && vipTipDialog.isShowing()) {
            vipTipDialog.dismiss();
            vipTipDialog = null;
        }
        vipTipDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipTipDialog.setContentView(R.layout.dialog_vip_tip);
        ((TextView) vipTipDialog.findViewById(R.id.tv_tip)).setText("您有" + Constants.User.dubEnergy + "次体验配音的机会 开通会员无限制体验 添加小语通顾问，免费开启会员");
        vipTipDialog.findViewById(R.id.iv_top).setOnClickListener(view -> {
            vipTipDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipTipDialog_request_vip");
        });
        vipTipDialog.findViewById(R.id.bt_close).setOnClickListener(view -> vipTipDialog.dismiss());
        vipTipDialog.show();
    }


    /**
     * likeTarget decides where the result goes. A work like updates the current work and redraws
     * its row. A comment like updates the first loaded comment whose id equals currentCommentId,
     * and only while the comment dialog is open.
     */
    @Override
    public void showLikeResult(DubLikeWorkBean likeBean) {
        boolean isLike = likeBean.getData().isStatus();
        int likeNum = likeBean.getData().getLikeNum();
        switch (likeTarget) {
            case LIKE_WORK:
                getCurrentWork().setLike(isLike);
                getCurrentWork().setLikeNum(likeNum);
                notifyAdapterChanged();
                break;
            case LIKE_COMMENT:
                if (commentDetailDialog != null && commentDetailDialog.isShowing()) {
                    RecyclerView mRecyclerView =
                            commentDetailDialog.findViewById(R.id.mRecyclerView);
                    if (mRecyclerView == null) {
                        return;
                    }
                    DubFailarmyWorkListCommentAdapter workListCommentAdapter = (DubFailarmyWorkListCommentAdapter) mRecyclerView.getAdapter();
                    if (workListCommentAdapter == null) {
                        return;
                    }
                    for (DubCommentBean.DataBean item : workListCommentAdapter.getData()) {
                        if (currentCommentId == item.getId()) {
                            item.setIsLike(isLike);
                            item.setLikeNum(likeNum);
                            break;
                        }
                    }
                    workListCommentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    public void showDeleteResult(String message) {
        showToast(message);
        loadingDialog5.dismiss();
    }

    /**
     * Sending a comment failed. The loading dialog closes, while the input dialog stays open with
     * its text.
     */
    @Override
    public void showCommentError(String msg) {
        showToast(msg);
        loadingDialog5.dismiss();
    }


    /**
     * Ranking page callback, used only while the ranking dialog is open. A first page puts its top
     * three entries into the header and the rest into the list. Later pages append all their
     * entries to the list.
     */
    @Override
    public void showVideoWork(VideoUserWork workBean) {
        if (rankDialog != null && rankDialog.isShowing()) {
            RecyclerView mRecyclerView = rankDialog.findViewById(R.id.mRecyclerView);
            DubFailarmyWorkListRankAdapter rankAdapter = (DubFailarmyWorkListRankAdapter) mRecyclerView.getAdapter();
            if (rankAdapter == null) {
                return;
            }
            rankDialog.findViewById(R.id.ll_loading).setVisibility(View.GONE);
            rankLoadMore.onDataLoaded(workBean.getData().size(), () -> {
                List<PopularVideoBean.DataBean.VideoUserWorksBean> data = workBean.getData();
                List<PopularVideoBean.DataBean.VideoUserWorksBean> rankList = new ArrayList<>();
                if (data.size() > 0) {
                    rankDialog.findViewById(R.id.cl_rank).setVisibility(View.VISIBLE);
                    rankDialog.findViewById(R.id.ll_top_one).setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(((ImageView) rankDialog.findViewById(R.id.iv_headimg)), data.get(0).getUser().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                    ((TextView) rankDialog.findViewById(R.id.tv_user_name)).setText(data.get(0).getUser().getNickName());
                    ((TextView) rankDialog.findViewById(R.id.tv_user_times)).setText(data.get(0).getPlayNum() + "次播放");
                    ((TextView) rankDialog.findViewById(R.id.tv_user_likes)).setText((data.get(0).getPlayNum() / 3) + "");
                }
                if (data.size() > 1) {
                    rankDialog.findViewById(R.id.ll_top_two).setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(((ImageView) rankDialog.findViewById(R.id.iv_headimg2)), data.get(1).getUser().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                    ((TextView) rankDialog.findViewById(R.id.tv_user_name2)).setText(data.get(1).getUser().getNickName());
                    ((TextView) rankDialog.findViewById(R.id.tv_user_times2)).setText(data.get(1).getPlayNum() + "次播放");
                    ((TextView) rankDialog.findViewById(R.id.tv_user_likes2)).setText((data.get(1).getPlayNum() / 3) + "");
                }
                if (data.size() > 2) {
                    rankDialog.findViewById(R.id.ll_top_three).setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(((ImageView) rankDialog.findViewById(R.id.iv_headimg3)), data.get(2).getUser().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                    ((TextView) rankDialog.findViewById(R.id.tv_user_name3)).setText(data.get(2).getUser().getNickName());
                    ((TextView) rankDialog.findViewById(R.id.tv_user_times3)).setText(data.get(2).getPlayNum() + "次播放");
                    ((TextView) rankDialog.findViewById(R.id.tv_user_likes3)).setText((data.get(2).getPlayNum() / 3) + "");
                }
                // Example: 5 entries give 3 in the header and items 3 and 4 in the list. With 2
                // entries the list is left empty.
                rankList = data.size() > 3 ? (data.subList(3, data.size())) : rankList;
                rankAdapter.setNewData(rankList);
                return null;
            }, () -> {
                rankAdapter.addData(workBean.getData());
                return null;
            });
        }
    }

    /**
     * wxRevert only sets the hint, and empty or null keeps the layout's hint. commentTarget must
     * already be set, because submitComment reads it when Send is tapped.
     */
    public final void showCommentInputDialog(String wxRevert) {
        commentInputDialog = new Dialog(this, R.style.DubFailarmyWorkCommetEditDialog);
        View view = View.inflate(this, R.layout.dialog_dub_failarmy_work_comment_edit, null);
        EditText et_comment = view.findViewById(R.id.et_comment);
        TextView tv_send = view.findViewById(R.id.tv_send);
        if (!TextUtils.isEmpty(wxRevert)) {
            et_comment.setHint(wxRevert);
        }
        commentInputDialog.setContentView(view);
        //提交输入的内容
        tv_send.setOnClickListener(v -> {
            // Whitespace-only input is ignored. For real text, the loading dialog stays up until a
            // result callback dismisses it.
            String content = et_comment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            loadingDialog5.show();
            submitComment(content);
        });

        Window window = commentInputDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        commentInputDialog.show();
        // Focus is requested after show(), once the dialog window exists, so the edit box is ready
        // for typing.
        et_comment.setFocusable(true);
        et_comment.setFocusableInTouchMode(true);
        et_comment.requestFocus();
    }

    /**
     * commentTarget decides the request. A top-level comment uses the current work's id with type
     * "1", and a reply uses revertCommentId with type "2". Results arrive in showNewComment or
     * showCommentError.
     */
    public final void submitComment(String comment) {
        switch (commentTarget) {
            case COMMENT:
                int position = getWorkListAdapter().getCurrentPosition();
                int targetId = getWorkListAdapter().getData().get(position).getId();
                if (presenter != null) {
                    presenter.commitComment(targetId, comment, "1");
                }
                break;
            case REVERT_COMMENT:
                if (presenter != null) {
                    presenter.commitComment(revertCommentId, comment, "2");
                }
                break;
        }

    }

    /**
     * Grows the view to 1.4x and back over 250ms, with an overshoot at the end.
     */
    public final void playLikeAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.4f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.4f, 1.0f);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    /**
     * Sticky main-thread handler that (re)builds the whole list from the event. When a list with
     * data already exists, it also stores the first visible position and fetches the event's work
     * so showWorkList can place it there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dubWorkListDataEvent(DubWorkListDataEvent event) {
        if (getWorkListAdapter() != null && !getWorkListAdapter().getData().isEmpty()) {
            int userWorkId = event.getUserWorkId();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                currentPlayPosition = layoutManager.findFirstVisibleItemPosition();

                if (presenter != null) {
                    presenter.loadUserWorkById(userWorkId);
                }
            }
        }

        // The event's list is copied into a new ArrayList, so changes to the adapter do not touch
        // the event's own list. A null list gives an empty one.
        List<PopularVideoBean.DataBean.VideoUserWorksBean> videoUserWorks = event.getVideoUserWorks() != null ? new ArrayList<>(event.getVideoUserWorks()) : new ArrayList<>();
        int position = event.getPosition();
        loadMode = event.getLoadMode();
        switch (loadMode) {
            case WORK_DATA:
                break;
            // Paging values for the user's works come from the event, so loadMoreWorks continues
            // from the page the previous screen reached.
            case LOAD_MORE:
                int page = event.getPage();
                int pageSize = event.getPageSize();
                pageCursorA = event.getPageCursorA();
                pageCursorB = event.getPageCursorB();
                workLoadMore.setPage(page);
                workLoadMore.setPageSize(pageSize);
                break;
            // A play request also loads its work at once. loadMoreTotal and hasMore decide later
            // load-more calls.
            case WORK_PLAY:
                int playId = event.getUserWorkId();
                loadMoreTotal = event.getLoadMoreTotal();
                hasMore = event.hasMore();
                if (presenter != null) {
                    presenter.loadUserWorkById(playId);
                }
                break;
        }


        // Removing the previous fling and scroll listeners lets a repeated event rebuild the list
        // without listeners piling up from earlier events.
        mRecyclerView.setOnFlingListener(null);
        mRecyclerView.clearOnScrollListeners();
        DubWorkListPagerSnapHelper pagerSnapHelper = new DubWorkListPagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);

        // Every smoothScrollToPosition on this list, including those in showWorkList and the
        // default row click, goes through TopLinearSmoothScroller.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(DubFailarmyWorkListActivity.this);
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter class is chosen by MajiaUtils.isMajiabao(). Both are built from the copied
        // list and the event's starting position.
        BaseWorkListAdapter workListAdapter = MajiaUtils.isMajiabao() ? new com.veldarex.client1.ui.dub.dubfailarmywork.DubFailarmyWorkListAdapter(videoUserWorks, position) : new DubFailarmyWorkListAdapter(videoUserWorks, position);
        workLoadMore.bindLoadMore(mRecyclerView, workListAdapter, null);
        workListAdapter.setEnableLoadMore(true);
        workListAdapter.setLoadMoreView(new DubFailaymyWorkListLoadMoreView());
        workListAdapter.setPreLoadNumber(2);
        // The action taken when the list asks for more depends on loadMode, which the latest event
        // set.
        workListAdapter.setOnLoadMoreListener(() -> {
            switch (loadMode) {
                case WORK_DATA:
                    playCurrentWork();
                    break;
                case LOAD_MORE:
                    loadMoreWorks();
                    break;
                case WORK_PLAY:
                    // When hasMore is true, load-more is ended without hiding the footer. Only
                    // while it is false is requestWorkPlay called with loadMoreTotal.
                    if (hasMore) {
                        workListAdapter.loadMoreEnd(false);
                    } else {
                        requestWorkPlay(loadMoreTotal);
                    }
                    break;
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(workListAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        // Each time scrolling stops, scrollPending is reset so that the next
                        // scroll can call refreshWorkData again.
                        if (autoScrolling) {
                            autoScrolling = false;
                        }
                        scrollPending = false;
                        if (recyclerView.getChildCount() > 0 && mRecyclerView != null) {
                            View view = recyclerView.getChildAt(0);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager == null) {
                                return;
                            }
                            // The first visible row becomes the playing row, but only when it
                            // differs from the current one and the first child holds a video
                            // player view. The adapter is then refreshed and dub data for that
                            // work is requested.
                            int playPosition = layoutManager.findFirstVisibleItemPosition();
                            if (getWorkListAdapter().getCurrentPosition() != playPosition) {
                                if (view != null) {
                                    if (view.findViewById(R.id.mGSYVideoPlayer) != null) {
                                        getWorkListAdapter().setCurrentPosition(playPosition);
                                        getWorkListAdapter().notifyDataSetChanged();
                                        notifyAdapterChanged();
                                        if (presenter != null) {
                                            presenter.requestDubData(getCurrentWork().getId());
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // autoScrolling is true while the list settles on its own and false once the
                    // user drags.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        autoScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        autoScrolling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal-only or zero movement is ignored. A vertical move after an idle state
                // calls refreshWorkData and sets scrollPending, so further moves do nothing until
                // the list is idle again.
                if (scrollPending || dy == 0) {
                    return;
                }
                refreshWorkData();
                scrollPending = !scrollPending;
            }
        });
        // Jumps without animation to the event's starting position, so the chosen work is the
        // first page shown.
        mRecyclerView.scrollToPosition(position);


        // Row child clicks. Like, comment, share, ranking and "dub now" need a signed-in user.
        // Group clicks use the clicked row i, and "dub now" uses the current work's material id.
        // Any other child scrolls the list to its row.
        workListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            int id = view.getId();
            switch (id) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.ll_like:
                    MobclickAgent.onEvent(this, "dub_detail_like");
                    if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                        likeCurrentWork();
                        playLikeAnimation(view);
                    }
                    break;
                case R.id.ll_comment:
                    MobclickAgent.onEvent(this, "dub_comment_btn");
                    if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                        loadCommentsForCurrent();
                    }
                    break;
                case R.id.ll_share:
                    MobclickAgent.onEvent(this, "dub_detail_share");
                    if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                        shareCurrentWork();
                    }
                    break;
                case R.id.ll_failarmy_name:
                case R.id.tv_failarmy_name:
                    DubFailarmyDetailActivity.start(DubFailarmyWorkListActivity.this, workListAdapter.getData().get(i).getVideoFailarmy().getId());
                    break;
                case R.id.ll_hot:
                case R.id.tv_join_num:
                    if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                        loadWorkRank();
                    }
                    break;
                case R.id.ll_dub:
                    //立即配音
                    MobclickAgent.onEvent(this, "dub_works_atonce");
                    if (BaseApplication.checkLogin(DubFailarmyWorkListActivity.this)) {
                        if (presenter != null) {
                            presenter.loadVideoInfoDetail(getCurrentWork().getVideoId());
                        }
                    }
                    break;
                case R.id.iv_more:
                    showMoreDialog(workListAdapter, i);
                    break;
                default:
                    mRecyclerView.smoothScrollToPosition(i);
                    break;
            }
        });

        // A head click stores the adapter's play position for showWorkList and passes the
        // listener's first value to loadUserWorkById.
        workListAdapter.setOnUserHeadClickListener((playPosition, currentPlayPosition) -> {
            this.currentPlayPosition = currentPlayPosition;
            if (presenter != null) {
                presenter.loadUserWorkById(playPosition);
            }
        });

        notifyAdapterChanged();
    }

    /**
     * Copied from a WORK_PLAY event. While it is true, load-more ends instead of calling
     * requestWorkPlay.
     */
    public boolean hasMore = false;

    /**
     * Asks for a refresh keyed by the current work's play id. The adapter's load-more listener
     * calls this in WORK_DATA mode.
     */
    public final void playCurrentWork() {
        requestWorkPlay(getCurrentWork().getPlayId());
    }

}
