package com.veldarex.client.module.yanshi.book;

import java.util.List;

/**
 * The books of one type: the answer's data is the list of books.
 */
public class YanShiBookBean {
    public String msg;
    public List<YanShiBookBean> data;
    public int id;
    public String title;
    public String desc;
    public String img;

    public String getMsg() {
        return msg;
    }

    public List<YanShiBookBean> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
