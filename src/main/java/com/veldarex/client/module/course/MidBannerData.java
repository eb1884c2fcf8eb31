/*
 * Holds a parsed response envelope with code and msg beside a list of entries, and Gson fills the
 * public fields from the JSON keys named in each @SerializedName. The outer class and its nested
 * DataBean both implement Serializable, so a whole response, list included, can go through Java
 * serialization as long as the list object itself is serializable. Every field is public and also
 * has a plain getter and setter, so callers can read or replace values either way. Nothing here
 * checks or derives a value.
 */
package com.veldarex.client.module.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MidBannerData implements Serializable {

    /**
     * Stays 0 when the JSON has no code key, since Gson leaves primitive fields at their defaults.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * Null when the key is missing or JSON null; otherwise Gson builds a list of DataBean from the
     * JSON array, so callers should check for null before iterating.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One element of the data array, static so Gson can create it without an enclosing
     * MidBannerData, and Serializable so the outer object can be serialized together with its
     * list.
     */
    public static class DataBean implements Serializable {

        @SerializedName("ftype")
        public int ftype;
        @SerializedName("id")
        public int id;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("jumpUrl")
        public String jumpUrl;
        @SerializedName("label")
        public String label;
        @SerializedName("name")
        public String name;
        @SerializedName("participation")
        public int participation;
        @SerializedName("remaining")
        public int remaining;
        @SerializedName("sort")
        public int sort;
        @SerializedName("status")
        public int status;
        @SerializedName("type")
        public int type;
        @SerializedName("wechatId")
        public String wechatId;

        public int getFtype() {
            return ftype;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getParticipation() {
            return participation;
        }

        public int getRemaining() {
            return remaining;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParticipation(int participation) {
            this.participation = participation;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }
    }
}
