package com.veldarex.client.module.recommend;

import java.util.List;

/**
 * The works that follow a played one in the popular list.
 */
public class PopularVideoNextBean {

    public int code;
    public String msg;
    public List<PopularVideoBean.DataBean.VideoUserWorksBean> data;

    public String getMsg() {
        return msg;
    }

    public List<PopularVideoBean.DataBean.VideoUserWorksBean> getData() {
        return data;
    }
}
