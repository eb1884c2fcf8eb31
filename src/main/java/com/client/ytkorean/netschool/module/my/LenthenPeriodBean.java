package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * How many times a course's period may still be lengthened.
 */
public class LenthenPeriodBean extends BaseData {
    public int data;

    public int getData() {
        return data;
    }
}
