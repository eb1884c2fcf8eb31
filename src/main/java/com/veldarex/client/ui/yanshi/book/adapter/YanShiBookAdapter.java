package com.veldarex.client.ui.yanshi.book.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.yanshi.book.YanShiBookBean;

/**
 * The books of one type: cover, title and description; a tap on a row reaches the listener.
 */
public class YanShiBookAdapter extends BaseAdapter<YanShiBookBean, YanShiBookAdapter.ViewHolder> {

    public YanShiBookAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        YanShiBookBean book = getItem(position);
        holder.tvTitle.setText(book.getTitle());
        holder.tvDesc.setText(book.getDesc());
        ImageLoader.getInstance().loadImage(holder.ivCover, book.getImg(), R.drawable.default_video, R.drawable.default_video);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_yan_shi_book, parent), getItemClickListener());
    }

    public static class ViewHolder extends BaseViewHolder {
        public final ImageView ivCover;
        public final TextView tvTitle;
        public final TextView tvDesc;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            itemView.setOnClickListener(this);
        }
    }
}
