/*
 * Lays out the pictures of one post, either as square grid cells or as a single larger tile, and
 * marks GIFs. Tapping a picture opens a full-screen viewer. GIF state comes from the file
 * extension, a flag on the bean, or an asynchronous ImageLoader.judgeGif check. That check writes
 * the flag back onto the item, so later binds show the tag at once. openPicDetail first notifies
 * the optional listener. It then builds a photo list from every item with a non-empty URL and
 * starts SocialPicDetailActivity with an adjusted index.
 */
package com.veldarex.client.ui.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.ui.social.SocialPicDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态中图片的适配器
 */
public class DynamicPicAdapter extends BaseQuickAdapter<CommunityBean.PicBean, BaseViewHolder> {

    /**
     * Optional; when set it is called before the viewer opens.
     */
    public OnGoDetailListener detailListener;
    public DynamicPicAdapter(List<CommunityBean.PicBean> data) {
        super(R.layout.item_community_dynamic_pic_common, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, CommunityBean.PicBean item) {
        ImageView ivPic = (ImageView)holder.getView(R.id.dy_pic_common);
        ImageView ivGif = holder.getView(R.id.dy_pic_common_gif);
        ImageView ivGifTag = holder.getView(R.id.tv_gif_tag);
        RelativeLayout srlPic = holder.getView(R.id.srl_pic);
        // getImageName must not be null here; the tag's visibility is changed only when it differs
        // from the wanted state.
        if (item.getImageName().endsWith(".gif") || item.getImageName().endsWith(".GIF") || item.isGif()){
            if (ivGifTag.getVisibility()==View.GONE){
                ivGifTag.setVisibility(View.VISIBLE);
            }
        }else {
            if (ivGifTag.getVisibility()==View.VISIBLE){
                ivGifTag.setVisibility(View.GONE);
            }
        }
        ViewGroup.LayoutParams srlParams = srlPic.getLayoutParams();
        // The cast holds only if srl_pic's layout params are RecyclerView.LayoutParams, that is,
        // when it is the item's root inside a RecyclerView.
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)srlParams;
        if (getItemCount()>1) {
            // For example, a 1080px screen at density 3 gives 45dp = 135px, so (1080 - 135) / 3 =
            // 315px square cells, three to a row.
            int len = (DensityUtil.getScreenWidth(mContext)-DensityUtil.dip2px(mContext,45))/3;
            params.height = len;
            params.width = len;
        }else {
            //单张图片，固定宽高
            params.width=DensityUtil.dip2px(mContext,225);
            params.height=DensityUtil.dip2px(mContext,226);

        }
        srlPic.setLayoutParams(params);
        ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener is re-created on each bind and captures the current item; the adapter
        // position is read at tap time, and a tap on a picture with an empty URL does nothing.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getImageUrl())){
                    openPicDetail(item, holder.getAdapterPosition());
                }
            }
        });
        if(TextUtils.isEmpty(item.getImageUrl())){
            // With no URL, a transparent image is shown and the GIF check is skipped.
            ivPic.setImageResource(R.drawable.transparant_0402);
        }else{
            // judgeGif loads into the separate ivGif view and reports back through the callback; a
            // positive result is stored on the item with setGif(true).
            ImageLoader.getInstance().judgeGif(ivGif, item.getImageUrl(), new ImageLoader.JudgeGifListener() {
                @Override
                public void onJudgeGif(boolean isGif) {
                    if (isGif){
                        item.setGif(true);
                        if (ivGifTag.getVisibility()==View.GONE)ivGifTag.setVisibility(View.VISIBLE);
                    }else {
                        if (ivGifTag.getVisibility()==View.VISIBLE)ivGifTag.setVisibility(View.GONE);
                    }
                }
            });
            ImageLoader.getInstance().loadImage(ivPic, item.getImageUrl());
        }
    }

    public final void openPicDetail(CommunityBean.PicBean item, int position){
        if (detailListener!=null){
            detailListener.onGoDetail(item);
        }
        // Items with an empty URL are skipped, so the list can be shorter than the adapter data
        // and its indexes can differ from adapter positions.
        ArrayList<PhotoInfo> photoLists = new ArrayList<PhotoInfo>();
        for (int i = 0; i <getData().size() ; i++) {
            if (!TextUtils.isEmpty(getData().get(i).getImageUrl())){
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(getData().get(i).getImageUrl());
                info.setWidth((int)getData().get(i).getWidth());
                info.setHeight((int)getData().get(i).getHeight());
                photoLists.add(info);
            }
        }
        int index = position;
        // When at least one item was skipped and the tapped position is above 2, the index drops
        // by one. For example, with 5 items, one URL empty, a tap at position 4 opens index 3.
        if (getData().size()>photoLists.size()&&position>2)index=position-1;
        SocialPicDetailActivity.start(mContext, photoLists, index);
    }

    public void setDetailListener(OnGoDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public interface OnGoDetailListener{
        void onGoDetail(CommunityBean.PicBean picBean);
    }
}
