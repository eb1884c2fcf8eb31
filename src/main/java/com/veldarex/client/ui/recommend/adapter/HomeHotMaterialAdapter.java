/*
 * Recycler adapter that shows DubFailarmysBean.DataBean entries as rows inflated from
 * item_home_hot_material. onCreateViewHolder creates a ViewHolder that binds the cover and title
 * views with ButterKnife and sets itself as the row's click listener. onBindViewHolder puts each
 * entry's cover image and title into them. The ItemClickListener passed to the constructor is
 * handed to each holder.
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
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmysBean;

public class HomeHotMaterialAdapter extends BaseAdapter<DubFailarmysBean.DataBean, HomeHotMaterialAdapter.ViewHolder> {

    public HomeHotMaterialAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Corners are 5dp converted to pixels for the current screen, and default1_0415 is passed
        // for both fallback drawables.
        ImageLoader.getInstance().loadRoundImage(holder.iv_cover, getItem(position).getCoverImg(), DensityUtil.dip2px(getContext(), 5), R.drawable.default1_0415, R.drawable.default1_0415);
        holder.tv_title.setText(getItem(position).getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_home_hot_material, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_cover)
        public ImageView iv_cover;
        @BindView(R.id.tv_title)
        public TextView tv_title;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Taps anywhere on the row go to the holder as its click listener.
            itemView.setOnClickListener(this);
        }
    }
}
