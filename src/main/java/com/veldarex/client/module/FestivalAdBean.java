/*
 * Holds a festival-ad response for Gson. The outer object extends BaseData and adds one "data"
 * object, whose fields carry button text, a jump URL, a mini-program path, a prize image, a
 * prize-open flag and an extra string. Each JSON key maps onto the public field named in its
 * SerializedName, and the getters and setters only read and write those fields.
 */
package com.veldarex.client.module;

import com.client.ytkorean.library_base.module.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * description ：节日广告
 */
public class FestivalAdBean extends BaseData {

    /**
     * Null when the JSON has no "data" key, so callers must check it before reading the inner
     * fields.
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("button")
        public String button;
        /**
         * Starts as an empty string so it stays non-null when the key is absent; an explicit JSON
         * null still overwrites it with null.
         */
        @SerializedName("extendString")
        public String extendString = "";
        @SerializedName("jumpUrl")
        public String jumpUrl;
        @SerializedName("miniprogramPath")
        public String miniprogramPath;
        @SerializedName("prizeImage")
        public String prizeImage;
        /**
         * Kept as the raw int from the JSON; no helper here turns it into a boolean.
         */
        @SerializedName("prizeOpen")
        public int prizeOpen;

        public String getButton() {
            return button;
        }

        public String getExtendString() {
            return extendString;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public String getPrizeImage() {
            return prizeImage;
        }

        public int getPrizeOpen() {
            return prizeOpen;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setExtendString(String extendString) {
            this.extendString = extendString;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMiniprogramPath(String miniprogramPath) {
            this.miniprogramPath = miniprogramPath;
        }

        public void setPrizeImage(String prizeImage) {
            this.prizeImage = prizeImage;
        }

        public void setPrizeOpen(int prizeOpen) {
            this.prizeOpen = prizeOpen;
        }
    }
}
