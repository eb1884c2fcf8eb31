/*
 * Models a JSON reply whose data object carries image URLs, a qrCode string, wxNum and wxText
 * strings, a miniprogramPath and an integer refluxType, all filled by Gson through @SerializedName
 * keys. Both the outer class and DataBean implement Serializable, so the whole reply can go
 * through Java serialization. DataBean has to stay Serializable because the outer object holds it
 * in a field.
 */
package com.client.ytkorean.netschool.module.my;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BackFlowInfoBean implements Serializable {

    @SerializedName("code")
    public int code;
    /**
     * Null when the reply has no "data" key, so callers of getData() must check it before reading
     * DataBean.
     */
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        @SerializedName("baseImage")
        public String baseImage;
        @SerializedName("qrCode")
        public String qrCode;
        /**
         * Gson reads this as a JSON number. When the key is absent, the int keeps its default of
         * 0, so a real 0 cannot be told apart from a missing value.
         */
        @SerializedName("refluxType")
        public int refluxType;
        @SerializedName("topImage")
        public String topImage;
        @SerializedName("miniprogramPath")
        public String miniprogramPath;
        @SerializedName("wxNum")
        public String wxNum;
        @SerializedName("wxText")
        public String wxText;

        public String getBaseImage() {
            return baseImage;
        }

        public String getQrCode() {
            return qrCode;
        }

        public int getRefluxType() {
            return refluxType;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public String getWxNum() {
            return wxNum;
        }

        public String getWxText() {
            return wxText;
        }

        public void setBaseImage(String baseImage) {
            this.baseImage = baseImage;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setRefluxType(int refluxType) {
            this.refluxType = refluxType;
        }

        public void setTopImage(String topImage) {
            this.topImage = topImage;
        }

        public void setMiniprogramPath(String miniprogramPath) {
            this.miniprogramPath = miniprogramPath;
        }

        public void setWxNum(String wxNum) {
            this.wxNum = wxNum;
        }

        public void setWxText(String wxText) {
            this.wxText = wxText;
        }
    }
}
