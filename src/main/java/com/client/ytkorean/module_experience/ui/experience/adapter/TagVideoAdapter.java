package com.client.ytkorean.module_experience.ui.experience.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.module_experience.module.VideoTagBean;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/**
 * Tag chips spaced apart with six-space padding inside the text, so the gap grows or shrinks with
 * the font size.
 */
public class TagVideoAdapter extends BaseMultiItemQuickAdapter<VideoTagBean, BaseViewHolder> {

    public TagVideoAdapter(@Nullable List<VideoTagBean> data) {
        super(data);
        addItemType(0, R.layout.item_video_tag);
        addItemType(1, R.layout.item_video_tag_end);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoTagBean item) {
        // When helper.getItemViewType() is 0, padding goes on the right only if helper.getAdapterPosition() is 0 and on both
        // sides otherwise. The other item type gets padding on the left only.
        if (helper.getItemViewType() == 0) {
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.tv_content, item.getName() + "      ");
            } else {
                helper.setText(R.id.tv_content, "      " + item.getName() + "      ");
            }

        } else {
            helper.setText(R.id.tv_content, "      " + item.getName());
        }

    }
}
