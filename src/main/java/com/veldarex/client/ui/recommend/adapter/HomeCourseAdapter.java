/*
 * Recycler adapter that lists HomeCourseBean items in rows inflated from item_home_course.
 * onCreateViewHolder builds a ViewHolder that binds its five views with ButterKnife and makes the
 * whole row clickable. onBindViewHolder writes the name, label, a shortened play count and the
 * cover into them. The listener passed to the constructor reaches each holder through
 * getItemClickListener.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.HomeCourseBean;

public class HomeCourseAdapter extends BaseAdapter<HomeCourseBean, HomeCourseAdapter.ViewHolder> {

    public HomeCourseAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(getItem(position).getName());
        holder.tv_lab.setText(getItem(position).getLabel());
        long number = getItem(position).getPlayNum();
        String numberFormat;
        // Play counts are shortened by size: 10000 and up go through numFormatToWan with suffix
        // "w", 1000 to 9999 through numFormatToThousand with "k", and anything smaller, zero or
        // negatives included, is shown as the plain number, e.g. 999 shows as "999".
        if (number >= 10000) {
            numberFormat = FormatUtils.numFormatToWan(number,"w");
        }else if (number>=1000){
            numberFormat = FormatUtils.numFormatToThousand(number,"k");
        }else {
            numberFormat = String.valueOf(number);
        }
        holder.tv_count.setText(numberFormat);
        // The cover gets 10dp rounded corners, twice the radius used in the book and material
        // rows, with default_video for both fallback drawables.
        ImageLoader.getInstance().loadRoundImage(holder.iv_cover, getItem(position).getCoverImg(), DensityUtil.dip2px(getContext(), 10), R.drawable.default_video, R.drawable.default_video);
        // Every row loads the same ic_home_course drawable into iv_gif, whatever the item.
        ImageLoader.getInstance().load(R.drawable.ic_home_course, holder.iv_gif);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_home_course, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_count)
        public TextView tv_count;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_lab)
        public TextView tv_lab;
        @BindView(R.id.iv_cover)
        public RoundedImageView iv_cover;
        @BindView(R.id.iv_gif)
        public ImageView iv_gif;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // The holder is the click listener for the whole row.
            itemView.setOnClickListener(this);
        }
    }
}
