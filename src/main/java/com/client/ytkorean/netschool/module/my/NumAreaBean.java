/*
 * Gson model of a response listing area entries, each with a phone code and a name under key
 * nameZh; code, msg and data are plain fields with pass-through accessors.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumAreaBean {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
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

    public static class DataBean {

        @SerializedName("phonecode")
        public String phonecode;
        @SerializedName("nameZh")
        public String nameZh;

        public String getNameZh() {
            return nameZh;
        }

        /**
         * An empty phonecode yields 86. Otherwise Integer.parseInt reads it, so "82" gives 82 and
         * "+82" also parses because a leading plus sign is accepted, while "82-1" throws
         * NumberFormatException.
         */
        public int getPhonecode() {
            if (TextUtils.isEmpty(phonecode))
                return 86;
            return Integer.parseInt(phonecode);
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public void setPhonecode(String phonecode) {
            this.phonecode = phonecode;
        }
    }
}
