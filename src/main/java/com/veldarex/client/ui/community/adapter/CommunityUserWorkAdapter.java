/*
 * Binds a user's video works into cards. Each card shows a rounded cover, a compact play count, a
 * title, a one-line description and the author's nickname. The description is built from a fixed
 * prefix, the optional content-type name and the optional series title.
 */
package com.veldarex.client.ui.community.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.UserWorkBean;

import java.util.List;

public class CommunityUserWorkAdapter extends BaseQuickAdapter<UserWorkBean.DataBean, BaseViewHolder> {


    public CommunityUserWorkAdapter(List<UserWorkBean.DataBean> data) {
        super(R.layout.item_community_user_work,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserWorkBean.DataBean item) {
        RoundedImageView ivCover= (RoundedImageView) holder.getView(R.id.iv_video_detail_cover);
        TextView tvTitle= (TextView) holder.getView(R.id.tv_video_detail_title);
        TextView tvDesc= (TextView) holder.getView(R.id.tv_video_detail_desc);
        TextView tvPlayNum=(TextView) holder.getView(R.id.tv_video_detail_play_num);

        // The 5dp corner radius is converted to pixels, and the same default image serves as both
        // placeholder and error image.
        ImageLoader.getInstance().loadRoundImage(ivCover,item.getVideoCoverImageUrl(), DensityUtil.dip2px(mContext,5), R.drawable.default_hejinei,R.drawable.default_hejinei);

        tvPlayNum.setText(StringUtils.getSimpleCount(item.getPlayNum()));

        // An empty title is set to "" so a recycled card does not show the previous title.
        if(!TextUtils.isEmpty(item.getTitle())){
            tvTitle.setText(item.getTitle());
        }else {
            tvTitle.setText("");
        }

        // Each part is appended only when present. For example, a null content type with series
        // title "S" gives "合辑 | S", and type "T" with no series gives "合辑 | T | ".
        StringBuilder sb = new StringBuilder("合辑 | ");
        if (item.getContentType()!=null){
            sb.append(item.getContentType().getContentTypeName()).append(" | ");
        }
        if (item.getVideoFailarmy()!=null&&!TextUtils.isEmpty(item.getVideoFailarmy().getTitle())){
            sb.append(item.getVideoFailarmy().getTitle());
        }
        tvDesc.setText(sb.toString());

        // A null user leaves the author text as "", so the name from a recycled card is cleared.
        UserWorkBean.DataBean.UserBean userBean = item.getUser();
        String userName = "";
        if (userBean!=null){
            userName = userBean.getNickName();
        }
        holder.setText(R.id.iv_video_detail_author, userName);
    }


}
