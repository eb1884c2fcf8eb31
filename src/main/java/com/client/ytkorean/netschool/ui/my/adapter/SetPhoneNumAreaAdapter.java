/*
 * Binds each area row to its name and phone code; unlike the other adapters here, the constructor
 * takes no context.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.NumAreaBean;

import java.util.List;

/**
 * The countries and their phone area codes to choose from.
 */
public class SetPhoneNumAreaAdapter extends BaseQuickAdapter<NumAreaBean.DataBean, BaseViewHolder> {

    public SetPhoneNumAreaAdapter(List<NumAreaBean.DataBean> data) {
        super(R.layout.item_set_phone_num_area, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NumAreaBean.DataBean item) {
        helper.setText(R.id.tv_area_name, item.getNameZh());
        // The plus sign is added here, so a phonecode of 82 is shown as +82.
        helper.setText(R.id.tv_area_code, "+" + item.getPhonecode());
    }
}
