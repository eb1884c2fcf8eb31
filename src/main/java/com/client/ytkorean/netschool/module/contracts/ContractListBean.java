/*
 * Models a JSON reply that carries a status code, a message and a list of contract entries, with
 * Gson filling the public fields through their @SerializedName keys. Callers read code and msg
 * first, then walk getData() for each DataBean. Every field is public and mutable, so the getters
 * and setters are only one way in, and direct field reads see the raw strings.
 */
package com.client.ytkorean.netschool.module.contracts;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractListBean {

    @SerializedName("code")
    public int code;
    /**
     * Null when the reply has no "data" key, while an empty JSON array gives an empty list, so
     * callers have to handle both cases.
     */
    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("msg")
    public String msg;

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
     * One contract entry, with every value held as a string exactly as received, including id and
     * domain.
     */
    public static class DataBean {

        @SerializedName("contractTitle")
        public String contractTitle;
        @SerializedName("domain")
        public String domain;
        @SerializedName("domainName")
        public String domainName;
        @SerializedName("fileAdress")
        public String fileAdress;
        @SerializedName("id")
        public String id;
        @SerializedName("photoAdress")
        public String photoAdress;
        @SerializedName("signingTime")
        public String signingTime;
        @SerializedName("uid")
        public String uid;

        public String getContractTitle() {
            return contractTitle;
        }

        /**
         * Parses domain again on every call: null or "" yields 1, "2" yields 2, and any
         * non-numeric text makes Integer.parseInt throw NumberFormatException.
         */
        public int getDomain() {
            return TextUtils.isEmpty(domain) ? 1 : Integer.parseInt(domain);
        }

        public String getDomainName() {
            return domainName;
        }

        public String getFileAdress() {
            return fileAdress;
        }

        public String getId() {
            return id;
        }

        public String getPhotoAdress() {
            return photoAdress;
        }

        public String getSigningTime() {
            return signingTime;
        }

        public String getUid() {
            return uid;
        }

        public void setContractTitle(String contractTitle) {
            this.contractTitle = contractTitle;
        }

        /**
         * Stores the raw string; the parse happens only when getDomain is read.
         */
        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public void setFileAdress(String fileAdress) {
            this.fileAdress = fileAdress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhotoAdress(String photoAdress) {
            this.photoAdress = photoAdress;
        }

        public void setSigningTime(String signingTime) {
            this.signingTime = signingTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }

}
