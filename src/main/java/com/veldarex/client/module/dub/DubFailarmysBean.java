/*
 * Parses a page of series for one content type: a list under data, beside code and msg. Each
 * series is reduced to an id, a cover and a title. The keys match the field names, and data can be
 * swapped through its setter.
 */
package com.veldarex.client.module.dub;

import java.util.List;

/**
 * A page of series (failarmys) of one content type: id, cover and title.
 */
public class DubFailarmysBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String coverImg;
        public String title;

        public int getId() {
            return id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getTitle() {
            return title;
        }
    }
}
