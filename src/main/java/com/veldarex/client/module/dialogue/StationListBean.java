/*
 * Parses one chapter's sections, listed in order under data beside the code and msg keys. All keys
 * are mapped by explicit SerializedName names, and each section has an id, a name, a title and a
 * complete flag.
 */
package com.veldarex.client.module.dialogue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose "data" holds the sections (stations) of one chapter, in order.
 */
public class StationListBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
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

    public static class DataBean {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        /**
         * If the complete key is missing, this stays false, so the section counts as not done.
         */
        @SerializedName("complete")
        public boolean complete;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public boolean isComplete() {
            return complete;
        }
    }
}
