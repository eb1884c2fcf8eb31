package com.client.ytkorean.library_base.module;

import java.io.Serializable;

/**
 * The answer envelope every server call shares: msg is "success" when the call worked.
 */
public class BaseData implements Serializable {
    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
