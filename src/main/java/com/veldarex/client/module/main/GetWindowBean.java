/*
 * Describes a Gson-decoded list of entries, each with texts, image and jump targets, numeric ids
 * and timing values, held under data on top of what BaseData supplies. Every field is public and
 * also has a plain getter and setter, so reading either way gives the same value. Fields with
 * @SerializedName use the given key; the rest rely on Gson's default of matching the JSON key to
 * the field name, so renaming an unannotated field changes which key it reads.
 */
package com.veldarex.client.module.main;

import com.client.ytkorean.library_base.module.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWindowBean extends BaseData {

    /**
     * Null when the reply has no data key, and empty when it holds an empty array; callers have to
     * handle both before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so Gson can instantiate it on its own through the implicit no-argument constructor,
     * which also runs the field initialisers below.
     */
    public static class DataBean {
        public String bottomText;
        public int browse;
        @SerializedName("extendString")
        public String extendString = "";
        @SerializedName("htmlId")
        public int htmlId;
        public int id;
        public String imageUrl;
        /**
         * Missing numeric keys such as jumpType, htmlId or windowTime leave the int at 0, so 0
         * cannot be told apart from an absent value.
         */
        @SerializedName("jumpType")
        public int jumpType;
        public String jumpUrl;
        @SerializedName("miniprogramPath")
        public String miniprogramPath;
        public int number;
        public int postId;
        public int prizeOpen;
        public int residenceTime;
        /**
         * Same empty-string default as extendString, applied to backgroundUrl and foregroundUrl;
         * imageUrl, jumpUrl and the other strings without an initialiser stay null when missing.
         */
        @SerializedName("backgroundUrl")
        public String backgroundUrl = "";
        @SerializedName("foregroundUrl")
        public String foregroundUrl = "";
        public int type;
        public String winWeixin;
        public int windowTime;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getBottomText() {
            return bottomText;
        }

        public int getBrowse() {
            return browse;
        }

        public String getExtendString() {
            return extendString;
        }

        public String getForegroundUrl() {
            return foregroundUrl;
        }

        public int getHtmlId() {
            return htmlId;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getJumpType() {
            return jumpType;
        }


        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public int getNumber() {
            return number;
        }

        public int getPostId() {
            return postId;
        }

        public int getPrizeOpen() {
            return prizeOpen;
        }

        public int getResidenceTime() {
            return residenceTime;
        }

        public int getType() {
            return type;
        }

        public String getWinWeixin() {
            return winWeixin;
        }

        public int getWindowTime() {
            return windowTime;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public void setExtendString(String extendString) {
            this.extendString = extendString;
        }

        public void setForegroundUrl(String foregroundUrl) {
            this.foregroundUrl = foregroundUrl;
        }

        public void setHtmlId(int htmlId) {
            this.htmlId = htmlId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMiniprogramPath(String miniprogramPath) {
            this.miniprogramPath = miniprogramPath;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public void setPrizeOpen(int prizeOpen) {
            this.prizeOpen = prizeOpen;
        }

        public void setResidenceTime(int residenceTime) {
            this.residenceTime = residenceTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWinWeixin(String winWeixin) {
            this.winWeixin = winWeixin;
        }

        public void setWindowTime(int windowTime) {
            this.windowTime = windowTime;
        }
    }
}
