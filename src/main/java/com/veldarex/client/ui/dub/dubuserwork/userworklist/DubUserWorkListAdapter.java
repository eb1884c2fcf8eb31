/*
 * Binds user works into grid cells using two layouts chosen by the item's type: type 1 and type 4.
 * Both layouts show a rounded cover, a formatted play count, the title, a description line and the
 * author's nickname, and both register ll_content for child clicks. Type 1 builds its description
 * from the content-type name and the failarmy title. Type 4 builds it from the first role's sex
 * and role name. Items of any other type are left unbound.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

public class DubUserWorkListAdapter extends BaseMultiItemQuickAdapter<PopularVideoBean.DataBean.VideoUserWorksBean,
        BaseViewHolder> {

    public DubUserWorkListAdapter(List<PopularVideoBean.DataBean.VideoUserWorksBean> data) {
        super(data);
        // Maps item type 4 to the wide layout and type 1 to the standard layout; getItemType on
        // each item picks which one is used.
        addItemType(4, R.layout.item_recommed_video_detail_2);
        addItemType(1, R.layout.item_recommed_video_detail);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PopularVideoBean.DataBean.VideoUserWorksBean item) {
        Context mContext = holder.itemView.getContext();
        if (holder.getItemViewType()==1){
            String videoCoverImageUrl = item.getVideoCoverImageUrl();
            String coverUrl;
            // With no cover URL (null or empty), the cover is the user video URL with a fixed
            // query suffix appended.
            if (TextUtils.isEmpty(videoCoverImageUrl)){
                coverUrl = item.getUserVideoUrl() + "?vframe/jpg/offset/1";
            }else {
                coverUrl = videoCoverImageUrl;
            }
            // The corners are rounded by 9 dp, and the same drawable is passed in both of the last
            // two slots.
            ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.iv_video_detail_cover),coverUrl,  DensityUtil.dip2px(mContext,9f), R.drawable.default_hejinei,R.drawable.default_hejinei);
            holder.setText(R.id.tv_video_detail_play_num, FormatUtils.numFormatToWan(item.getPlayNum()));
            holder.setText(R.id.tv_video_detail_title,item.getTitle());
            // Example: content type "X" and failarmy title "Y" give "合辑 | X | Y"; with neither,
            // the text is "合辑 | ".
            String contentName = "合辑";
            if (item.getContentType()!=null){
                contentName += " | "+item.getContentType().getContentTypeName();
            }
            // The separator is appended even when no title follows, so the text can end in "| ".
            contentName += " | ";
            if (item.getVideoFailarmy() !=null&&!TextUtils.isEmpty(item.getVideoFailarmy().getTitle())){
                String failarmyTitle = item.getVideoFailarmy().getTitle();
                contentName += failarmyTitle;
            }
            holder.setText(R.id.tv_video_detail_desc,contentName);
            PopularVideoBean.DataBean.VideoUserWorksBean.UserBean userBean = item.getUser();
            // A null user shows an empty author.
            holder.setText(R.id.iv_video_detail_author,userBean!=null?userBean.getNickName():"");

            // Registering ll_content sends taps on it to the adapter's OnItemChildClickListener
            // instead of the item click listener.
            holder.addOnClickListener(R.id.ll_content);
        }else if (holder.getItemViewType() == 4){
            String videoCoverImageUrl = item.getVideoCoverImageUrl();
            String coverUrl;
            if (TextUtils.isEmpty(videoCoverImageUrl)){
                coverUrl = item.getUserVideoUrl() + "?vframe/jpg/offset/1";
            }else {
                coverUrl = videoCoverImageUrl;
            }
            ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.iv_video_detail_cover),coverUrl, DensityUtil.dip2px(mContext,9f), R.drawable.default_hejinei,R.drawable.default_hejinei);
            holder.setText(R.id.tv_video_detail_play_num, FormatUtils.numFormatToWan(item.getPlayNum()));
            holder.setText(R.id.tv_video_detail_title,item.getTitle());
            // Only the first role is used. Sex 1 gives "男声优" and any other value gives "女声优"; for
            // example sex 2 with role "A" gives "合辑 | 女声优 | A". With no roles, the text is just
            // "合辑 | ".
            String videoRole = "合辑 | ";
            if (item.getVideoRoles() !=null  && item.getVideoRoles().size() >0){
                PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles videoRoles = item.getVideoRoles().get(0);
                int sex = videoRoles.getSex();
                videoRole =  "合辑 | " +((sex==1)?"男声优":"女声优") + " | " +videoRoles.getRoleName();
            }
            holder.setText(R.id.tv_video_detail_desc,videoRole);
            PopularVideoBean.DataBean.VideoUserWorksBean.UserBean userBean = item.getUser();
            holder.setText(R.id.iv_video_detail_author,userBean!=null?userBean.getNickName():"");
            holder.addOnClickListener(R.id.ll_content);

        }


    }
}
