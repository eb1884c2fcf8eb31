/*
 * Binds each dubbing-work row: it sets up the video player, marks the row at the stored current
 * position as active, fills in author, role, title and count text, and builds a strip of
 * participant entries with an avatar stack. The active row is the one whose adapter position
 * equals the currentPosition given at construction. That row is stored in the inherited
 * currentHolder and passed to schedulePlay, while every other row gets a dark overlay and a play
 * label. Child clicks are registered with the base adapter, and participant entries report through
 * the inherited userHeadClickListener.
 */
package com.veldarex.client1.ui.dub.dubfailarmywork;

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
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dub.dubfailarmywork.BaseWorkListAdapter;
import com.veldarex.client.widgets.CustomDubWorkListGSYVideoPlayer;
import com.veldarex.client1.R;

import java.util.ArrayList;
import java.util.List;

public class DubFailarmyWorkListAdapter extends BaseWorkListAdapter {

    public DubFailarmyWorkListAdapter(
            List<PopularVideoBean.DataBean.VideoUserWorksBean> data,
            int currentPosition){
        super(R.layout.item_dub_failarmy_work_list_majia, data);
        // The active row index; convert compares each row's adapter position against it.
        this.currentPosition=currentPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularVideoBean.DataBean.VideoUserWorksBean item) {

        // Shadows the field: this local is the row's own adapter position, and it is the value the
        // participant click listeners capture and report.
        int currentPosition = helper.getAdapterPosition();
        helper.setGone(R.id.tv_attention,false);

        Context context= helper.itemView.getContext();
        CustomDubWorkListGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.mGSYVideoPlayer);


        String picUrl = item.getVideoCoverImageUrl();
        if (TextUtils.isEmpty(picUrl)) {
            // Without a cover image, the video URL plus a fixed query suffix is used as the cover
            // address.
            picUrl = item.getUserVideoUrl() + "?vframe/jpg/offset/1";
        }

        // The holder's context is cast to Activity, so the list must sit in an Activity's view
        // tree or this throws ClassCastException.
        dubWorkVideoInitHelper.init(gsyVideoPlayer, (Activity) context, item.getUserVideoUrl(),picUrl);

        gsyVideoPlayer.setLooping(true);

        if (currentPosition == this.currentPosition) {
            currentHolder = helper;
            helper.getView(R.id.tv_player).setVisibility(View.GONE);
            schedulePlay(gsyVideoPlayer);
            // View.setForeground exists only from API 23, so older devices skip the overlay and
            // active and inactive rows differ only by the play label.
            if (Build.VERSION.SDK_INT >= 23){
                // Fully transparent foreground, so the active row is not dimmed.
                helper.getView(R.id.view_black_layer).setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            }

        } else {
            helper.getView(R.id.tv_player).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 23){
                // An alpha of 0x99 is about 60% opaque black, which dims rows that are not active.
                helper.getView(R.id.view_black_layer).setForeground(new ColorDrawable(Color.parseColor("#99000000")));
            }

        }
        // Only inactive rows take taps on the overlay, and only the active row shows the back
        // button.
        helper.getView(R.id.view_black_layer).setClickable(currentPosition != this.currentPosition);
        helper.setVisible(R.id.iv_back,currentPosition ==this.currentPosition);

        /**
         * 数据展示
         */
        String roleName="";
        List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> videoRoles = item.getVideoRoles();
        // Only the first role's name is shown; a null or empty role list leaves it empty.
        if (videoRoles!=null&&item.getVideoRoles().size()>0){
            roleName = item.getVideoRoles().get(0).getRoleName();
        }

        String failarmyName ="";
        if (item.getVideoFailarmy()!=null){
            failarmyName =item.getVideoFailarmy().getTitle();
        }

        PopularVideoBean.DataBean.VideoUserWorksBean.UserBean userBean = item.getUser();
        // A missing user is replaced by an empty bean so the avatar and nickname calls below have
        // an object to read.
        if (userBean==null){
            userBean = new PopularVideoBean.DataBean.VideoUserWorksBean.UserBean();
        }

        ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_headimg),userBean.getIcon(),
                R.drawable.default_headimg,R.drawable.default_headimg);

        helper.setText(R.id.tv_user_name,userBean.getNickName());
        helper.setText(R.id.tv_role_name,roleName);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_play_count,FormatUtils.numFormatToWan(item.getPlayNum()));
        helper.setText(R.id.tv_creat_time,TimeUtil.friendlyTime(item.getCreateTime()));
        helper.setText(R.id.tv_failarmy_name,failarmyName);


        // Hot works come first, then new works, in one list that drives both the count and the
        // entry strip; a work present in both lists appears twice.
        List<PopularVideoBean.DataBean.VideoUserWorksBean.UserWorks> userWorksList =new ArrayList<>();
        List<PopularVideoBean.DataBean.VideoUserWorksBean.UserWorks> hotUserWorks = item.getHotUserWorks();
        if (hotUserWorks!=null&&!hotUserWorks.isEmpty()){
            userWorksList.addAll(hotUserWorks);
        }
        List<PopularVideoBean.DataBean.VideoUserWorksBean.UserWorks> newUserWorks = item.getNewUserWorks();
        if (newUserWorks!=null&&!newUserWorks.isEmpty()){
            userWorksList.addAll(newUserWorks);
        }
        // The shown count is three times the merged list size, so 2 hot and 3 new works give "15人
        // 正在参与".
        helper.setText(R.id.tv_join_num,userWorksList.size()*3+"人  正在参与");
        LinearLayout llHot = helper.getView(R.id.ll_new_container);
        if (!userWorksList.isEmpty()){
            helper.setGone(R.id.ll_hot, true);
            // 移除多余的子View
            if (llHot.getChildCount() > userWorksList.size()) {
                // Recycled rows can hold more entries than needed: with 6 children and 4 works,
                // the 2 views from index 4 are removed and the first 4 are reused below.
                llHot.removeViews(userWorksList.size(), llHot.getChildCount() - userWorksList.size());
            }
            List<String> headIcons=new ArrayList<>();
            // Each work fills the child at its own index, so child views line up with
            // userWorksList positions.
            for (int i = 0; i < userWorksList.size(); i++) {
                PopularVideoBean.DataBean.VideoUserWorksBean.UserWorks worksBean = userWorksList.get(i);
                // Collects at most three non-empty icons, in list order, for the avatar stack.
                if (headIcons.size()<3&&!TextUtils.isEmpty(worksBean.getUserIcon())){
                    headIcons.add(worksBean.getUserIcon());
                }
                View view;
                // 如果子视图已存在，则复用
                if (llHot.getChildAt(i) != null) {
                    view = llHot.getChildAt(i);
                } else {
                    // 否则动态加载并添加子视图
                    view = View.inflate(context,R.layout.item_dub_rack_majia,null);
                    llHot.addView(view);
                }
                TextView tvName =view.findViewById(R.id.tv_name);
                tvName.setText(worksBean.getNickName());
                ImageView ivCover = view.findViewById(R.id.iv_cover);
                ImageLoader.getInstance().loadRoundImage(ivCover,worksBean.getUserIcon(), DensityUtil.dip2px(mContext, 5), R.drawable.default_headimg, R.drawable.default_headimg);

                int finalI = i;
                // The listener captures this bind's list and index, replacing any listener left on
                // a reused child, and reports the work id together with the row position.
                view.setOnClickListener(v -> {
                    if (userHeadClickListener!=null){
                        userHeadClickListener.onUserHeadClick(userWorksList.get(finalI).getId(),currentPosition);
                    }
                });

            }

            if (headIcons.isEmpty()){
                // A placeholder string keeps at least one avatar in the stack when no work has an
                // icon.
                headIcons.add("head");
            }
            // 最多展示三个参与者头像，没有头像时使用默认占位
            DiscussionAvatarView headContainer = helper.getView(R.id.head_container);
            // Cleared first because the container is reused across binds and would otherwise keep
            // old avatars.
            headContainer.removeAllViews();
            for (int i = 0; i < headIcons.size(); i++) {
                headContainer.addAvatar(headIcons.get(i));
            }
        }else{
            // Rows without any works hide the whole participant section.
            helper.setGone(R.id.ll_hot,false);
        }
        updateInteractionCounts(helper, item);

        // These child clicks are delivered to the adapter's item-child click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.iv_back,R.id.iv_more,R.id.tv_failarmy_name,R.id.view_black_layer,R.id.tv_player);
        helper.addOnClickListener(R.id.ll_hot,R.id.ll_comment,R.id.ll_like,R.id.ll_share,R.id.ll_dub,R.id.tv_join_num,R.id.ll_failarmy_name);

    }

}
