package com.client.ytkorean.netschool.module.order;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * The number of the user's orders that are not paid yet.
 */
public class NotPayOrderCountBean extends BaseData {
    public int data;

    public int getData() {
        return data;
    }
}
