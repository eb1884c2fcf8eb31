/*
 * Lists modules as tags labelled by their text and highlights the selected one, compared by
 * reference, so a bean from a fresh list stays plain until it is itself selected.
 */
package com.veldarex.client.ui.dub.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubPlayTypesBean;

import java.util.List;

/**
 * The module row of DubUserWorkActivity: a tag per module, the selected one highlighted.
 */
public class DubUserWorkTagAdapter extends BaseQuickAdapter<DubPlayTypesBean.DataBean, BaseViewHolder> {
    public DubPlayTypesBean.DataBean selected;

    public DubUserWorkTagAdapter(List<DubPlayTypesBean.DataBean> data) {
        super(R.layout.item_dub_user_work_tag, data);
    }

    /**
     * Null clears the highlight; every row is redrawn.
     */
    public void setSelected(DubPlayTypesBean.DataBean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public DubPlayTypesBean.DataBean getSelected() {
        return selected;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubPlayTypesBean.DataBean item) {
        helper.setText(R.id.tv_tag, item.getText());
        helper.getView(R.id.tv_tag).setSelected(item == selected);
    }
}
