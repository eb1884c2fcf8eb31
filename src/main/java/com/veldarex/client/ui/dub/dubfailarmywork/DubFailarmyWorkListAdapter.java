/*
 * Binds one dubbing work per row: video player, author, title, counts, a ranking of three hot
 * works and a strip of newest works. The row whose adapter position equals currentPosition is
 * active: it becomes currentHolder, has playback scheduled through schedulePlay, loses its dark
 * overlay and shows the back button. All other rows are dimmed, and their overlay takes taps. Both
 * avatar strips reuse the child views already in their containers and inflate only missing ones,
 * and avatar taps go to userHeadClickListener.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.widgets.CustomDubWorkListGSYVideoPlayer;

import java.util.List;

public class DubFailarmyWorkListAdapter extends BaseWorkListAdapter {


    /**
     * The starting row is set before any binding, so the first bind of that position starts
     * playback.
     */
    public DubFailarmyWorkListAdapter(List<PopularVideoBean.DataBean.VideoUserWorksBean> data, int currentPosition) {
        super(R.layout.item_dub_failarmy_work_list, data);
        setCurrentPosition(currentPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularVideoBean.DataBean
            .VideoUserWorksBean dataBean) {
        // Position captured at bind time; the current-row check and the avatar click callbacks
        // both use this value.
        final int position = helper.getAdapterPosition();
        final Context mContext = helper.itemView.getContext();
         /*视频*/
        CustomDubWorkListGSYVideoPlayer mPlayer = helper.getView(R.id.mGSYVideoPlayer);
        String coverUrl = dataBean.getVideoCoverImageUrl();
        // With no cover image, a cover URL is built by appending a fixed query suffix to the video
        // URL.
        if (TextUtils.isEmpty(coverUrl)){
            coverUrl= dataBean.getUserVideoUrl()+"?vframe/jpg/offset/1";
        }

          // The row's context is cast to Activity, so the list must be shown with an Activity
          // context.
          dubWorkVideoInitHelper.init(mPlayer, (Activity) mContext, dataBean.getUserVideoUrl(),coverUrl);
        mPlayer.setLooping(true);
        if (position == currentPosition) {
            currentHolder = helper;
            helper.getView(R.id.tv_player).setVisibility(View.GONE);
            schedulePlay(mPlayer);
            // 清除遮罩
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setForeground exists only from API 23, so older devices skip the overlay
                // change; a fully transparent colour removes the dimming.
                helper.getView(R.id.view_black_layer).setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            }
        } else {
            helper.getView(R.id.tv_player).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Black at alpha 0x99 of 0xFF dims rows that are not current.
                helper.getView(R.id.view_black_layer).setForeground(new ColorDrawable(Color.parseColor("#99000000")));
            }
        }
        // Only non-current rows take taps on the overlay, and the overlay is among the child click
        // ids registered at the end.
        helper.getView(R.id.view_black_layer).setClickable(position != currentPosition);
        helper.setVisible(R.id.iv_back, position == currentPosition);
        String roleName = "";
        // Only the first role's name is shown; with no roles the text stays empty.
        if (dataBean.getVideoRoles() != null && dataBean.getVideoRoles().size() > 0) {
            roleName = dataBean.getVideoRoles().get(0).getRoleName();
        }
        String failarmyTitle = "";
        if (dataBean.getVideoFailarmy() != null) {
            failarmyTitle = dataBean.getVideoFailarmy().getTitle();
        }
        PopularVideoBean.DataBean.VideoUserWorksBean.UserBean userBean = dataBean.getUser();
        // An empty UserBean replaces a missing user, so the avatar and nickname calls below need
        // no null checks.
        if (userBean == null) {
            userBean = new PopularVideoBean.DataBean.VideoUserWorksBean.UserBean();
        }
        ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_headimg), userBean.getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
        helper.setText(R.id.tv_user_name, userBean.getNickName());
        helper.setText(R.id.tv_role_name, roleName);
        helper.setText(R.id.tv_title, dataBean.getTitle());
        helper.setText(R.id.tv_play_count, FormatUtils.numFormatToWan(dataBean.getPlayNum()));
        helper.setText(R.id.tv_creat_time, TimeUtil.friendlyTime(dataBean.getCreateTime()));
        helper.setText(R.id.tv_failarmy_name, failarmyTitle);
        List<PopularVideoBean.DataBean.VideoUserWorksBean.UserWorks> topWorks = dataBean.getHotUserWorks();

        LinearLayout llTopContainer = helper.getView(R.id.ll_top_container);
        // The ranking appears only with at least three hot works, and only the first three are
        // drawn. Here setGone(id, true) shows a view and false hides it, so with two works the
        // ranking is hidden and the empty image and spacer are shown.
        if (topWorks!=null&&topWorks.size() >= 3) {
            helper.setGone(R.id.ll_top, true);
            helper.setGone(R.id.ll_top_container, true);
            helper.setGone(R.id.view_line, true);
            helper.setGone(R.id.iv_top_empty, false);
            helper.setGone(R.id.view_empty_space, false);
            for (int i = 0; i < 3; i++) {
                View topView;
                // Reusing existing children keeps a recycled row from gaining duplicates; this
                // container never holds more than three views because a view is inflated only for
                // a missing index.
                if (llTopContainer.getChildAt(i) != null) {
                    topView = llTopContainer.getChildAt(i);
                } else {
                    topView = View.inflate(mContext, R.layout.item_dub_failarmy_work_list_head, null);
                    llTopContainer.addView(topView);
                    // A view inflated without a parent gets LinearLayout params only from addView,
                    // so they are read and changed after adding: 42 dp wide, with an 8 dp left gap
                    // except before the first avatar.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 42);
                    if (i != 0) {
                        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 8);
                    } else {
                        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 0);
                    }
                    topView.setLayoutParams(layoutParams);
                }
                ImageView ivHeadBg = topView.findViewById(R.id.iv_head_bg);
                TextView tvUserName = topView.findViewById(R.id.tv_user_name);
                // Indexes 0, 1 and 2 get the gold2, silver2 and bronze2 frame drawables.
                if (i == 0) {
                    ivHeadBg.setImageResource(R.drawable.gold2_191013);
                }
                if (i == 1) {
                    ivHeadBg.setImageResource(R.drawable.silver2_191013);
                }
                if (i == 2) {
                    ivHeadBg.setImageResource(R.drawable.bronze2_191013);
                }
                tvUserName.setText(topWorks.get(i).getNickName());
                ImageLoader.getInstance().loadImage(topView.findViewById(R.id.iv_headimg), topWorks.get(i).getUserIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                final int index = i;
                // The lambda captures this bind's list, index and position, so a tap reports the
                // id from the list as it was when bound.
                topView.setOnClickListener(v -> {
                    if (userHeadClickListener != null)
                        userHeadClickListener.onUserHeadClick(topWorks.get(index).getId(), position);
                });
            }
        } else {
            // Views inflated earlier stay in the hidden container and are reused if a later bind
            // has three works.
            helper.setGone(R.id.ll_top_container, false);
            helper.setGone(R.id.view_line, false);
            helper.setGone(R.id.ll_top, false);
            helper.setGone(R.id.iv_top_empty, true);
            helper.setGone(R.id.view_empty_space, true);
        }
        List<PopularVideoBean.DataBean.VideoUserWorksBean.UserWorks> newWorks = dataBean.getNewUserWorks();
        LinearLayout llNewContainer = helper.getView(R.id.ll_new_container);
        if (newWorks != null) {
            // Surplus children left from a longer list are removed first. For example, five
            // children and two new works remove three views starting at index 2, and an empty list
            // removes them all.
            if (llNewContainer.getChildCount() > newWorks.size()) {
                llNewContainer.removeViews(newWorks.size(), llNewContainer.getChildCount() - newWorks.size());
            }
            for (int i = 0; i < newWorks.size(); i++) {
                View topView;
                // Same reuse-or-inflate pattern as the ranking, except the count follows the list
                // size.
                if (llNewContainer.getChildAt(i) != null) {
                    topView = llNewContainer.getChildAt(i);
                } else {
                    topView = View.inflate(mContext, R.layout.item_dub_failarmy_work_list_head, null);
                    llNewContainer.addView(topView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 42);
                    if (i != 0) {
                        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 8);
                    } else {
                        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 0);
                    }
                    topView.setLayoutParams(layoutParams);
                }
                ImageView ivHeadBg = topView.findViewById(R.id.iv_head_bg);
                TextView tvUserName = topView.findViewById(R.id.tv_user_name);
                // Every newest-work avatar uses the same plain frame.
                ivHeadBg.setImageResource(R.drawable.pure_bg_191013);
                tvUserName.setText(newWorks.get(i).getNickName());
                ImageLoader.getInstance().loadImage(topView.findViewById(R.id.iv_headimg), newWorks.get(i).getUserIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                final int index = i;
                topView.setOnClickListener(v -> {
                    if (userHeadClickListener != null)
                        userHeadClickListener.onUserHeadClick(newWorks.get(index).getId(), position);

                });
            }
        } else {
            // With no list, the strip is cleared completely.
            llNewContainer.removeAllViews();
        }


        updateInteractionCounts(helper, dataBean);
        // Taps on these child ids go to the adapter's item-child click listener, not to this
        // class.
        helper.addOnClickListener(R.id.iv_back, R.id.iv_more, R.id.tv_failarmy_name, R.id.view_black_layer, R.id
                .tv_player);
        helper.addOnClickListener(R.id.ll_comment, R.id.ll_like, R.id.ll_share, R.id.ll_dub, R.id.ll_hot);

    }


}
