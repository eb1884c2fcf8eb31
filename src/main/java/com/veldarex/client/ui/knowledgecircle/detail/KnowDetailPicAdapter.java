/*
 * Shows a group's images as fixed-size thumbnails in the header strip of KnowDetailCommentAdapter.
 * Each bind loads the image URL, forces the image to 90 by 95 dp with centre crop, and gives side
 * margins only to the first item. A tap anywhere on an item goes to the ItemClickListener passed
 * in, which the comment adapter sends to openPicDetail with the item's position.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class KnowDetailPicAdapter extends BaseAdapter<KnowledgeCircleData.DataBean.DataGroupsBean.DataGroupImagesBean,KnowDetailPicAdapter.ViewHolder>{

    public KnowDetailPicAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the list filled by addAll in the comment adapter, which is the
        // group's getDataGroupImages list.
        ImageLoader.getInstance().loadImage(holder.ivPic,getDataList().get(position).getImageUrl());
        // The cast requires the image's parent in item_know_pic to be a LinearLayout. dip2px
        // converts the dp values for the current screen density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivPic.getLayoutParams();
        params.height = DensityUtil.dip2px(getContext(), 95);
        params.width = DensityUtil.dip2px(getContext(), 90);
        holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivPic.setLayoutParams(params);
        // The first thumbnail gets a 25 dp left and 15 dp right margin on its root view. The else
        // branch resets margins to 0, which matters because a recycled holder may still carry the
        // first item's margins.
        if (position == 0) {
            RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) holder.rlPic.getLayoutParams();
            params1.setMargins(DensityUtil.dip2px(getContext(), 25), 0, DensityUtil.dip2px(getContext(), 15), 0);
        } else {
            RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) holder.rlPic.getLayoutParams();
            params1.setMargins(0, 0, 0, 0);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_know_pic, parent), getItemClickListener());
    }

    public static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_pic) public ImageView ivPic;
        @BindView(R.id.rl_pic) public ShadowLinearLayout rlPic;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this,itemView);
            // The whole item view is the click target, so the click reports the adapter position
            // of the thumbnail.
            itemView.setOnClickListener(this);
        }
    }
}
