/*
 * Holds a Gson-decoded reply made of a numeric code, a message and a list of entries, each pairing
 * a nameZh string with an integer phonecode. Each @SerializedName key matches its field name, so
 * renaming a field leaves the JSON mapping unchanged.
 */
package com.veldarex.client.module.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginCountryBean {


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
        @SerializedName("nameZh")
        public String nameZh;
        /**
         * Held as an int, so a JSON value such as 86 reads back as 86, and a missing key leaves 0.
         */
        @SerializedName("phonecode")
        public int phonecode;

        public String getNameZh() {
            return nameZh;
        }

        public int getPhonecode() {
            return phonecode;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public void setPhonecode(int phonecode) {
            this.phonecode = phonecode;
        }

    }
}
