/*
 * Parses the dialogue map's chapter list, with code and msg beside a data list of chapters mapped
 * by explicit SerializedName keys. The outer class and both nested classes implement Serializable,
 * so the envelope or a single chapter can be written out. PathsBean has setters for done and
 * total, so a chapter's progress can be changed in place.
 */
package com.veldarex.client.module.dialogue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope whose "data" holds the dialogue map's chapters (paths), in order.
 */
public class PointMapBean implements Serializable {

    @SerializedName("code")
    public int code;
    /**
     * The data list holds PathsBean directly. DataBean has no fields and only scopes PathsBean, so
     * "data" is never parsed into a DataBean.
     */
    @SerializedName("data")
    public List<DataBean.PathsBean> data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean.PathsBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {

        /**
         * One chapter: done of its total stations are finished.
         */
        public static class PathsBean implements Serializable {
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("title")
            public String title;
            @SerializedName("desc")
            public String desc;
            @SerializedName("img")
            public String img;
            @SerializedName("done")
            public int done;
            @SerializedName("total")
            public int total;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
