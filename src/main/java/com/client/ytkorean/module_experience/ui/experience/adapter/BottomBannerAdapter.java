/*
 * Feeds a list of course entries to a RecyclerView as rounded banner images. Each row inflates
 * module_item_bottombanner. On bind, it loads the entry's image URL with corners of 8dp converted
 * to pixels, and reports taps by position to an optional BannerLayout.OnBannerItemClickListener. A
 * null list gives zero items. data and itemClickListener are public fields read on each bind.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import java.util.List;

public class BottomBannerAdapter extends RecyclerView.Adapter<BottomBannerAdapter.MzViewHolder> {
    public List<ClassListInfoBean.DataBean.CurriculumViewsBean> data;
    public BannerLayout.OnBannerItemClickListener itemClickListener;

    public BottomBannerAdapter(Context context, List<ClassListInfoBean.DataBean.CurriculumViewsBean> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Used only to turn the 8dp corner radius into pixels through DensityUtil.
     */
    public Context context;
    public void setItemClickListener(BannerLayout.OnBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MzViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.module_item_bottombanner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MzViewHolder viewHolder, final int position) {
        // This guard matches getItemCount returning 0 for a null list. It guards against binding a
        // row after the list was set to null without a refresh.
        if (data == null) {
            return;
        }
        ImageLoader.getInstance().loadRoundImage(viewHolder.ivTopbanner, data.get(position).getImgUrl(),DensityUtil.dip2px(context,8));

        viewHolder.ivTopbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured when this row was bound. A null listener makes
                    // taps do nothing.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public class MzViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_topbanner)
        public ImageView ivTopbanner;

        public MzViewHolder(View itemView) {
            super(itemView);
            // The bind happens in the constructor so that ivTopbanner is already set when
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }

    }
}
