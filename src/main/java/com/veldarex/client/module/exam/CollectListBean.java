/*
 * Maps a collect-list response through Gson: code and msg beside a list of DataBean entries, each
 * pairing a questionType with a num. The list stays null when the response lacks the data key.
 * Neither class is Serializable, so unlike ExamListBean's nested beans they cannot go through Java
 * serialization as they stand.
 */
package com.veldarex.client.module.exam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectListBean {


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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("num")
        public int num;
        @SerializedName("questionType")
        public int questionType;

        public int getNum() {
            return num;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }
}
