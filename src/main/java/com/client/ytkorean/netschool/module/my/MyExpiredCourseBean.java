/*
 * Envelope for a Gson response whose code, msg and data keys map straight to fields. data is a
 * list of MyCourseBean lesson entries, not this package's detail-bean lessons, and it is returned
 * and replaced by reference with no parsing.
 */
package com.client.ytkorean.netschool.module.my;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyExpiredCourseBean implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<MyCourseBean.DataBean.DataSubBean> data;

    public int getCode() {
        return code;
    }

    public List<MyCourseBean.DataBean.DataSubBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<MyCourseBean.DataBean.DataSubBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
