/*
 * Draws one lesson row of the classroom list: its image, its title and name, and its progress as
 * done over total. It also registers rl_item_all so that tapping the row reaches the activity's
 * child-click listener. The @BindView fields are filled only by the separate binding class;
 * convert works through the holder instead.
 */
package com.veldarex.client.ui.dialogue.classroom;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.PointMapBean;

import java.util.List;

public class ClassRoomAdapter extends BaseQuickAdapter<PointMapBean.DataBean.PathsBean, BaseViewHolder> {


    @BindView(R.id.iv_pic)
    public RoundedImageView ivPic;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_total)
    public TextView tvTotal;

    public ClassRoomAdapter(List<PointMapBean.DataBean.PathsBean> list) {
        super(R.layout.item_rv_classroom, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PointMapBean.DataBean.PathsBean data) {
        holder.itemView.getContext();
        // The same drawable serves as both the placeholder and the image shown when loading fails.
        ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_pic), data.getImg(), R.drawable.default_headimg, R.drawable.default_headimg);
        // Title and name are joined with two spaces into a single line.
        holder.setText(R.id.tv_title, data.getTitle() + "  " + data.getName());

        // Example: done 3 and total 8 show "3" in tv_index and "/8" in tv_total. The done count is
        // converted to text before setText.
        holder.setText(R.id.tv_index, data.getDone() + "")
                .setText(R.id.tv_total, "/" + data.getTotal())
                .addOnClickListener(R.id.rl_item_all);
    }
}
