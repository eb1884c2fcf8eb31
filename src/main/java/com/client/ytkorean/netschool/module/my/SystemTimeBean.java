package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/**
 * The server's time: data is its milliseconds as text.
 */
public class SystemTimeBean extends BaseData {
    public String data;

    public String getData() {
        return data;
    }
}
