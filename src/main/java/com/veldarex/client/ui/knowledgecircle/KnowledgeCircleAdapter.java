/*
 * Renders each knowledge group as one row of item_knowledge_circle, filling in the title,
 * introduction and picture. The activity owns the list and feeds it through setNewData and
 * addData.
 */
package com.veldarex.client.ui.knowledgecircle;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.veldarex.client.R;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;

import java.util.List;

/**
 * One row per knowledge group: its first picture, title and introduction.
 */
public class KnowledgeCircleAdapter extends BaseQuickAdapter<KnowledgeCircleData.DataBean.DataGroupsBean, BaseViewHolder> {

    public KnowledgeCircleAdapter(List<KnowledgeCircleData.DataBean.DataGroupsBean> data) {
        super(R.layout.item_knowledge_circle, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KnowledgeCircleData.DataBean.DataGroupsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_intr, item.getIntroduce());
        // Only the group's first picture is shown. With a null or empty picture list, setGone with
        // false hides iv_pic, so a picture left over from a recycled row does not stay visible.
        if (item.getDataGroupImages() != null && item.getDataGroupImages().size() > 0) {
            helper.setGone(R.id.iv_pic, true);
            ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_pic), item.getDataGroupImages().get(0).getImageUrl());
        } else {
            helper.setGone(R.id.iv_pic, false);
        }
    }
}
