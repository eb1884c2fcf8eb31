/*
 * Shows one community post with its author header, text, topic, video or picture grid, and a paged
 * comment list, and lets the user like, follow, comment, reply, share, delete or report. The post
 * id is read from the intent in initData. A delayed auto-refresh set up in initRefreshLayout calls
 * loadCommentList, which asks the presenter for both the comment page and the post detail; results
 * come back through the contract View methods overridden here, such as showDynamicDetail and
 * showCommunityList. Shared fields such as dynamicBean, replyCommentId, commentPosition, targetId
 * and actionType carry the current post and the comment being acted on between the click handlers,
 * the send button and the more-popup.
 */
package com.veldarex.client.ui.community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.SoftKeyBoardListener;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityCommentBean;
import com.veldarex.client.ui.community.adapter.CommunityDynamicCommentAdapter;
import com.veldarex.client.ui.community.adapter.DynamicPicAdapter;
import com.veldarex.client.ui.community.contract.CommunityDynamicDetailContract;
import com.veldarex.client.ui.community.presenter.CommunityDynamicDetailPresenter;
import com.veldarex.client.ui.init.InitActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.MyCustomHeader;
import com.veldarex.client.widgets.like.LikeButton;
import com.veldarex.client.widgets.like.OnLikeListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract View for the presenter and as the click listener for the header views.
 * Those header views are inflated by hand in createHeaderView rather than bound by ButterKnife.
 */
public class CommunityDynamicDetailActivity extends BaseActivity<CommunityDynamicDetailPresenter> implements CommunityDynamicDetailContract.View,
        View.OnClickListener {
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Holds the comment rows, with the post header added as its header view. Data positions, as
     * passed to the item click listeners, exclude the header. Adapter positions, as used by
     * notifyItemChanged, include it.
     */
    public CommunityDynamicCommentAdapter commentAdapter;
    /**
     * 回复评论布局相关
     */
    @BindView(R.id.iv_zan)
    public com.veldarex.client.widgets.like.LikeButton iv_zan;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.bt_answer)
    public TextView bt_answer;
    @BindView(R.id.tv_zan_count)
    public TextView tv_zan_count;

    /**
     * 头部相关
     */
    public RoundedImageView ivAvatar;
    /**
     * These header view fields are assigned in createHeaderView, not by ButterKnife, so they stay
     * null until initCommentRecycler has run.
     */
    public TextView tvName;
    public TextView tvTime;
    public TextView btFollow;
    public TextView tvContent;

    //视频相关
    public TextView tvTopic;
    public RelativeLayout rlMedia;
    public NestedRecyclerView rvPic;
    public View rlVideo;
    public TextView tvHot, tvCommentCount;
    public ImageView ivVip,ivHot;
    public LinearLayout llQw;
    public SoicalGSYVideoPlayer videoPlayer;
    public TextView btByTimeOrZan;
    /**
     * Index into gifPositions of the GIF currently playing. -1 means none has played yet, so the
     * first advance in playPicGifs lands on 0.
     */
    public int playPicIndex = -1;
    /**
     * Set in showDynamicDetail when the picture grid is built. playPicGifs uses it to look up the
     * item views of the GIFs.
     */
    public GridLayoutManager picLayoutManager;
    /**
     * Adapter positions of the GIF items in the picture grid, cleared and rebuilt on every
     * playPicGifs call.
     */
    public List<Integer> gifPositions = new ArrayList<>();

    /**
     * 顶部头部相关结束
     */
    public Dialog moreDialog;
    /**
     * Tracks the page number and page size of the comment list. It is created in initListeners
     * before initCommentRecycler binds load-more to it.
     */
    public LoadMoreHelp loadMoreHelper;
    /**
     * Latest post detail from showDynamicDetail. It is null until the first detail arrives, and
     * most handlers return early while it is null.
     */
    public CommunityBean dynamicBean;
    public int sortType = 1;//1表示按照时间，2表示按照最热
    public int replyCommentId = -1;//在列表中点击回复按钮时候的评论id
    public int commentPosition;//列表中被点击的评论所在的位置
    /**
     * Id of the post or comment the more-popup acts on. It is kept as a string and parsed back to
     * an int when deletion is confirmed.
     */
    public String targetId;
    /**
     * 2 marks the post itself and 3 a comment. It selects deleteDynamic or deleteComment and is
     * passed unchanged to the report page.
     */
    public int actionType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_dynamic_details;
    }

    @Override
    public void initViews() {
        // Requests the post detail for dynamicId, which holds 0 unless initData has already filled
        // it from the intent.
        if (presenter != null) {
            ((CommunityDynamicDetailPresenter) presenter).getDynamicDetail(dynamicId);
        }
    }

    public int dynamicId;

    @Override
    public void initData() {
        super.initData();
        // In-app launches carry an int extra named id, while links carry a dynamicId query
        // parameter. A missing or non-numeric parameter makes parseInt throw, giving -1. An intent
        // with neither leaves dynamicId at its default 0.
        if (getIntent() != null) {
            //app内部跳过来的
            if (getIntent().hasExtra("id")) {
                dynamicId = getIntent().getIntExtra("id", -1);
            } else if (getIntent().getData() != null) {
                //外部网页点击app跳转来的
                try {
                    dynamicId = Integer.parseInt(getIntent().getData().getQueryParameter("dynamicId"));
                } catch (NumberFormatException e) {
                    dynamicId = -1;
                }
            }
        }
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setMode(this, true, Color.parseColor("#fafbfb"));
        // Must exist before initCommentRecycler, which binds load-more to it, and before
        // initRefreshLayout, whose refresh runs through it.
        loadMoreHelper = new LoadMoreHelp();
        initCommentRecycler();
        initRefreshLayout();
        // videoPlayer comes from the header inflated inside initCommentRecycler, so this listener
        // can only be attached after that call.
        videoPlayer.setOnClickStartIconListener(() -> {
            if (!BaseApplication.checkLogin(this)) return;
            if (!BaseApplication.checkLogin(getActivity())) return;
            //在此保存播放进度
            GSYVideoManager.v = videoPlayer.saveState();
            if (dynamicBean == null) return;
            ShotVideoDetailActivity.start(getActivity(), dynamicBean);
        });

        // The screen is updated optimistically: the local flag and count change right after the
        // request is sent, without waiting for the presenter's answer.
        iv_zan.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                if (dynamicBean == null) return;
                if (presenter != null) {
                    ((CommunityDynamicDetailPresenter) presenter).likeDynamic(dynamicBean.getId());
                }
                dynamicBean.setIsZan(1);
                dynamicBean.setZanCount(dynamicBean.getZanCount() + 1);
                tv_zan_count.setText(StringUtils.getSimpleCount(dynamicBean.getZanCount()));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                if (dynamicBean == null) return;
                if (presenter != null) {
                    ((CommunityDynamicDetailPresenter) presenter).likeDynamic(dynamicBean.getId());
                }
                // Unliking sends the same likeDynamic request as liking; only the local flag and
                // count differ. A count that falls to zero or below shows the placeholder string
                // instead of a number, e.g. 1 - 1 = 0 shows the placeholder.
                dynamicBean.setIsZan(0);
                dynamicBean.setZanCount(dynamicBean.getZanCount() - 1);
                if (dynamicBean.getZanCount()<= 0) {
                    tv_zan_count.setText(R.string.community_comment_details_zan);
                }else{
                    tv_zan_count.setText(StringUtils.getSimpleCount(dynamicBean.getZanCount()));
                }
            }
        });
        // For posts where isQW() is false, the send button is shown only while the soft keyboard
        // is up. For the other kind, showDynamicDetail makes it visible and these handlers leave
        // it alone.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (dynamicBean != null && !dynamicBean.isQW()) {
                    bt_answer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (dynamicBean != null && !dynamicBean.isQW()) {
                    bt_answer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Shows a deletion-success toast and closes the page.
        showToast("刪除成功");
        finish();
    }

    @Override
    public void setCommentTotal(int position) {
        // Removes the comment at the given data position and redraws the list after a
        // deletion-success toast. deleteComment is called with commentPosition, the row chosen in
        // the list.
        showToast("刪除成功");
        commentAdapter.remove(position);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteError(String msg) {
        showToast(msg);
    }

    @Override
    public void setLikeCount(int count) {

    }

    @Override
    public CommunityDynamicDetailPresenter createPresenter() {
        return new CommunityDynamicDetailPresenter(this);
    }


    /**
     * Routes the input by replyCommentId. With -1, a top-level comment is published on the post.
     * With any other id, the text is sent as a reply to that comment, together with
     * commentPosition so the result can update that row.
     */
    public final void sendComment() {
        // Empty text is rejected before the login check, so a logged-out user with an empty box
        // sees only the empty-text toast.
        if (TextUtils.isEmpty(et.getText())) {
            showToast(getString(R.string.community_dynamic_details_toast_1));
            return;
        }
        if (!BaseApplication.checkLogin(getActivity())) return;
        if (presenter != null) {
            if (replyCommentId != -1) {
                ((CommunityDynamicDetailPresenter) presenter).replyComment(replyCommentId, et.getText().toString(), commentPosition);
            } else {
                ((CommunityDynamicDetailPresenter) presenter).publishComment(dynamicId, et.getText().toString());
            }
        }
    }

    @Override
    public void addComment(CommunityCommentBean commentBean) {
        if (commentBean == null) return;
        et.setText("");
        KeyboardUtils.hideKeyboard(getActivity());
        commentAdapter.getData().add(0, commentBean);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCommunityList(List<CommunityCommentBean> outList) {
        // The first page is the one loaded by pull-to-refresh, so only then is the refresh
        // indicator stopped.
        if (loadMoreHelper.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // LoadMoreHelp receives this page's item count and runs one of the two lambdas. The first
        // replaces all comments with this page, and the second appends this page to the list.
        loadMoreHelper.onDataLoaded(outList.size(), () -> {
            commentAdapter.setNewData(outList);
            return null;
        }, () -> {
            commentAdapter.addData(outList);
            return null;
        });
    }

    /**
     * Requests the current page of comments with the current sortType and also re-requests the
     * post detail. As a result, every refresh and load-more also redraws the header from a fresh
     * detail.
     */
    public final void loadCommentList() {
        if (presenter != null) {
            ((CommunityDynamicDetailPresenter) presenter).getCommentList(dynamicId, sortType, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
            ((CommunityDynamicDetailPresenter) presenter).getDynamicDetail(dynamicId);
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showEmptyState() {
        // Flips the local follow flag, 1 to 0 or 0 to 1, shows the matching toast and restyles the
        // follow button. It takes no value from the caller.
        if (dynamicBean == null) return;
        if (dynamicBean.isFollow()) {
            dynamicBean.setIsFollow(0);
            showToast(getString(R.string.follow_un_success_toast));
        } else {
            dynamicBean.setIsFollow(1);
            showToast(getString(R.string.follow_success_toast));
        }
        refreshFollowButton();
    }

    @Override
    public void updateReplyLikes(CommentReplyBean replyBean, int outCommentPosition) {
        // Prepends the new reply to the comment at outCommentPosition, a data position, and raises
        // that comment's total by one. A null sub-list is created first.
        CommunityCommentBean commentBean = commentAdapter.getItem(outCommentPosition);
        if (commentBean == null) return;
        if (commentBean.getCommentSubList() == null) {
            commentBean.setCommentSubList(new ArrayList<>());
        }
        commentBean.getCommentSubList().add(0, replyBean);
        commentBean.setTotalCount(commentBean.getTotalCount() + 1);
        // notifyItemChanged expects an adapter position, so the header count is added. With one
        // header, data index 0 is adapter position 1.
        commentAdapter.notifyItemChanged(outCommentPosition + commentAdapter.getHeaderLayoutCount());
        et.setText("");
        KeyboardUtils.hideKeyboard(getActivity());
    }


    @Override
    public void showFollowError(String msg) {
        // Besides the toast, stops the refresh indicator and marks the current load as failed in
        // LoadMoreHelp.
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.loadFail();
    }

    @Override
    public void showLikeError(String msg) {
        showToast(msg);
    }

    @Override
    public void showReplyError(String msg) {
        showToast(msg);
    }

    @Override
    public void showDynamicDetail(CommunityBean outBean) {
        // Fills every header view from the post, and a null post leaves the screen as it was. The
        // bean is stored in dynamicBean, which the click handlers, refreshFollowButton,
        // refreshZanView and startVideoPlayback read.
        if (outBean == null) return;
        LogUtil.d(pageName, outBean.toString());
        this.dynamicBean = outBean;
        ImageLoader.getInstance().loadImage(ivAvatar, outBean.getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
        if (!TextUtils.isEmpty(outBean.getNikeName())) {
            tvName.setText(outBean.getNikeName());
        } else {
            tvName.setText("");
        }
        // Only getIsMembers() == 1 shows the VIP icon and the highlighted name colour. Any other
        // value resets both, since the same views are refilled on every detail refresh.
        if (outBean.getIsMembers() == 1) {
            ivVip.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#F5A228"));
        } else {
            ivVip.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#000000"));
        }
        refreshFollowButton();

        // When isQW() is true, the like controls are hidden and the send button stays visible with
        // its own label. The input hint and the comment count also use alternate strings.
        // Otherwise the normal comment layout is shown and refreshZanView restores the like state.
        if (outBean.isQW()) {
            llQw.setVisibility(View.VISIBLE);
            bt_answer.setVisibility(View.VISIBLE);
            bt_answer.setText(R.string.community_dynamic_details_bt_5);
            iv_zan.setVisibility(View.INVISIBLE);
            tv_zan_count.setVisibility(View.INVISIBLE);
            tv_zan_count.setText("0");
            et.setHint(R.string.community_dynamic_details_hint_2);
            tvCommentCount.setText(getString(R.string.community_dynamic_details_tip_2,
                    StringUtils.getSimpleCount(outBean.getCommentCount())));
        } else {
            llQw.setVisibility(View.GONE);
            bt_answer.setVisibility(View.GONE);
            bt_answer.setText(R.string.send);
            iv_zan.setVisibility(View.VISIBLE);
            tv_zan_count.setVisibility(View.VISIBLE);
            et.setHint(R.string.community_dynamic_details_hint);
            tvCommentCount.setText(getString(R.string.community_dynamic_details_tip,
                    StringUtils.getSimpleCount(outBean.getCommentCount())));
            refreshZanView();
        }
        tvTime.setText(TimeUtil.friendlyTime(outBean.getTime()));
        if (!TextUtils.isEmpty(outBean.getContent())) {
            tvContent.setText(outBean.getContent());
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setText("");
            tvContent.setVisibility(View.GONE);
        }
        // A non-empty topic title is shown wrapped in '#', e.g. the title Travel becomes #Travel#.
        // An empty title hides the view.
        if (!TextUtils.isEmpty(outBean.gettTitle())) {
            tvTopic.setText("#"
                    .concat(outBean.gettTitle()).concat("#"));
            tvTopic.setVisibility(View.VISIBLE);
        } else {
            tvTopic.setText("");
            tvTopic.setVisibility(View.GONE);
        }
        // A video URL takes precedence over pictures: when both exist, only the video is set up
        // and the grid stays as it was.
        if (outBean.getVideo() != null && !TextUtils.isEmpty(outBean.getVideo().getUrl())) {
            startVideoPlayback();
        } else if (outBean.getListPic() != null && outBean.getListPic().size() > 0) {
            // Four pictures get an empty PicBean inserted at index 2, giving five items in three
            // columns. The first row holds two pictures and a blank cell, and the second row holds
            // the other two, so they form a 2 x 2 block. The insert changes the bean's own list.
            if (outBean.getListPic().size() == 4) {
                outBean.getListPic().add(2, new CommunityBean.PicBean());
            }
            List<CommunityBean.PicBean> list = outBean.getListPic();
            DynamicPicAdapter adapter = new DynamicPicAdapter(list);
            rvPic.setAdapter(adapter);
            // More than one item uses three columns. A single picture gets one column spanning the
            // full width.
            int spanCount = 1;
            if (outBean.getListPic().size() > 1) {
                spanCount = 3;
            } else {
                spanCount = 1;
            }
            picLayoutManager = new GridLayoutManager(CommunityDynamicDetailActivity.this, spanCount);
            rvPic.setLayoutManager(picLayoutManager);
            rlMedia.setVisibility(View.VISIBLE);
            rvPic.setVisibility(View.VISIBLE);
            // Schedules the first playPicGifs call 100 ms later through the activity handler,
            // using the WHAT_PLAY_GIF message.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(WHAT_PLAY_GIF, 100);
            }
        }

    }

    /**
     * Does nothing until dynamicBean holds a non-empty video URL. Because onResume calls it too,
     * each return to the page sets up the player again and starts playback.
     */
    public final void startVideoPlayback() {
        if (dynamicBean != null && dynamicBean.getVideo() != null && !TextUtils.isEmpty(dynamicBean.getVideo().getUrl())) {
            // The play count and hot icon appear only for a positive play count. Zero hides both.
            if (dynamicBean.getVideo().getPlayNum() > 0) {
                tvHot.setVisibility(View.VISIBLE);
                ivHot.setVisibility(View.VISIBLE);
                tvHot.setText(StringUtils.getSimpleCount(dynamicBean.getVideo().getPlayNum()));
            } else {
                tvHot.setVisibility(View.GONE);
                ivHot.setVisibility(View.GONE);
            }
            NormalVideoInitHelper videoInitHelper=new NormalVideoInitHelper();
            rlMedia.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(getActivity());
            videoInitHelper.initPlayer(videoPlayer, this, false, 4);
            // Height greater than or equal to width picks the vertical layout, so a square video,
            // e.g. 720 x 720, counts as vertical.
            if (dynamicBean.getVideo().getHeight() >= dynamicBean.getVideo().getWith()) {
                videoPlayer.initVericalLayout(getActivity());
            } else {
                videoPlayer.initHorizontalLayout(getActivity());
            }
            videoPlayer.setUp(dynamicBean.getVideo().getUrl(), true, "");
            // The thumbnail is loaded from the video URL with a fixed query suffix appended. A
            // fresh ImageView holds it and is handed to the player as its thumb view.
            ImageLoader.getInstance().loadImage(imageView, dynamicBean.getVideo().getUrl().concat("?vframe/jpg/offset/1"),
                    R.drawable.transparant_0402, R.drawable.transparant_0402);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.startPlayLogic();
        }
    }

    public final void refreshFollowButton() {
        if (dynamicBean == null) return;
        // The follow button is hidden on the user's own dynamic. When Constants.User.userId is empty,
        // it is always shown.
        if (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(dynamicBean.getUid())) {
            btFollow.setVisibility(View.GONE);
        } else {
            btFollow.setVisibility(View.VISIBLE);
            // Followed and not-followed states differ in background drawable, label and text
            // colour. The button is redrawn from dynamicBean each time this runs.
            if (dynamicBean.isFollow()) {
                btFollow.setBackgroundResource(R.drawable.bg_community_10);
                btFollow.setText(R.string.follow_ing);
                btFollow.setTextColor(Color.parseColor("#909092"));
            } else {
                btFollow.setBackgroundResource(R.drawable.bg_community_follow);
                btFollow.setTextColor(Color.parseColor("#fc458e"));
                btFollow.setText(R.string.follow_bt);
            }
        }
    }

    /**
     * Syncs the like button and count with dynamicBean. Zero or a negative count shows the
     * placeholder string instead of a number.
     */
    public final void refreshZanView() {
        if (dynamicBean == null) return;
        iv_zan.setLiked(dynamicBean.isZan());
        if (dynamicBean.getZanCount() <= 0) {
            tv_zan_count.setText(R.string.community_comment_details_zan);
        } else {
            tv_zan_count.setText(StringUtils.getSimpleCount(dynamicBean.getZanCount()));
        }
    }

    @Override
    public void showDetailError(String msg) {
        showToast(msg);
    }

    public final View createHeaderView() {
        // Inflates the header without a parent and stores its views in the header fields. Their
        // clicks are routed to onClick, where a tap on rl_root clears a pending reply target.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_community_dynamic_details_header, null, false);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvTime = view.findViewById(R.id.tv_time);
        btFollow = view.findViewById(R.id.bt_follow);
        tvContent = view.findViewById(R.id.tv_content);
        tvTopic = view.findViewById(R.id.tv_topic);
        rlMedia = view.findViewById(R.id.rl_media);
        rvPic = view.findViewById(R.id.rv_pic);
        rlVideo = view.findViewById(R.id.rl_video);
        tvCommentCount = view.findViewById(R.id.tv_comment_count_2);
        tvHot = view.findViewById(R.id.tv_hot);
        btByTimeOrZan = view.findViewById(R.id.bt_by_time_or_zan);
        ivHot = view.findViewById(R.id.iv_hot);
        llQw = view.findViewById(R.id.ll_qw);
        videoPlayer = view.findViewById(R.id.mVideoPlayer);
        ivVip = view.findViewById(R.id.vip_iv);
        ivAvatar.setOnClickListener(this);
        btFollow.setOnClickListener(this);
        tvTopic.setOnClickListener(this);
        btByTimeOrZan.setOnClickListener(this);
        rlVideo.setOnClickListener(this);
        view.findViewById(R.id.rl_root).setOnClickListener(this);
        return view;
    }

    @OnClick({R.id.iv_left, R.id.bt_answer, R.id.bt_more, R.id.bt_share})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_answer:
                if (!BaseApplication.checkLogin(this)) return;
                sendComment();
                break;
            case R.id.bt_share:
                if (!BaseApplication.checkLogin(this)) return;
                if (dynamicBean == null) return;
                //分享
                String name = "";
                if (!TextUtils.isEmpty(dynamicBean.getNikeName())) {
                    name = dynamicBean.getNikeName();
                } else if (!TextUtils.isEmpty(dynamicBean.getUid())) {
                    name = dynamicBean.getUid();
                }
                // The share image is the first picture, else a frame URL built from the video,
                // else a fixed default image.
                String iconUrl = "";
                if (dynamicBean.getListPic() != null && dynamicBean.getListPic().size() > 0) {
                    iconUrl = dynamicBean.getListPic().get(0).getImageUrl();
                } else {
                    if (dynamicBean.getVideo() != null && !TextUtils.isEmpty(dynamicBean.getVideo().getUrl())) {
                        iconUrl = dynamicBean.getVideo().getUrl().concat("?vframe/jpg/offset/1");
                    } else {
                        iconUrl = "http://res.example/jp/1652942068451/1652942068451.png";
                    }
                }
                // The shared link is DYNAMIC_SHARE_URL followed by the post id. The description is
                // the post text, or empty when there is none.
                ShowPopWinowUtil.showShareLink(this, Constants.DYNAMIC_SHARE_URL + dynamicBean.getId(),
                        getString(R.string.community_topic_detail_share,
                        name),
                        !TextUtils.isEmpty(dynamicBean.getContent()) ? dynamicBean.getContent() : "",
                        iconUrl);
                break;
            case R.id.bt_more:
                if (!BaseApplication.checkLogin(this)) return;
                if (dynamicBean == null) return;
                // Records the post as the popup target before building the popup. The popup reads
                // targetId and actionType when its button is pressed.
                targetId = String.valueOf(dynamicId);
                actionType = 2;
                // The viewer counts as owner only when a non-empty current user id equals the
                // post's uid.
                buildMorePopup((!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(dynamicBean.getUid())));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared video manager so playback stops while the page is not in front.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets up and starts the player again on every resume. Before the detail has loaded, this
        // does nothing.
        startVideoPlayback();
    }

    @Override
    public void onDestroy() {
        // Pending GIF messages are removed first, so playPicGifs does not run after the page is
        // gone.
        if (handler != null) {
            handler.removeMessages(WHAT_PLAY_GIF);
        }
        super.onDestroy();
        GSYVideoManager.onPause();
        //如果MainActivity不存在了就打开闪屏页
        if (MyActivityManager.getInstance().findActivity(MainActivity.class) == null) {
            openActivity(InitActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                if (!BaseApplication.checkLogin(this)) return;
                if (dynamicBean == null||TextUtils.isEmpty(dynamicBean.getUid())) return;
                PersonalHomepageActivity.startHomepage(getActivity(), dynamicBean.getUid());
                break;
            case R.id.bt_follow:
                if (!BaseApplication.checkLogin(this)) return;
                if (presenter == null) return;
                if (dynamicBean == null||TextUtils.isEmpty(dynamicBean.getUid())) return;
                // A user who is already followed sees a confirmation popup first. The follow
                // request is sent from onCancelButtonClick, and onCommitButtonClick does nothing.
                if (dynamicBean.isFollow()) {
                    ShowPopWinowUtil.showAlrtPopup(getActivity(), ivAvatar,
                            getString(R.string.follow_dialog_title),
                            getString(R.string.follow_dialog_tip),
                            getString(R.string.follow_dialog_bt_1),
                            getString(R.string.follow_dialog_bt_2),
                            new ShowPopWinowUtil.OnDialogButtonClickListener() {
                        @Override
                        public void onCommitButtonClick() {

                        }

                        @Override
                        public void onCancelButtonClick() {
                            ((CommunityDynamicDetailPresenter) presenter).followUser(dynamicBean.getUid());
                        }
                    });
                } else {
                    ((CommunityDynamicDetailPresenter) presenter).followUser(dynamicBean.getUid());
                }
                break;
            case R.id.tv_topic:
                if (!BaseApplication.checkLogin(this)) return;
                if (dynamicBean == null) return;
                TopicDetailActivity.start(getActivity(), dynamicBean.getTid());
                break;
            case R.id.bt_by_time_or_zan:
                if (!BaseApplication.checkLogin(this)) return;
                // Toggles sortType between 1 and 2 and relabels the button. For example, from 1 it
                // becomes 2 and shows the other label, and pressing again returns to 1.
                if (sortType == 1) {
                    sortType = 2;
                    btByTimeOrZan.setText(R.string.community_dynamic_details_bt_2);
                } else {
                    sortType = 1;
                    btByTimeOrZan.setText(R.string.community_dynamic_details_bt_3);
                }
                // Rather than loading directly, this triggers pull-to-refresh after 100 ms, whose
                // onRefreshBegin goes through loadMoreHelper.refresh and loadCommentList with the
                // new sortType. The null check covers a layout that is gone by then.
                mPtrClassicFrameLayout.postDelayed(() -> {
                    if (mPtrClassicFrameLayout != null) {
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                }, 100);

                break;
            case R.id.rl_video:
                if (!BaseApplication.checkLogin(this)) return;
                if (dynamicBean == null) return;
                ShotVideoDetailActivity.start(getActivity(), dynamicBean);
                break;
            case R.id.rl_root:
                if (!BaseApplication.checkLogin(this)) return;
                // Clears the reply target so the next send posts a top-level comment instead of a
                // reply.
                et.setHint(getString(R.string.community_dynamic_details_hint));
                replyCommentId = -1;
                break;
        }
    }

    @Override
    public void showCollectError(String msg) {
        showToast(msg);
    }

    @Override
    public void showShareError(String msg) {
        showToast(msg);
    }

    @Override
    public void showReportError(String msg) {
        showToast(msg);
    }

    public final void initCommentRecycler() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list. Comments arrive through showCommunityList.
        commentAdapter = new CommunityDynamicCommentAdapter(new ArrayList<>(),
                R.layout.item_community_dynamic_comment);
        commentAdapter.setLikeListener(new CommunityDynamicCommentAdapter.OnCommunityLikeListener() {
            @Override
            public void onLikeChanged(CommunityCommentBean bean, int commentPosition) {
                if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                if (presenter != null) {
                    ((CommunityDynamicDetailPresenter) presenter).likeComment(bean.getId(), commentPosition);
                }
            }
        });
        // Adding the header here also assigns the header view fields that initListeners and
        // showDynamicDetail use.
        commentAdapter.addHeaderView(createHeaderView());
        rv.setAdapter(commentAdapter);
        // Reaching the end of the list calls loadCommentList with whatever page LoadMoreHelp
        // currently holds.
        loadMoreHelper.bindLoadMore(rv, commentAdapter, () -> {
            loadCommentList();
            return null;
        });
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping a comment makes it the reply target. Its id goes into replyCommentId and
                // its data position into commentPosition, then the keyboard opens on the input.
                if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                CommunityCommentBean bean = commentAdapter.getItem(position);
                if (bean == null) return;
                commentPosition = position;
                // The hint names the commenter by user name, else by user id. When both are empty,
                // the previous hint stays.
                String nickName = "";
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    nickName = bean.getUserName();
                }
                if (!TextUtils.isEmpty(bean.getUserId()) && TextUtils.isEmpty(nickName)) {
                    nickName = bean.getUserId();
                }
                if (!TextUtils.isEmpty(nickName)) {
                    et.setHint(getString(R.string.community_dynamic_details_hint_3, nickName));
                }
                KeyboardUtils.showInput(CommunityDynamicDetailActivity.this, et);
                replyCommentId = bean.getId();
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CommunityCommentBean bean = commentAdapter.getItem(position);
                if (bean == null) return;
                // commentPosition is set for every child click, so a later delete confirmed from
                // the more-popup targets this row.
                commentPosition = position;
                switch (view.getId()) {
                    case R.id.bt_up:
                    case R.id.rv_comment:
                        if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                        if (dynamicBean == null) return;
                        CommunityCommentDetailActivity.start(CommunityDynamicDetailActivity.this,
                                bean, dynamicBean.getUid());
                        break;
                    case R.id.iv_avatar:
                        if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                        PersonalHomepageActivity.startHomepage(CommunityDynamicDetailActivity.this, bean.getUserId());
                        break;
                    case R.id.bt_more:
                        if (!BaseApplication.checkLogin(CommunityDynamicDetailActivity.this)) return;
                        targetId = String.valueOf(bean.getId());
                        actionType = 3;
                        // A comment counts as owned when the current user wrote the post or the
                        // comment. So the post's author also gets the delete option on other
                        // users' comments.
                        buildMorePopup((dynamicBean != null && !TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(dynamicBean.getUid())) ||
                                (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(bean.getUserId())));
                        break;
                    default:
                }
            }
        });
    }

    public final void buildMorePopup(boolean isOwner) {
        // Replaces any earlier popup with a new bottom sheet that has a single action: delete for
        // owners, report for others. The action reads targetId, actionType and commentPosition
        // when pressed, not when the popup is built.
        if (moreDialog != null) {
            if (moreDialog.isShowing()) {
                moreDialog.dismiss();
            }
            moreDialog = null;
        }
        moreDialog = new Dialog(getActivity());
        View moreView = View.inflate(getActivity(), R.layout.layout_community_more, null);
        ImageView ivIcon = moreView.findViewById(R.id.iv_icon);
        TextView tvText = moreView.findViewById(R.id.tv_tx);
        if (isOwner) {
            ivIcon.setImageResource(R.drawable.icon_del);
            tvText.setText(R.string.delete);
            moreView.findViewById(R.id.bt_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion asks for confirmation first. Then actionType 2 deletes the post and
                    // 3 deletes the comment at commentPosition, with targetId parsed back to an
                    // int, e.g. "57" becomes 57. The sheet is dismissed as soon as the
                    // confirmation is shown.
                    ShowPopWinowUtil.showAlrtPopup(getActivity(), ivAvatar, "确定删除？", "取消", "确定", () -> {
                        if (presenter != null) {
                            switch (actionType) {
                                case 2:
                                    ((CommunityDynamicDetailPresenter) presenter).deleteDynamic(Integer.parseInt(targetId));
                                    break;
                                case 3:
                                    ((CommunityDynamicDetailPresenter) presenter).deleteComment(Integer.parseInt(targetId), commentPosition);
                                    break;
                            }
                        }
                    });
                    moreDialog.dismiss();
                }
            });
        } else {
            ivIcon.setImageResource(R.drawable.icon_jb26);
            tvText.setText(R.string.community_report_title);
            moreView.findViewById(R.id.bt_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reporting passes the same actionType and targetId to the report page, then
                    // closes the sheet.
                    CommunityReportActivity.launch(getActivity(), actionType, targetId);
                    moreDialog.dismiss();
                }
            });
        }

        moreView.findViewById(R.id.btn_role_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
            }
        });
        moreDialog.setContentView(moreView);
        Window window = moreDialog.getWindow();
        // Without a window, the dialog is left unshown.
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置底部展示
        lp.gravity = Gravity.BOTTOM;
        // Full width and content height, with no window background or decor padding, so the
        // sheet's own layout spans the bottom edge.
        lp.width = (int) WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        moreDialog.show();
    }

    public final void initRefreshLayout() {
        // One custom header serves as both the pull view and a UI handler for the refresh
        // progress.
        MyCustomHeader header = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the comment list can no longer scroll up, i.e. it
                // is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh goes through loadMoreHelper.refresh, which then calls loadCommentList.
                loadMoreHelper.refresh(() -> {
                    loadCommentList();
                    return null;
                });
            }
        });
        // An automatic refresh 100 ms after setup performs the first comment and detail load,
        // which is what fills the page after launch.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);

    }

    /**
     * Message code for the GIF rotation step, handled in onHandleMessage.
     */
    private static final int WHAT_PLAY_GIF = 200;
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == WHAT_PLAY_GIF) {
            playPicGifs();
        }
    }

    /**
     * Plays the grid's GIFs one at a time in turn. Each call removes pending rotation messages so
     * at most one stays queued. It restores the GIF tag on the previous item, advances
     * playPicIndex cyclically, hides the tag on the next item and loads its animation. When a
     * looked-up item view is null, nothing is loaded and this call schedules no further message.
     */
    public void playPicGifs() {
        if (handler != null) {
            handler.removeMessages(WHAT_PLAY_GIF);
        }
        LogUtil.d(pageName, "playPic positionPic:" + playPicIndex);
        DynamicPicAdapter adapter = ((DynamicPicAdapter) rvPic.getAdapter());
        if (adapter == null) return;
        gifPositions.clear();
        // An item counts as a GIF when its name ends in .gif or .GIF, or when its isGif flag is
        // set.
        for (int m = 0; m < adapter.getData().size(); m++) {
            CommunityBean.PicBean picBean = adapter.getData().get(m);
            if (picBean.getImageName().endsWith(".gif")
                    || picBean.getImageName().endsWith(".GIF")
                    || picBean.isGif()) {
                gifPositions.add(m);
            }
        }
        if (gifPositions.size() <= 0) return;
        // The GIF tag on the previously playing item is shown again before moving on.
        if (playPicIndex >= 0 && playPicIndex < gifPositions.size()) {
            //恢复上一张的GIF标记
            View view = picLayoutManager.findViewByPosition(gifPositions.get(playPicIndex));
            CommunityBean.PicBean picBean = adapter.getData().get(gifPositions.get(playPicIndex));
            if (view != null && picBean != null) {
                ImageView ivPic = view.findViewById(R.id.tv_gif_tag);
                if (ivPic.getVisibility() == View.GONE) {
                    ivPic.setVisibility(View.VISIBLE);
                }
            }
        }

        // Worked example: items a.jpg, b.gif, c.jpg, d.GIF give gifPositions [1, 3]. playPicIndex
        // -1 becomes 0, so item 1 plays. Next it becomes 1, so item 3 plays. Then it becomes 2,
        // which equals the size and wraps to 0, so item 1 plays again.
        ++playPicIndex;
        if (playPicIndex == gifPositions.size()) {
            playPicIndex = 0;
        }
        //获取下一张播放
        if (playPicIndex >= 0 && playPicIndex < gifPositions.size()) {
            View view = picLayoutManager.findViewByPosition(gifPositions.get(playPicIndex));
            CommunityBean.PicBean picBean = adapter.getData().get(gifPositions.get(playPicIndex));
            if (view != null && picBean != null) {
                ImageView ivPic = view.findViewById(R.id.dy_pic_common);
                ImageView tvGifTag = view.findViewById(R.id.tv_gif_tag);
                if (tvGifTag.getVisibility() == View.VISIBLE) {
                    tvGifTag.setVisibility(View.GONE);
                }
                //如果只有一个则停留在第一张循环播放
                if (gifPositions.size() == 1) {
                    // With a single GIF it is loaded with loadImage, and no further rotation
                    // message is scheduled from here.
                    ImageLoader.getInstance().loadImage(ivPic, picBean.getImageUrl());
                } else {
                    // With several GIFs, loadGif reports the animation's delay. The next rotation
                    // step is queued after that delay, chaining through the list.
                    ImageLoader.getInstance().loadGif(ivPic, picBean.getImageUrl(),
                            new ImageLoader.GifListener() {
                        @Override
                        public void onGifDelay(int delayTime) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(WHAT_PLAY_GIF, delayTime);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * @param dynamicId 动态的ID
     */
    public static void startDynamicDetail(Context context, int dynamicId) {
        // Logs the analytics event and pauses any playing video before the login check, so both
        // happen even when the page does not open. The id goes in the id extra that initData
        // reads.
        MobclickAgent.onEvent(BaseApplication.getContext(),
                "Click_to_enter_Dynamic_Details",
                "动态id：" + dynamicId);
        GSYVideoManager.onPause();
        if (!BaseApplication.checkLogin(context)) return;
        Intent intent = new Intent(context, CommunityDynamicDetailActivity.class);
        intent.putExtra("id", dynamicId);
        context.startActivity(intent);
    }
}
