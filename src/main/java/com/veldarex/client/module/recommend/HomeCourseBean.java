package com.veldarex.client.module.recommend;

import java.util.List;

/**
 * A public class of the home feed's course section; the answer's data is the list of classes.
 */
public class HomeCourseBean {
    public String msg;
    public List<HomeCourseBean> data;
    public int id;
    public String name;
    public String label;
    public long playNum;
    public String coverImg;

    public String getMsg() {
        return msg;
    }

    public List<HomeCourseBean> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public long getPlayNum() {
        return playNum;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
