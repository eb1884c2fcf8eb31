/*
 * Holds a response listing user works: code, msg, a total and a list of PopularVideoBean's
 * VideoUserWorksBean entries. A work parsed here has the same type the recommend module uses.
 */
package com.veldarex.client.module.dub;

import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

public class VideoUserWork {

    public int code;
    public String msg;
    /**
     * Kept apart from data, so it can differ from data.size(); nothing here links the two.
     */
    public int total;
    public List<PopularVideoBean.DataBean.VideoUserWorksBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<PopularVideoBean.DataBean.VideoUserWorksBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<PopularVideoBean.DataBean.VideoUserWorksBean> data) {
        this.data = data;
    }
}
