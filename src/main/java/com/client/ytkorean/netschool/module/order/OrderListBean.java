/*
 * Wraps one order from OrderNormalBean as an adapter row. getItemType is fixed at 0, the same
 * value as OrderInfoMultiItem.TYPE_NORMAL, so adapters keyed on those constants treat it as a
 * normal order.
 */
package com.client.ytkorean.netschool.module.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class OrderListBean implements MultiItemEntity {

    @SerializedName("data")
    public OrderNormalBean.DataBean data;

    public OrderListBean(OrderNormalBean.DataBean data) {
        this.data = data;
    }

    public OrderNormalBean.DataBean getData() {
        return data;
    }

    public void setData(OrderNormalBean.DataBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
