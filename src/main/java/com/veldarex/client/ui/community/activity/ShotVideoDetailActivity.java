/*
 * Shows a vertically paged feed of short community videos, starting from the video passed to start
 * and growing it with related videos and further pages from the presenter. Page changes, taps,
 * seek-bar drags and player progress events all lead to playAt, which finds the page's view holder
 * and either resumes the shared GSYVideoManager player or loads the page's URL through the preload
 * manager in startVideo. currentPosition, progress and position are shared state: progress events
 * update them, and reportPlayOrExit reads them to send a play report before a page change or exit.
 * The back key and back icon go through finishActivity, which may leave the actual finish to
 * hideShotLoading. Presenter results about comments are passed on to the comment dialog.
 */
package com.veldarex.client.ui.community.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.VideoProgressEvent;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.videoview.JZUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityCommentBean;
import com.veldarex.client.ui.community.adapter.ShotVideoDetailAdapter;
import com.veldarex.client.ui.community.adapter.ShotVideoDetailViewHolder;
import com.veldarex.client.ui.community.contract.ShotVideoDetailContract;
import com.veldarex.client.ui.community.presenter.ShotVideoDetailPresenter;
import com.veldarex.client.ui.community.widgets.CommentDialog;
import com.veldarex.client.ui.community.widgets.RecyclerViewOnTouchListener;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.utils.cache.PreloadManager;
import com.veldarex.client.widgets.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频详情页
 */

public class ShotVideoDetailActivity extends BaseActivity<ShotVideoDetailPresenter> implements ShotVideoDetailContract.View, ShotVideoDetailAdapter.OnShotVideoAdapterListener {
    /**
     * 上一个界面传递过来的视频数据的key
     */
    public static final String EXTRA_BEAN_LIST =  "list" + ShotVideoDetailActivity.class.getName();
    /**
     * 页数
     */
    public int pageNumber = 1;
    /**
     * 视频数据集合
     */
    public List<CommunityBean> videoList;
    /**
     * 竖版视图
     */
    public VerticalViewPager viewPager;
    /**
     * viewpager 的适配器
     */
    public ShotVideoDetailAdapter adapter;
    /**
     * 预加载器
     */
    public PreloadManager preloadManager;
    /**
     * 播放按钮
     */
    public ImageView playButton;
    /**
     * 布局
     */
    public RelativeLayout rootLayout;
    /**
     * 点赞图标
     */
    public Drawable tapIcon = BaseApplication.getContext().getDrawable(R.drawable.icon_dt);
    /**
     * 评论对话框
     */
    public CommentDialog commentDialog;
    /**
     * 顶部布局
     */
    public FrameLayout titleBar;
    /**
     * 记录当前位置
     */
    public int currentPosition = -1;
    /**
     * 上次上报的视频id
     */
    public int lastReportedId = -1;
    /**
     * 当前的进度
     */
    public int progress;
    /**
     * 当前的位置
     */
    public long position;
    /**
     * 请求退出
     */
    public boolean exitRequested;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shot_video_detail;
    }

    @Override
    public void initData() {
        // Expects the intent to carry extras, as start builds them. A null bean leaves videoList
        // empty, so initListeners skips the related-video request and only page 1 fills the list.
        super.initData();
        //获取上级传递过来的参数
        CommunityBean bean = (CommunityBean) getIntent().getExtras().getSerializable(EXTRA_BEAN_LIST);

        //初始化集合
        videoList = new ArrayList<>();
        //添加数据
        if (bean != null)
            videoList.add(bean);
    }

    @Override
    public void initViews() {

    }

    /**
     * Besides listeners, this finds the views, sizes the title bar, starts the first presenter
     * requests and builds the pager, so viewPager, playButton and adapter stay null until it has
     * run. The title bar becomes 40dp plus the status-bar height, with top padding of the status
     * bar plus 5dp, so its content sits below the status bar in immersion mode; with a 24px status
     * bar at density 2 that is 104px tall with 34px padding.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        //数据预加载器
        preloadManager = PreloadManager.getInstance(this);
        //设置沉浸式
        StatusBarUtil.setImmersionMode(activity);
        //顶部布局
        titleBar = findViewById(R.id.fl_title_bar);
        //竖版视图
        viewPager = findViewById(R.id.vp);
        viewPager.setCurrentItem(0);
        //播放按钮
        playButton = findViewById(R.id.start);
        //顶级布局
        rootLayout = findViewById(R.id.rl_root);
        //获取状态栏的高度
        int statusHeight = StatusBarUtil.getStatusBarHeight(activity);
        //顶部布局参数
        RelativeLayout.LayoutParams titleBarLayoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        //修改顶部布局高度
        titleBarLayoutParams.height = DensityUtil.dip2px(this, 40) + statusHeight;
        //设置修改后的布局参数
        titleBar.setLayoutParams(titleBarLayoutParams);
        //设置内边距
        titleBar.setPadding(0, statusHeight + DensityUtil.dip2px(this, 5.0f), 0, 0);
        //返回按钮
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through finishActivity rather than finish, so a pending play report can be
                // sent first.
                finishActivity();
            }
        });
        setupEmptyState();

        //请求数据
        if (presenter != null && videoList.size() > 0) {
            //根据id 请求关联的短视频
            presenter.getRelatedVideos(videoList.get(0).getId());//id 上个界面传递的数据
        }
        //请求更多数据
        presenter.getVideoList(pageNumber);//页数

        //添加单击、双击事件
        viewPager.setOnTouchListener(new RecyclerViewOnTouchListener(this, new RecyclerViewOnTouchListener.OnClickListener() {
            /**
             * 单击事件
             */
            @Override
            public void onTap(int x, int y) {
                LogUtil.d(pageName, "onSingleClick");
                // A visible play button means playback is paused, so a tap resumes the shared
                // player without reloading. Otherwise the tap shows the button and the controls,
                // and setControlsVisible also pauses playback.
                if (playButton.getVisibility() == View.VISIBLE) {
                    //继续播放
                    playAt(currentPosition, true);
                } else {
                    //暂停按钮 至为可见
                    playButton.setVisibility(View.VISIBLE);
                    //刷新显示控制视图
                    setControlsVisible(currentPosition, true);
                }
            }

            /**
             * 双击事件
             */
            @Override
            public void onDoubleTap2(MotionEvent event) {
                LogUtil.d(pageName, "onDoubleClick");
                // Ignores double taps before any page has been played, while currentPosition is
                // still -1, and at any index outside the list.
                if (currentPosition < 0 || currentPosition >= videoList.size()) return;
                //获取当前bean
                CommunityBean  bean = videoList.get(currentPosition);
                //是否点过赞
                if (!bean.isZan()) {
                    // Only an unliked video sends a like request, passing true where the like
                    // button passes false. The burst animation below plays on every double tap,
                    // liked or not.
                    if (presenter != null) {
                        ((ShotVideoDetailPresenter) presenter).likeVideo(bean.getId(), true);
                    }
                }
                //点击的坐标
                float x1 = event.getX();
                float y1 = event.getY();
                //添加点赞动画
                addLikeBurst(x1, y1);
            }
        }));

        //延迟播放第一个视频
        viewPager.post(new Runnable() {
            // Posting defers the first playAt to a later main-thread turn, after setupViewPager
            // below has attached the adapter. Run at once, getViewHolder would find no pages and
            // nothing would play.
            @Override
            public void run() {
                //播放第一位
                playAt(0, false);
            }
        });
        //设置竖版视图
        setupViewPager();
    }

    @Override
    public ShotVideoDetailPresenter createPresenter() {
        return new ShotVideoDetailPresenter(this);
    }

    /**
     * 生成点赞图标的随机旋转角度
     */
    public final float randomTilt() {
        // Returns a whole number of degrees from -10 to 9, since nextInt(20) yields 0 to 19.
        Random random = new Random();
        return random.nextInt(20) - 10;
    }

    /**
     * 添加点赞动画
     */
    public final void addLikeBurst(float x, float y) {
        // The icon keeps its intrinsic size and is placed centred horizontally on the tap, with
        // its bottom edge at the tap point; a 120x100 icon tapped at (300, 500) gets left margin
        // 240 and top margin 400.
        int w = tapIcon.getIntrinsicWidth();
        int h = tapIcon.getIntrinsicHeight();
        //创建对应的布局参数
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        //设置margin
        layoutParams.leftMargin = (int) (x - tapIcon.getIntrinsicWidth() / 2);
        layoutParams.topMargin = (int) (y - tapIcon.getIntrinsicHeight());
        //创建点赞图标
        final ImageView view = new ImageView(this);
        //缩放类型
        view.setScaleType(ImageView.ScaleType.MATRIX);
        //创建Matrix
        Matrix matrix = new Matrix();
        // postRotate without a pivot turns the image about its top-left corner by the tilt from
        // randomTilt.
        matrix.postRotate(randomTilt());
        //设置Matrix
        view.setImageMatrix(matrix);
        //设置资源
        view.setImageDrawable(tapIcon);
        //设置参数
        view.setLayoutParams(layoutParams);
        //添加布局
        rootLayout.addView(view);
        //第一个动画
        final AnimatorSet animatorSet = bounceAnimation(view);
        //第二个动画
        final AnimatorSet fadeOutAnimation = fadeOutAnimation(view);
        //启动第一个动画
        animatorSet.start();
        //第一个动画监听
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Chains the fade-out after the 100 ms bounce, so each burst runs for about 600 ms in
            // total.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //启动第二个动画
                fadeOutAnimation.start();
            }
        });
        //第二个动画的监听
        fadeOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the fade ends keeps repeated double taps from piling up
                // icons in rootLayout.
                super.onAnimationEnd(animation);
                //移除当前的view
                rootLayout.removeView(view);
            }
        });
    }

    /**
     * 创建bounce动画
     */
    public final AnimatorSet bounceAnimation(ImageView view) {
        // Shrinks the icon from 1.2 to normal scale on both axes together over 100 ms.
        ObjectAnimator bounceAnimationX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f);
        ObjectAnimator bounceAnimationY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bounceAnimationX, bounceAnimationY);
        animatorSet.setDuration(100);
        return animatorSet;
    }

    /**
     * 创建消失动画
     */
    public final AnimatorSet fadeOutAnimation(ImageView view) {
        //透明度
        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f);
        //缩放X
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", 1, 2f);
        //缩放Y
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", 1, 2f);
        // Moves the icon 150 pixels up while it fades to 0.1 alpha and doubles in size, all over
        // 500 ms; it stays at 0.1 alpha until the end listener removes it.
        ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -150);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeAnimation, scaleXAnimation, scaleYAnimation, moveUpAnimator);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    @Override
    public void showShotEmptyState() {
        // Flips the follow flag on the current video locally, shows the matching toast and rebinds
        // every page so the follow button shows the new state.
        if (currentPosition < 0 || currentPosition >= videoList.size()) return;
        //获取当前实体Bean
        final CommunityBean communityBean = videoList.get(currentPosition);
        if (communityBean.isFollow()) {
            communityBean.setIsFollow(0);
            showToast(getString(R.string.follow_un_success_toast));
        } else {
            communityBean.setIsFollow(1);
            showToast(getString(R.string.follow_success_toast));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Has no body; initListeners calls it before the first data requests.
     */
    public final void setupEmptyState() {
    }

    /**
     * These View callbacks hand presenter results straight to commentDialog, which is only
     * assigned once showCommentDialog has run.
     */
    @Override
    public void showShotFollowError(String msg) {
        commentDialog.showShotFollowError(msg);
    }

    @Override
    public void showShotLikeError(String msg) {
        commentDialog.showShotLikeError(msg);
    }

    @Override
    public void showShotEmptyMessage(String msg) {
        commentDialog.showShotEmptyMessage(msg);
    }

    /**
     * 设置视图
     */
    public final void setupViewPager() {
        //预加载的个数
        viewPager.setOffscreenPageLimit(4);
        //初始化适配器
        adapter = new ShotVideoDetailAdapter(videoList);
        //设置监听
        adapter.setListener(this);
        // The adapter receives videoList, and showShotRelated notifies it after appending to that
        // list. With the offscreen limit of 4 set above, up to four pages stay attached on each
        // side of the current one, and only attached pages can be found by getViewHolder.
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            /**
             * 上一次的item
             */
            private int previousItem;

            /**
             * 是否向后滚动
             */
            private boolean isBackward;

            /**
             * 滚动状态改变
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                // Records the page a drag starts from so onPageScrolled can tell the direction.
                // Preloading is paused in every state except idle and resumes once the pager
                // settles, with the current video and direction as hints.
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    this.previousItem = viewPager.getCurrentItem();
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //恢复加载
                    preloadManager.resumePreload(currentPosition, isBackward);
                } else {
                    //暂停加载
                    preloadManager.pausePreload(currentPosition, isBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The reported position is the page at the top edge, which drops below
                // previousItem only while moving toward earlier pages; when it equals previousItem
                // the last direction is kept.
                if (position == previousItem) {
                    return;
                }
                isBackward = position < previousItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the playing page does nothing. reportPlayOrExit runs before playAt
                // because it reads currentPosition and the last progress event, which still belong
                // to the video being left.
                if (position == currentPosition) {
                    return;
                }
                reportPlayOrExit();
                //通过position 获取对应的视频播放器，进行播放
                playAt(position, false);
            }
        });
    }

    /**
     * 提交播放或者退出
     */
    public final void reportPlayOrExit() {
        // A play report goes out at most once per video id, because lastReportedId blocks repeats,
        // and only when the last reported playback position is above 3000. After sending, it
        // returns without finishing, so an exit waits for hideShotLoading.
        if (presenter != null && position > 3000) {
            // The index check keeps videoList.get in range while currentPosition is still -1.
            if (currentPosition >= 0 && currentPosition < videoList.size() && lastReportedId != videoList.get(currentPosition).getId()) {
                lastReportedId = videoList.get(currentPosition).getId();
                //传递请求的参数
                presenter.reportPlayProgress(videoList.get(currentPosition).getId(), progress);
                return;
            }
        }
        // Reached when no report was sent, so a requested exit finishes at once; without a
        // request, a page change simply goes on to play the new page.
        if (exitRequested) {
            finish();
        }
    }

    /**
     * 在指定位置进行播放
     */
    public void playAt(int position, boolean start) {
        // currentPosition is updated before the holder lookup, so progress events and taps target
        // this page even when its view is not attached yet and nothing starts.
        LogUtil.d(pageName, "onListPlay");
        //获取当前位置
        currentPosition = position;
        //获取对应的view
        ShotVideoDetailViewHolder viewHolder = getViewHolder(position);
        if (viewHolder == null) return;
        //隐藏播放按钮
        playButton.setVisibility(View.GONE);
        //获取视频播放器
        SoicalGSYVideoPlayer soicalGSYVideoPlayer = viewHolder.getVideoPlayer();
        //设置底部布局的显示
        if (viewHolder.getBottomLayout() != null)
            viewHolder.getBottomLayout().setVisibility(View.VISIBLE);
        //右侧布局显示
        if (viewHolder.getRightLayout() != null)
            viewHolder.getRightLayout().setVisibility(View.VISIBLE);
        if (viewHolder.getProgressTxLayout() != null)
            viewHolder.getProgressTxLayout().setVisibility(View.GONE);
        // true resumes whatever the shared player already holds, as after a tap or a seek; false
        // loads this page's video through startVideo, which is also how a finished video is
        // replayed.
        if (start) {
            GSYVideoManager.instance().start();
        } else {
            startVideo(position, soicalGSYVideoPlayer);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same deferred-exit path as the back icon.
        finishActivity();
    }

    @Override
    public void onDestroy() {
        // Cancels all preload work and closes any open comment dialog when the screen is
        // destroyed.
        super.onDestroy();
        //移除预加载
        preloadManager.removeAllPreloadTask();

        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    /**
     * Receives player progress on the main thread. progress is treated as a percentage, as the
     * check for 100 and the division by 100 when seeking show, and position is kept for the check
     * against 3000 in reportPlayOrExit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoProgressEvent event) {
        //获取视频播放进度
        progress = event.getProgress();
        //获取视频当前位置
        position = event.getPosition();
        //获取当前的viewHolder
        ShotVideoDetailViewHolder viewHolder = getViewHolder(currentPosition);
        // Events that arrive while the current page has no attached holder still update progress
        // and position above.
        if (viewHolder == null) {
            return;
        }

        //进度条
        if (viewHolder.getSeekBar() != null) {
            viewHolder.getSeekBar().setProgress(event.getProgress());
        }

        //播放完成
        if (event.getProgress() == 100) {
            // At 100 the video counts as complete: a completion report goes out, reportPlayOrExit
            // may send a play report or finish a pending exit, and playAt reloads the same page
            // because startVideo turns looping off.
            if (presenter != null) {
                ((ShotVideoDetailPresenter) presenter).reportPlayComplete(videoList.get(currentPosition).getId());
            }
            //退出或者播放
            reportPlayOrExit();
            //重新播放当前视频
            playAt(currentPosition, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A finishing screen releases the shared player here, before the screen below resumes and
        // plays its own video in it.
        if (isFinishing()) {
            GSYVideoManager.releaseAllVideos();
        } else {
            // A pause that is not finishing only pauses the shared player; onResume then reloads
            // the current page through playAt.
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d(pageName, "onProgressChanged");
        //更新播放的进度
        if (fromUser) {
            // Only user drags update the time labels. The current label is the dragged percentage
            // of the duration, so 25 on a video with duration 200000 shows the time for 50000;
            // playback does not move until onStopTrackingTouch.
            final ShotVideoDetailViewHolder viewHolder = getViewHolder(currentPosition);
            if (viewHolder == null) {
                return;
            }
            if (viewHolder.getCurrentView() != null) {
                viewHolder.getCurrentView().setText(JZUtils.formatTime(progress * getVideoDuration() / 100));
            }
            if (viewHolder.getTotalView() != null) {
                viewHolder.getTotalView().setText(JZUtils.formatTime(getVideoDuration()));
            }
        }
    }

    /**
     * 视频时长
     */
    public long getVideoDuration() {
        // Any exception from the player yields 0, so drag labels and seek targets then come out as
        // zero.
        try {
            long currentPosition = GSYVideoManager.instance().getDuration();
            return currentPosition;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onResume() {
        // On the first resume currentPosition is still -1, so nothing plays here and the posted
        // playAt(0) from initListeners starts the first video; later resumes reload the current
        // page's video through startVideo.
        super.onResume();
        //在给定的位置进行播放
        playAt(currentPosition, false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag hides the bottom and right layouts, shows the progress text and pauses
        // playback through setControlsVisible.
        LogUtil.d(pageName, "onStartTrackingTouch");
        //设置控制视图的可用性（底部视图，右侧视图，进度条）
        setControlsVisible(currentPosition, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.d(pageName, "onStopTrackingTouch");
        // Converts the seek bar's 0-100 value to a player time: 40 on a video with duration 90000
        // seeks to 36000. playAt with true then resumes without reloading.
        long time = seekBar.getProgress() * getVideoDuration() / 100;
        GSYVideoManager.instance().seekTo(time);
        //在给定的位置进行播放
        playAt(currentPosition, true);
    }

    /**
     * 刷新视图
     */
    @Override
    public void showShotRelated(List<CommunityBean> list) {
        //判空处理
        if (videoList == null) {
            // videoList is created in initData, so this only covers calls that arrive before it.
            videoList = new ArrayList<>();
        }

        // New videos are appended, so the opening video stays at index 0 and every existing page
        // index keeps its video.
        videoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        // The flag must be set before reporting, so that either this call or hideShotLoading can
        // finish the activity.
        exitRequested = true;
        reportPlayOrExit();
    }

    @Override
    public void hideShotLoading() {
        // Does nothing unless finishActivity set exitRequested, so this callback can arrive during
        // normal browsing without closing the screen.
        if (exitRequested) {
            finish();
        }
    }

    /**
     * 获取当前的viewHolder
     */
    public final ShotVideoDetailViewHolder getViewHolder(int index) {
        // Indexes outside videoList return null at once. Otherwise the attached pages are scanned
        // for a tag holding a ShotVideoDetailViewHolder; a page beyond the offscreen limit is
        // detached and cannot be found.
        if (index >= videoList.size()) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewPager.getChildAt(i);
            if (view != null) {
                ShotVideoDetailViewHolder viewHolder = (ShotVideoDetailViewHolder) view.getTag();
                if (viewHolder != null && viewHolder.position == currentPosition) {
                    return viewHolder;
                }
            }
        }
        return null;
    }

    /**
     * 控制视图的可用性
     *
     * @param index
     * @param isVisible
     */
    public void setControlsVisible(int index, boolean isVisible) {
        // true shows the bottom and right layouts and hides the progress text; false does the
        // reverse. Either way the shared player is paused at the end, so callers that want
        // playback must start it again.
        ShotVideoDetailViewHolder viewHolder = getViewHolder(index);
        if (viewHolder == null) return;
        //底部视图
        if (viewHolder.getBottomLayout() != null) {
            if (isVisible) {
                viewHolder.getBottomLayout().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getBottomLayout().setVisibility(View.GONE);
            }
        }
        //右侧视图
        if (viewHolder.getRightLayout() != null) {
            if (isVisible) {
                viewHolder.getRightLayout().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getRightLayout().setVisibility(View.GONE);
            }
        }
        if (viewHolder.getProgressTxLayout() != null) {
            if (isVisible) {
                viewHolder.getProgressTxLayout().setVisibility(View.GONE);
            } else {
                viewHolder.getProgressTxLayout().setVisibility(View.VISIBLE);
            }
        }
        GSYVideoManager.onPause();
    }

    /**
     * 播放视频
     */
    public final void startVideo(int position, final SoicalGSYVideoPlayer videoPlayer) {
        // Returns early on an empty list, a missing player, a video without media or one with an
        // empty URL; the next-page check below still runs for a page that has no playable video.
        if (videoList.isEmpty()) return;
        if (videoPlayer == null) return;
        NormalVideoInitHelper normalPlayerHelper;
        videoPlayer.setLooping(false);
        // Reaching the third-from-last video loads the next page: with 10 videos, playing index 7
        // requests page 2. With fewer than 3 videos the target is negative and never matches.
        int lastPlayPosition = videoList.size() - 3;
        if (position == lastPlayPosition) {
            //页数累加
            pageNumber++;
            //获取相关视频数据
            if (presenter != null) {
                presenter.getVideoList(pageNumber);
            }
        }
        if (videoList.get(position).getVideo() == null) return;
        if (TextUtils.isEmpty(videoList.get(position).getVideo().getUrl())) return;
        // 播放本地预览视频地址
        String proxyUrl = PreloadManager.getInstance(this).getPlayUrl(videoList.get(position).getVideo().getUrl());
        normalPlayerHelper = new NormalVideoInitHelper();
        // Videos at least as tall as they are wide pass 4 to initPlayer and wider ones pass 0; a
        // 720 wide, 1280 high video takes the first branch.
        if (videoList.get(position).getVideo().getHeight() >= videoList.get(position).getVideo().getWith()) {
            normalPlayerHelper.initPlayer(videoPlayer, this, false, 4);
        } else {
            normalPlayerHelper.initPlayer(videoPlayer, this, false, 0);
        }
        videoPlayer.initFullLayout(this);
        videoPlayer.setUp(proxyUrl, false, "");
        videoPlayer.startPlayLogic();
    }

    @Override
    public void setFollowState(boolean isFollow) {
        // Acts only when isFollow is true, and then toggles the like state of the current video:
        // the count drops by one when unliking and rises by one when liking.
        if (!isFollow) return;
        final ShotVideoDetailViewHolder holder = getViewHolder(currentPosition);
        if (holder == null) return;
        //获取当前bean
        final CommunityBean bean = videoList.get(currentPosition);
        if (bean.isZan()) {
            bean.setIsZan(0);
            bean.setZanCount(bean.getZanCount() - 1);
        } else {
            bean.setIsZan(1);
            bean.setZanCount(bean.getZanCount() + 1);
        }

        //设置点赞数量
        if (holder.getZanCountView() != null) {
            // A count of 0 or below shows the placeholder string instead of a number.
            if (bean.getZanCount() <= 0) {
                holder.getZanCountView().setText(R.string.community_comment_details_zan);
            } else {
                holder.getZanCountView().setText(StringUtils.getSimpleCount(bean.getZanCount()));
            }
        }
        //执行动画过程
        if (holder.getLikeButton() != null) {
            holder.getLikeButton().setLiked(bean.isZan());
            holder.getLikeButton().playLikeAnimation();
        }
    }

    @Override
    public void showShotError(String errorMessage) {
        commentDialog.showShotError(errorMessage);
    }

    @Override
    public void showShotCommentError(String errorMessage) {
        commentDialog.showShotCommentError(errorMessage);
    }

    @Override
    public void showShotDetailError(String errorMessage) {
        commentDialog.showShotDetailError(errorMessage);
    }

    @Override
    public void showShotComments(List<CommunityCommentBean> list) {
        commentDialog.showShotComments(list);
    }

    @Override
    public void showShotReplies(List<CommentReplyBean> list) {
        commentDialog.showShotReplies(list);
    }

    @Override
    public void addShotComment(CommunityCommentBean communityCommentBean) {
        commentDialog.addShotComment(communityCommentBean);
    }

    @Override
    public void addShotReply(CommentReplyBean commentReplyBean) {
        commentDialog.addShotReply(commentReplyBean);
    }

    @Override
    public void updateShotReplyLikes(CommentReplyBean commentReplyBean, int notifyPosition) {
        commentDialog.updateShotReplyLikes(commentReplyBean, notifyPosition);
    }

    @Override
    public void setShotLikeCount(int likeCount) {
        commentDialog.setShotLikeCount(likeCount);
    }

    @Override
    public void setShotCommentCount(int commentCount) {
        commentDialog.setShotCommentCount(commentCount);
    }

    @Override
    public void setShotReplyCount(int repliesCount) {
        commentDialog.setShotReplyCount(repliesCount);
    }

    @Override
    public void setShotCommentTotal(int totalComments) {
        commentDialog.setShotCommentTotal(totalComments);
    }

    @Override
    public void showShotReportResult(String msg) {
        commentDialog.showShotReportResult(msg);
    }

    @Override
    public void showShotReportError(String msg) {
        commentDialog.showShotReportError(msg);
    }

    @Override
    public void showShotDeleteError(String message) {
        commentDialog.showShotDeleteError(message);
    }

    @Override
    public void showShotCollectError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showShotShareError(String msg) {
        showToast(msg);
    }


    /**
     * 显示评论对话框
     *
     * @param item
     */
    public final void showCommentDialog(CommunityBean item) {
        // A new dialog is built when none exists or presenter is null; otherwise the same dialog
        // is shown again, and setData after show fills it with the tapped video.
        if (commentDialog == null || presenter == null) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.show(getSupportFragmentManager(), "");
        //填充当前bean信息
        commentDialog.setData(item, presenter);
        commentDialog.setCancelable(true);
    }

    public static void start(Context context, CommunityBean bean) {
        // Logs an analytics event with the video id, then passes the whole bean as a Serializable
        // extra under EXTRA_BEAN_LIST for initData to read back; bean must not be null.
        MobclickAgent.onEvent(BaseApplication.getContext(), "Community_Video_ID", "视频id：" + bean.getId());
        Intent starter = new Intent(context, ShotVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BEAN_LIST, bean);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void onLikeClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        // The like button passes false to likeVideo, where the double-tap path passes true.
        if (presenter != null) {
            ((ShotVideoDetailPresenter) presenter).likeVideo(item.getId(), false);
        }
    }

    @Override
    public void onFollowClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        // An already-followed author gets a confirmation popup first: its cancel callback sends
        // followUser and its commit callback does nothing. For an author not yet followed,
        // followUser is sent directly.
        if (item.isFollow()) {
            ShowPopWinowUtil.showAlrtPopup(this, rootLayout, getString(R.string.follow_dialog_title), getString(R.string.follow_dialog_tip), getString(R.string.follow_dialog_bt_1), getString(R.string.follow_dialog_bt_2), new ShowPopWinowUtil.OnDialogButtonClickListener() {
                @Override
                public void onCancelButtonClick() {
                    if (presenter != null) {
                        ((ShotVideoDetailPresenter) presenter).followUser(item.getUid());
                    }
                }

                @Override
                public void onCommitButtonClick() {
                }
            });

        } else {
            if (presenter != null) {
                ((ShotVideoDetailPresenter) presenter).followUser(item.getUid());
            }
        }
    }

    @Override
    public void onShareClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        trackEventWithLabel("Community_video_sharing", "视频id：" + item.getId());
        String defaultCoverImg = "http://res.cdn.example/jp/1652942068451/1652942068451.png";
        //链接
        String shareUrl = Constants.DYNAMIC_SHARE_URL + item.getId();
        //显示分享
        String title;
        // The share title uses the nickname, else the user id, else an empty string, placed into
        // the share title string resource.
        if (!TextUtils.isEmpty(item.getNikeName())) {
            title = item.getNikeName();
        } else if (!TextUtils.isEmpty(item.getUid())) {
            title = item.getUid();
        } else {
            title = "";
        }
        String shareTitle = getString(R.string.community_topic_detail_share, title);
        //分享内容
        String shareContent = !TextUtils.isEmpty(item.getContent()) ? item.getContent() : "";
        //分享封面
        String shareImage;
        // The cover falls back from the first listed picture, to the video URL with a fixed suffix
        // appended, to the default cover image.
        if (item.getListPic() != null && item.getListPic().size() > 0) {
            shareImage = item.getListPic().get(0).getImageUrl();
        } else if (item.getVideo() != null && !TextUtils.isEmpty(item.getVideo().getUrl())) {
            shareImage = item.getVideo().getUrl() + "?vframe/jpg/offset/1";
        } else {
            shareImage = defaultCoverImg;
        }
        ShowPopWinowUtil.showShareLink(this, shareUrl, shareTitle, shareContent, shareImage);
    }

    @Override
    public void onTopicClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        TopicDetailActivity.start(this, item.getTid());
    }

    @Override
    public void onCommentClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        trackEventWithLabel("Community_video_review", "视频id：" + item.getId());
        //显示评论对话框
        showCommentDialog(item);
    }

    @Override
    public void onUserClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        PersonalHomepageActivity.startHomepage(this, item.getUid());
    }

    @Override
    public void onDescClick(CommunityBean item) {
        if (item == null) {
            return;
        }
        // Tapping the description opens the dynamic-detail screen for this video's id.
        CommunityDynamicDetailActivity.startDynamicDetail(this, item.getId());
    }
}
