/*
 * Binds dialogue index entries to one of two row layouts in a multi-type RecyclerView adapter.
 * Each DataBean supplies its item type, as BaseMultiItemQuickAdapter requires. That type selects
 * the layout registered in the constructor and also the branch of convert that fills it: type 1
 * reads getTypeData1, and every other type reads getTypeData2. Both branches load an image and
 * show two avatars, the current user's icon followed by the idol icon.
 */
package com.veldarex.client.ui.dialogue.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.DialogueIndexBean;

import java.util.List;

public class DialogueIndexAdapter extends BaseMultiItemQuickAdapter<DialogueIndexBean.DataBean, BaseViewHolder> {

    public DialogueIndexAdapter(List<DialogueIndexBean.DataBean> data) {
        super(data);
        // Only types 1 and 2 have layouts, and convert treats any type other than 1 as type 2.
        addItemType(1, R.layout.item_dialogue_type1);
        addItemType(2, R.layout.item_dialogue_type2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DialogueIndexBean.DataBean dataBean) {
        holder.itemView.getContext();
        if (holder.getItemViewType() == 1) {
            holder.setText(R.id.tv_adress, dataBean.getTypeData1().getSite());
            holder.setText(R.id.tv_station, dataBean.getTypeData1().getProgress());
            holder.setText(R.id.tv_title_type1, dataBean.getTypeData1().getTitle());
            holder.setText(R.id.tv_desc, dataBean.getTypeData1().getDesc());
            // Rows are recycled, so the avatar container is emptied before new avatars are added;
            // otherwise avatars from an earlier binding would pile up.
            ImageLoader.getInstance().loadImage((ImageView) holder.getView(R.id.iv_pic), dataBean.getTypeData1().getSiteImg());
            ((DiscussionAvatarView) holder.getView(R.id.head_container_type1)).removeAllViews();
            ((DiscussionAvatarView) holder.getView(R.id.head_container_type1)).addAvatar(Constants.User.icon);
            ((DiscussionAvatarView) holder.getView(R.id.head_container_type1)).addAvatar(dataBean.getIdolIcon());
        } else {
            holder.setText(R.id.tv_title, dataBean.getTypeData2().getTitle());
            holder.setText(R.id.tv_desc, dataBean.getTypeData2().getDesc());
            holder.setText(R.id.tv_total, "/" + dataBean.getTypeData2().getTotal());
            // Appending an empty string turns the number into text, because an int passed to
            // setText would be read as a string resource id.
            holder.setText(R.id.tv_index, dataBean.getTypeData2().getProgress() + "");
            holder.setText(R.id.tv_chapter, dataBean.getTypeData2().getSection() + "");

            ImageLoader.getInstance().loadImage((ImageView) holder.getView(R.id.iv_pic), dataBean.getTypeData2().getImg());

            ((DiscussionAvatarView) holder.getView(R.id.head_container)).removeAllViews();
            ((DiscussionAvatarView) holder.getView(R.id.head_container)).addAvatar(Constants.User.icon);
            ((DiscussionAvatarView) holder.getView(R.id.head_container)).addAvatar(dataBean.getIdolIcon());
        }
        // Registers rl_item_all for child clicks, so taps reach the adapter's item child click
        // listener rather than its item click listener. Both layouts must contain this id.
        holder.addOnClickListener(R.id.rl_item_all);
    }
}
