/*
 * Recycler adapter that shows HomeBookSubBean items as rows inflated from item_home_book.
 * onCreateViewHolder inflates a row and builds a ViewHolder, which binds its three views through
 * ButterKnife and registers itself as the row's click listener. onBindViewHolder then fills those
 * views for the item at the given position. The ItemClickListener given to the constructor is
 * handed to every holder through getItemClickListener.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.HomeBookSubBean;

public class HomeBookSubAdapter extends BaseAdapter<HomeBookSubBean, HomeBookSubAdapter.ViewHolder> {

    public HomeBookSubAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_top_ik_content_title.setText(getItem(position).getDesc());
        // The description view gets title and name joined by one space, e.g. title "A" and name
        // "B" give "A B"; getTitle() and getName() must not be null, since concat is called on the
        // title and takes the name as its argument.
        holder.tv_desc.setText(getItem(position).getTitle().concat(" ").concat(getItem(position).getName()));
        // Corners are 5dp converted to pixels for the current screen, and default_video is passed
        // for both fallback drawables.
        ImageLoader.getInstance().loadRoundImage(holder.iv_top_ik, getItem(position).getImg(), DensityUtil.dip2px(getContext(), 5), R.drawable.default_video, R.drawable.default_video);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_home_book, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_top_ik_content_title)
        public TextView tv_top_ik_content_title;
        @BindView(R.id.tv_desc)
        public TextView tv_desc;
        @BindView(R.id.iv_top_ik)
        public RoundedImageView iv_top_ik;


        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // The holder itself handles taps anywhere on the row.
            itemView.setOnClickListener(this);
        }
    }
}
