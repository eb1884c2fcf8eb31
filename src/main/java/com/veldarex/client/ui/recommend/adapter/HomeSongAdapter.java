/*
 * Recycler adapter that lists HomeSongBean items in rows inflated from item_home_song.
 * onCreateViewHolder builds a ViewHolder that binds six views with ButterKnife and makes the row
 * clickable. onBindViewHolder fills in the name, the singer text, a shortened exercise count, the
 * cover, a rank label and an avatar strip. When MajiaUtils.isMajiabao() is true the row looks
 * different: the cover becomes a square sized from the screen width, and the avatars and count are
 * hidden.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.HomeSongBean;

public class HomeSongAdapter extends BaseAdapter<HomeSongBean, HomeSongAdapter.ViewHolder> {

    public HomeSongAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeSongAdapter.ViewHolder holder, int position) {
        holder.tv_song_name.setText(getItem(position).getName());
        // The item's title is the format argument of the home_learn_singer string resource.
        holder.tv_singer_name.setText(getContext().getString(R.string.home_learn_singer, getItem(position).getTitle()));
        // A null or empty exercise number counts as 0; any other text must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        long exerciseCount = 0;
        if (!TextUtils.isEmpty(getItem(position).getExerciseNum())) {
            exerciseCount = Long.parseLong(getItem(position).getExerciseNum());
        }
        if (MajiaUtils.isMajiabao()) {
            // The cast requires the cover's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv_cover.getLayoutParams();
            // Three equal squares share the screen width minus 45dp; e.g. on a 1080px screen where
            // 45dp is 135px, each side is (1080 - 135) / 3 = 315px.
            layoutParams.width = layoutParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 5 + 20 * 2)) / 3;
            holder.iv_cover.setLayoutParams(layoutParams);
        }

        String numberFormat;
        // Same thresholds as the course rows: 10000 and up use the "w" form, 1000 to 9999 the "k"
        // form, and smaller values print as they are, e.g. 0 for a missing count.
        if (exerciseCount >= 10000) {
            numberFormat = FormatUtils.numFormatToWan(exerciseCount, "w");
        } else if (exerciseCount >= 1000) {
            numberFormat = FormatUtils.numFormatToThousand(exerciseCount, "k");
        } else {
            numberFormat = String.valueOf(exerciseCount);
        }
        // The shortened count becomes the argument of the home_learn_count string resource.
        holder.tv_exercise_num.setText(getContext().getString(R.string.home_learn_count, numberFormat));
        ImageLoader.getInstance().loadRoundImage(holder.iv_cover, getItem(position).getImg(), DensityUtil.dip2px(getContext(), 5), R.drawable.default_video, R.drawable.default_video);

        // Only positions 0, 1 and 2 get a TOP label in iv_position; later rows have its text cleared.
        switch (position) {
            case 0:
                holder.iv_position.setText("TOP1");
                break;
            case 1:
                holder.iv_position.setText("TOP2");
                break;
            case 2:
                holder.iv_position.setText("TOP3");
                break;
            default:
                // Holders are recycled, so without clearing, a row that once showed TOP1 would
                // keep that label.
                holder.iv_position.setText("");
                break;
        }
        // A recycled holder still has the previous item's avatars, so they are removed before the
        // new ones are added.
        holder.head_container.removeAllViews();
        // Only a non-null, non-empty icon array shows the avatar strip and the count, and only
        // outside majiabao mode; otherwise both are hidden, so an item without icons also hides
        // its exercise count.
        if (getItem(position).getUserIcons() != null && getItem(position).getUserIcons().length > 0) {
            for (String icon : getItem(position).getUserIcons()) {
                holder.head_container.addAvatar(icon);
            }
            holder.head_container.setVisibility(MajiaUtils.isMajiabao() ? View.GONE : View.VISIBLE);
            holder.tv_exercise_num.setVisibility(MajiaUtils.isMajiabao() ? View.GONE : View.VISIBLE);
        } else {
            holder.head_container.setVisibility(View.GONE);
            holder.tv_exercise_num.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_home_song, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_song_name)
        public TextView tv_song_name;
        @BindView(R.id.tv_singer_name)
        public TextView tv_singer_name;
        @BindView(R.id.tv_exercise_num)
        public TextView tv_exercise_num;
        @BindView(R.id.iv_cover)
        public ImageView iv_cover;
        @BindView(R.id.iv_position)
        public TextView iv_position;
        @BindView(R.id.head_container)
        public DiscussionAvatarView head_container;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // The holder handles taps anywhere on the row.
            itemView.setOnClickListener(this);
        }
    }
}
