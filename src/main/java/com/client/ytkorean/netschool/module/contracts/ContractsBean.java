/*
 * Models a JSON reply whose "data" is a single contract object rather than a list, read by Gson
 * into the nested DataBean through its @SerializedName keys. Callers check code and msg, then read
 * the four strings from getData(), which is null when the reply has no "data".
 */
package com.client.ytkorean.netschool.module.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractsBean {

    @SerializedName("code")
    public int code;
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

    public static class DataBean {

        @SerializedName("companyName")
        public String companyName;
        /**
         * The JSON key is "newContractImg". Renaming the Java field does no harm, but the
         * annotation value must match the server key or the field stays null.
         */
        @SerializedName("newContractImg")
        public String contractImg;
        @SerializedName("contractTitle")
        public String contractTitle;
        @SerializedName("sealImg")
        public String sealImg;

        public String getCompanyName() {
            return companyName;
        }

        public String getContractImg() {
            return contractImg;
        }

        public String getContractTitle() {
            return contractTitle;
        }

        public String getSealImg() {
            return sealImg;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContractImg(String contractImg) {
            this.contractImg = contractImg;
        }

        public void setContractTitle(String contractTitle) {
            this.contractTitle = contractTitle;
        }

        public void setSealImg(String sealImg) {
            this.sealImg = sealImg;
        }

    }

}
