/*
 * Parses a page of users' dubbed works, reusing PopularVideoBean's VideoUserWorksBean for each
 * entry, so both responses share one work format. The code, msg and data keys match the field
 * names.
 */
package com.veldarex.client.module.dub;

import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

/**
 * A page of users' dubbed works.
 */
public class DubUserWorkListBean {

    public int code;
    public String msg;
    public List<PopularVideoBean.DataBean.VideoUserWorksBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PopularVideoBean.DataBean.VideoUserWorksBean> getData() {
        return data;
    }

    public void setData(List<PopularVideoBean.DataBean.VideoUserWorksBean> data) {
        this.data = data;
    }
}
