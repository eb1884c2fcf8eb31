/*
 * Wraps a response whose data is one question category, reusing ExamQuestionListBean.DataBean and
 * its cut to wrong answers. Unlike the list response, getData returns data as it is stored, which
 * is null when the key is absent.
 */
package com.veldarex.client.module.exam;

import com.google.gson.annotations.SerializedName;

public class ExamQuestionSingleListBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public ExamQuestionListBean.DataBean data;

    public int getCode() {
        return code;
    }

    public ExamQuestionListBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ExamQuestionListBean.DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
