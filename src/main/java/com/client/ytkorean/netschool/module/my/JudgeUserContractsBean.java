/*
 * Maps a response whose data is a list of entries, each holding an id, a photo address, a signing
 * time and a uid, read by Gson from the key named in its @SerializedName. No getter parses
 * anything: all four values come back as the raw strings received, and are null when a key is
 * missing.
 */
package com.client.ytkorean.netschool.module.my;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JudgeUserContractsBean implements Serializable {

    @SerializedName("code")
    public int code;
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

    public static class DataBean implements Serializable {

        @SerializedName("id")
        public String id;
        /**
         * Gson matches this key exactly as written, so changing its spelling stops the value from
         * loading.
         */
        @SerializedName("photoAdress")
        public String photoAdress;
        @SerializedName("signingTime")
        public String signingTime;
        @SerializedName("uid")
        public String uid;

        public String getId() {
            return id;
        }

        public String getPhotoAdress() {
            return photoAdress;
        }

        /**
         * signingTime comes back as raw text, and any conversion to a number or time is left to
         * the caller.
         */
        public String getSigningTime() {
            return signingTime;
        }

        public String getUid() {
            return uid;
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
