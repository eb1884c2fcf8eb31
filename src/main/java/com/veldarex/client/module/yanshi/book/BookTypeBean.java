package com.veldarex.client.module.yanshi.book;

import java.util.List;

/**
 * The TOPIK book types: the answer's data is the list of types, each with the id the book list
 * asks by and the name its tab shows.
 */
public class BookTypeBean {
    public String msg;
    public List<BookTypeBean> data;
    public String id;
    public String name;

    public String getMsg() {
        return msg;
    }

    public List<BookTypeBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
