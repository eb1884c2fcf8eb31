/*
 * Lists content types as tags labelled by their type name and highlights the one held in selected;
 * the selection lives only in this adapter, and callers read it back with getSelected.
 */
package com.veldarex.client.ui.dub.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubPlayTypesBean;

import java.util.List;

/**
 * The content type row of DubUserWorkActivity: the types of the selected module, the selected
 * one highlighted; the works pages list the selected type.
 */
public class DubUserWorkTag2Adapter extends BaseQuickAdapter<DubPlayTypesBean.DataBean.VideoContentTypesBean, BaseViewHolder> {
    public DubPlayTypesBean.DataBean.VideoContentTypesBean selected;

    public DubUserWorkTag2Adapter(List<DubPlayTypesBean.DataBean.VideoContentTypesBean> data) {
        super(R.layout.item_dub_user_work_tag, data);
    }

    /**
     * Redraws every row, because both the previously highlighted row and the new one change.
     */
    public void setSelected(DubPlayTypesBean.DataBean.VideoContentTypesBean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public DubPlayTypesBean.DataBean.VideoContentTypesBean getSelected() {
        return selected;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubPlayTypesBean.DataBean.VideoContentTypesBean item) {
        helper.setText(R.id.tv_tag, item.getContentTypeName());
        // Compared by reference: only the very instance passed to setSelected is highlighted, an
        // equal bean from a reloaded list is not, and null highlights nothing.
        helper.getView(R.id.tv_tag).setSelected(item == selected);
    }
}
