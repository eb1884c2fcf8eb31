/*
 * Renders each work record into item_myrecord. The owner's name and avatar come from the cached
 * Constants.User fields, not from the record, while the cover, counts, date and title come from
 * the record itself. The share icon and the item container are registered as child click targets,
 * so taps on them reach whatever child-click listener the adapter's owner sets.
 */
package com.veldarex.client.ui.my.userrecord;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.user.UserRecordBean;

import java.util.List;

public class UserRecordAdapter extends BaseQuickAdapter<UserRecordBean.DataBean, BaseViewHolder> {

    public UserRecordAdapter(List<UserRecordBean.DataBean> data) {
        super(R.layout.item_myrecord, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserRecordBean.DataBean item) {
        helper.setText(R.id.tv_user_name, Constants.User.nickName);
        ImageView ivCover = helper.getView(R.id.iv_record_cover);
        // The cover is loaded from the video URL plus a fixed query suffix, with 10 dp corners
        // converted to pixels and the same drawable used for both placeholder and error.
        ImageLoader.getInstance()
                .loadRoundImage(ivCover, item.getUserVideoUrl() + "?vframe/jpg/offset/1", DensityUtil.dip2px(mContext, 10), R.drawable.default_hejinei, R.drawable.default_hejinei);
        TextView commentNumSize = helper.getView(R.id.tv_comment_num);
        TextView tvPlayCount = helper.getView(R.id.tv_play_count);
        TextView tv_Time = helper.getView(R.id.tv_time);
        TextView tvMark = helper.getView(R.id.tv_content);
        ImageView ivshare = helper.getView(R.id.iv_share);
        // A comment count of 5 renders as "5条", and zero renders as "0条".
        if (item.getCommentCount() != 0) {
            commentNumSize.setText(item.getCommentCount() + "条");
        } else {
            commentNumSize.setText("0条");
        }
        // A nonzero play count gets the same suffix, so 12 becomes "12条", while zero shows a bare
        // "0".
        if (item.getPlayNum() != 0) {
            tvPlayCount.setText(item.getPlayNum() + "条");
        } else {
            tvPlayCount.setText("0");
        }

        Glide.with(mContext).load(Constants.User.icon).into((RoundedImageView) helper.getView(R.id.iv_user_icon));
        // The creation time is formatted as month and day only, using Chinese month and day
        // markers.
        tv_Time.setText(TimeUtil.longToString(item.getCreateTime(), "MM月dd日"));
        tvMark.setText(item.getTitle());
        // The share icon is tinted grey in code, which overrides the drawable's own colour.
        ivshare.setColorFilter(Color.parseColor("#999a9a"));
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.srl_my_user_work);
    }

}
