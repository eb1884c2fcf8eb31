/*
 * Wraps one order from OrderNormalBean as an adapter row of type 1, the value of
 * OrderInfoMultiItem.TYPE_STAGING. Apart from that constant it matches OrderListBean and holds the
 * same DataBean type.
 */
package com.client.ytkorean.netschool.module.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class OrderStagingListBean implements MultiItemEntity {

    @SerializedName("data")
    public OrderNormalBean.DataBean data;

    public OrderStagingListBean(OrderNormalBean.DataBean data) {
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
        return 1;
    }
}
