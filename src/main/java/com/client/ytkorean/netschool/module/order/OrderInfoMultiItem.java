/*
 * List entry for a multi-type adapter. getItemType returns whatever value was given to the
 * constructor, normally TYPE_NORMAL (0) or TYPE_STAGING (1).
 */
package com.client.ytkorean.netschool.module.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderInfoMultiItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_STAGING = 1;

    public int type;
    public OrderInfoMultiItem(int type){
        this.type = type;
    }
    @Override
    public int getItemType() {
        return type;
    }
}
