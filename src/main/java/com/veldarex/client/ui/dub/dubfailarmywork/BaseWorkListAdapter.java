/*
 * Shared base for list adapters that show one dubbing work per row with a video player and track
 * which row is current. Subclasses bind rows, keep the current row's holder in currentHolder and
 * call schedulePlay, which posts a PlayRunnable on handler so playback starts 200 ms later.
 * refreshCurrentHolder then redraws only that holder's comment and like counts through
 * updateInteractionCounts.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dub.DubWorkVideoInitHelper;
import com.veldarex.client.widgets.CustomDubWorkListGSYVideoPlayer;

import java.util.List;

public abstract class BaseWorkListAdapter extends BaseQuickAdapter<PopularVideoBean.DataBean.VideoUserWorksBean,
        BaseViewHolder> {
    /**
     * Holder bound at currentPosition, set by subclasses while binding; null until that row has
     * been bound.
     */
    public BaseViewHolder currentHolder;
    public DubWorkVideoInitHelper dubWorkVideoInitHelper = new DubWorkVideoInitHelper();
    public OnUserHeadClikListener userHeadClickListener;
    /**
     * 当前位置
     */
    public int currentPosition;
    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that constructs the
     * adapter, which must have one.
     */
    public Handler handler = new Handler();
    /**
     * Start task still waiting on handler, or null once it has run or been cancelled.
     */
    public PlayRunnable playRunnable;

    public BaseWorkListAdapter( int layoutResId, @Nullable List<PopularVideoBean.DataBean.VideoUserWorksBean> data) {
        super(layoutResId, data);

    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Updates the counts on the current row without rebinding it; returns early when no holder is
     * bound yet or getItem finds no item at currentPosition.
     */
    public void refreshCurrentHolder() {
        PopularVideoBean.DataBean.VideoUserWorksBean worksBean = getItem(currentPosition);
        if (currentHolder == null || worksBean == null) {
            return;
        }
        updateInteractionCounts(currentHolder, worksBean);
    }


    /**
     * MajiaUtils.isMajiabao() picks one of two label and icon sets. With 3 comments the label
     * reads "3" or "花式点评(3)"; with 0 it shows the plain label text. The like count shows "点赞" only
     * when the work is not liked and its count is 0 or less, so a liked work with count 0 shows
     * "0".
     */
    public void updateInteractionCounts(@NonNull BaseViewHolder helper, PopularVideoBean.DataBean.VideoUserWorksBean dataBean) {
        if (helper != null) {
            if (MajiaUtils.isMajiabao()) {
                helper.setText(R.id.tv_comment_num, dataBean.getCommentCount() == 0 ? "点评" : dataBean.getCommentCount() + "");
                helper.setImageResource(R.id.iv_like, !dataBean.isLike() ? R.drawable.ic_work_like : R.drawable.big_like_red191013);
            } else {
                helper.setText(R.id.tv_comment_num, dataBean.getCommentCount() == 0 ? "花式点评" : "花式点评(" + dataBean.getCommentCount() + ")");
                helper.setImageResource(R.id.iv_like, !dataBean.isLike() ? R.drawable.big_like_white191013 : R.drawable.big_like_red191013);
            }
            helper.setText(R.id.tv_like_num, !dataBean.isLike() && dataBean.getLikeNum() <= 0 ? "点赞" : String.valueOf(dataBean.getLikeNum()));
        }
    }

    /**
     * 设置当前的位置
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * 延时200ms后开始播放
     */
    public void schedulePlay(CustomDubWorkListGSYVideoPlayer player) {

        // The pending task is always cancelled first, so at most one delayed start waits at a
        // time.
        if (playRunnable != null) {
            GSYBaseVideoPlayer playerFromRunnable = playRunnable.player;
            handler.removeCallbacks(playRunnable);
            playRunnable = null;
            if (playerFromRunnable == player) {// 同一个播放器时只取消，不再重新延时播放
                return;
            }
        }
        playRunnable = new PlayRunnable(player);
        handler.postDelayed(playRunnable, 200);
    }


    /**
     * Keeps its player so schedulePlay can tell whether a pending start belongs to the same
     * player.
     */
    public class PlayRunnable implements Runnable {
        public GSYBaseVideoPlayer player;

        public PlayRunnable(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // Once run, it is no longer pending, so a later call for the same player plays again.
            if (playRunnable == this) {
                playRunnable = null;
            }
            if (player != null) {
                player.startPlayLogic();
            }
        }
    }


    public void setOnUserHeadClickListener(OnUserHeadClikListener userHeadClickListener) {
        this.userHeadClickListener = userHeadClickListener;
    }

    public interface OnUserHeadClikListener {
        void onUserHeadClick(int userId, int position);
    }
}
